/*
 * Error handler for an invite sent from the profile popup; it turns API failures into a toast on
 * the popup's activity. Throwables that are not ApiServiceException show nothing. Code 30014 with
 * an alert message from the server shows that message as it is. Every other case maps the code to
 * a fixed string resource.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.api.ApiServiceException;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class InviteErrorHandler<T> implements Consumer<Throwable> {
    public final ProfilePopupDialogFragment fragment;

    public InviteErrorHandler(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.fragment = profilePopupDialogFragment;
    }

    @Override
    public final void accept(Throwable th) {
        Timber.Tree tree = Timber.asTree();
        String alertMessage = null;
        // The code and the alert message are both read from the same error response, which may be
        // null, and either value may be null.
        if (th instanceof ApiServiceException) {
            Integer code;
            ApiErrorResponse apiErrorResponse = ((ApiServiceException) th).errorResponse;
            if (apiErrorResponse != null) {
                code = apiErrorResponse.getCode();
            } else {
                code = null;
            }
            ApiErrorResponse apiErrorResponse2 = ((ApiServiceException) th).errorResponse;
            if (apiErrorResponse2 != null) {
                alertMessage = apiErrorResponse2.getAlertMessage();
            }
            if (code == null || code.intValue() != 30014 || alertMessage == null) {
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    // Codes map as follows: 30002 not host, 30004 already invited, 30020 already
                    // guest, 30005 room not found, 30014 reported user (reached only when no alert
                    // message came back), and 30006 not a participant. Any other code, or no code,
                    // gives the common invite failure.
                    shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, code != null && code.intValue() == 30002 ? R.string.invite_failed_reason_not_host : code != null && code.intValue() == 30004 ? R.string.invite_failed_reason_already_invited : code != null && code.intValue() == 30020 ? R.string.invite_failed_reason_already_guest : code != null && code.intValue() == 30005 ? R.string.error_join_room_room_not_found : code != null && code.intValue() == 30014 ? R.string.invite_failed_reason_reported_user : code != null && code.intValue() == 30006 ? R.string.liveroom_failed_reason_not_participant : R.string.invite_failed_reason_common);
                    return;
                }
                return;
            }
            FragmentActivity activity2 = this.fragment.getActivity();
            if (activity2 != null) {
                shared.helper.android.data.format.common.util.FormatUtils.showToast(activity2, alertMessage);
            }
        }
    }
}
