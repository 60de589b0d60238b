/*
 * Shows feedback when an abuse report fails, as an RxJava error consumer. CancellationException
 * and NoSuchElementException are dropped without a message. An ApiServiceException whose error
 * response carries an alert message shows that server text, and every other error falls back to a
 * fixed failure string.
 */
package app.live.room;

import android.content.Context;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;

import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

import app.api.ApiServiceException;
import io.reactivex.functions.Consumer;

public final class AbuseReportErrorHandler<T> implements Consumer<Throwable> {
    public final Context context;

    public AbuseReportErrorHandler(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Throwable t) {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        // Both excluded types end the flow without a toast, so a cancelled or empty report stream
        // shows no failure message.
        if (!(t instanceof CancellationException) && !(t instanceof NoSuchElementException)) {
            ApiServiceException apiException = (ApiServiceException) (t instanceof ApiServiceException ? t : null);
            ApiErrorResponse errorResponse;
            // A null at any step leaves errorMessage null and picks the fixed string below: not an
            // API error, no error response, or no alert message.
            String errorMessage = (apiException == null || (errorResponse = apiException.errorResponse) == null) ? null : errorResponse.getAlertMessage();
            if (errorMessage != null) {
                shared.helper.android.data.format.common.util.FormatUtils.showToast(this.context, errorMessage);
            } else {
                shared.helper.android.data.format.common.util.FormatUtils.showToast(this.context, R.string.failed_to_abuse_report);
            }
        }
    }
}
