/*
 * Turns a failed guest invitation into a toast and then closes the invite dialog. API errors show
 * either the server's alert text or a common invite-failure string. Other errors show a network or
 * generic message.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;

import java.net.UnknownHostException;

import app.api.ApiServiceException;
import io.reactivex.functions.Consumer;

public final class InviteErrorHandler2<T> implements Consumer<Throwable> {
    public final InviteGuestClickHandler parent;

    public InviteErrorHandler2(InviteGuestClickHandler invitationDialogHandler) {
        this.parent = invitationDialogHandler;
    }

    @Override
    public void accept(Throwable t) {
        boolean it = t instanceof ApiServiceException;
        if (it) {
            String alertMessage = null;
            ApiErrorResponse errorResponse = ((ApiServiceException) t).errorResponse;
            // Code and alert text come from the same error response. A missing response leaves
            // both null, which takes the common-failure branch.
            Integer code = errorResponse != null ? errorResponse.getCode() : null;
            ApiErrorResponse errorResponse2 = ((ApiServiceException) t).errorResponse;
            if (errorResponse2 != null) {
                alertMessage = errorResponse2.getAlertMessage();
            }
            // Only code 30014 with an alert message shows server text. For example, code 30014
            // without an alert, or any other code, shows invite_failed_reason_common.
            if (code != null && code.intValue() == 30014 && alertMessage != null) {
                FragmentActivity activity = this.parent.fragment.getActivity();
                if (activity != null) {
                    shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, alertMessage);
                }
            } else {
                FragmentActivity activity2 = this.parent.fragment.getActivity();
                if (activity2 != null) {
                    shared.helper.android.data.format.common.util.FormatUtils.showToast(activity2, R.string.invite_failed_reason_common);
                }
            }
        } else {
            FragmentActivity activity3 = this.parent.fragment.getActivity();
            if (activity3 != null) {
                // UnknownHostException, raised when a host name cannot be resolved, maps to the
                // network error string; every other non-API error gets the common message.
                shared.helper.android.data.format.common.util.FormatUtils.showToast(activity3, t instanceof UnknownHostException ? R.string.error_network : R.string.common_error_message);
            }
        }
        // Dismissal happens on every path, including when no activity is attached and no toast is
        // shown.
        this.parent.fragment.dismiss();
    }
}
