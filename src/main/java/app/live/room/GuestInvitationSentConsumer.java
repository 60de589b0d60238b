/*
 * Consumer for a guest invitation status result that shows the guest_invitation_sent toast through
 * the fragment's host activity; the status value itself is not read.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import io.reactivex.functions.Consumer;

public final class GuestInvitationSentConsumer<T> implements Consumer<LiveRoomGuestInvitationStatusInfo> {
    public final ProfilePopupDialogFragment fragment;

    public GuestInvitationSentConsumer(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.fragment = profilePopupDialogFragment;
    }

    @Override
    public void accept(LiveRoomGuestInvitationStatusInfo liveRoomGuestInvitationStatusInfo) {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, so in that case the toast is
        // skipped instead of being shown with no context.
        if (activity != null) {
            shared.helper.android.data.format.common.util.FormatUtils.showToast(activity, R.string.guest_invitation_sent);
        }
    }
}
