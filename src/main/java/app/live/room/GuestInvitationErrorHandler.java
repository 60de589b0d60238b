/*
 * Error consumer for a guest invitation request; it turns the failure into a toast on the
 * fragment's activity. An API error with code 30010 shows the expired-invitation message, and any
 * other API error shows the common failure message. A LiveRoomFragment.LiveRoomError shows the
 * canceled-by-host message, and any other throwable shows nothing.
 */
package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationRequestedBrokerEvent;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import app.api.ApiServiceException;

import io.reactivex.functions.Consumer;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class GuestInvitationErrorHandler<T> implements Consumer {
    public final LiveRoomFragment fragment;

    public GuestInvitationErrorHandler(LiveRoomFragment liveRoomFragment, LiveRoomGuestInvitationRequestedBrokerEvent liveRoomGuestInvitationRequestedBrokerEvent) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public final void accept(Object obj) {
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        if (((Throwable) obj) instanceof ApiServiceException) {
            ApiErrorResponse apiErrorResponse = ((ApiServiceException) ((Throwable) obj)).errorResponse;
            Integer code;
            // A response with no error body leaves code null, which falls through to the common
            // failure message.
            if (apiErrorResponse != null) {
                code = apiErrorResponse.getCode();
            } else {
                code = null;
            }
            // The null check comes first, so intValue never unboxes a null Integer.
            if (code != null && code.intValue() == 30010) {
                // getActivity returns null once the fragment is detached, and the toast is then
                // skipped.
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    FormatUtils.showToast(activity, R.string.invitation_is_expired);
                }
            } else {
                FragmentActivity activity2 = this.fragment.getActivity();
                if (activity2 != null) {
                    FormatUtils.showToast(activity2, R.string.invite_failed_reason_common);
                }
            }
        } else if (((Throwable) obj) instanceof LiveRoomFragment.LiveRoomError) {
            FragmentActivity activity3 = this.fragment.getActivity();
            if (activity3 != null) {
                FormatUtils.showToast(activity3, R.string.invite_canceled_by_host);
            }
        }
    }
}
