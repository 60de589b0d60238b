/*
 * Error handler for account deactivation that chooses which toast to show. An ApiServiceException
 * with code 30014 gets the suspension message. A CancellationException shows nothing. Every other
 * error gets the generic failure message.
 */
package app.profile.premium;

import shared.helper.android.data.format.common.util.FormatUtils;
import app.api.ApiServiceException;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.main.mypage.DeactivateAccountActivity;

import java.util.concurrent.CancellationException;

public final class DeactivateErrorConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final DeactivateAccountActivity activity;

    public DeactivateErrorConsumer(DeactivateAccountActivity deactivateAccountActivity) {
        this.activity = deactivateAccountActivity;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        String message = "deactivateAccount onError, " + th;
        // Casts only when the type matches and yields null otherwise, so errors that are not API
        // errors skip the code check.
        ApiServiceException apiServiceException = (ApiServiceException) (!(th instanceof ApiServiceException) ? null : th);
        if (apiServiceException != null) {
            ApiErrorResponse apiErrorResponse = apiServiceException.errorResponse;
            if (apiErrorResponse != null && apiErrorResponse.getCode() == 30014) {
                FormatUtils.showToast(this.activity, R.string.deactivate_suspension_error_message);
                return;
            }
        }
        // Reached by every error except code 30014. A CancellationException ends here without a
        // toast, while any other error, including an API error with a different code, shows the
        // generic message.
        if (!(th instanceof CancellationException)) {
            FormatUtils.showToast(this.activity, R.string.failed_to_delete_account);
        }
    }
}
