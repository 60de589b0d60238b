/*
 * Handles errors raised while loading the profile popup. API error code 30024 shows the
 * unauthorized toast, code 30013 shows the not-participant toast, and every other API error
 * dismisses the dialog. Errors that are not API errors also dismiss it, unless they are
 * cancellations.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import java.util.concurrent.CancellationException;

import app.api.ApiServiceException;

import io.reactivex.functions.Consumer;

public final class ProfileErrorConsumer<T> implements Consumer {
    public final ProfilePopupDialogFragment fragment;
    public final androidx.fragment.app.FragmentActivity context;

    @Override
    public void accept(Object o) {
        Throwable err = (Throwable) o;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        if (err instanceof ApiServiceException) {
            ApiErrorResponse errorResponse = ((ApiServiceException) err).errorResponse;
            Integer code;
            // An API error with no error body yields a null code, and that is handled like any
            // unknown code: the dialog is dismissed.
            if (errorResponse != null) {
                code = errorResponse.getCode();
            } else {
                code = null;
            }

            // The two codes show a toast and leave the dialog open; only the fallback branch
            // dismisses it.
            if (code == null || code.intValue() != 30024) {
                if (code == null || code.intValue() != 30013) {
                    this.fragment.dismiss();
                } else {
                    shared.helper.android.data.format.common.util.FormatUtils.showToast(this.context, R.string.liveroom_failed_reason_not_participant);
                }
            } else {
                shared.helper.android.data.format.common.util.FormatUtils.showToast(this.context, R.string.error_unauthorized);
            }
        } else if (!(err instanceof CancellationException)) {
            this.fragment.dismiss();
        }
    }

    public ProfileErrorConsumer(ProfilePopupDialogFragment fragment, androidx.fragment.app.FragmentActivity context) {
        this.fragment = fragment;
        this.context = context;
    }
}
