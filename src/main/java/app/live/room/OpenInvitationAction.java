/*
 * Kotlin Function0 built by PlayInfoDeepLinkAction for one room id. When invoked, it asks the
 * activity's RoomNavigationViewModel to exit the fragment's current entry. The exit carries an
 * accepted entry into the given room, marked as coming from an announcement.
 */
package app.live.room;

import com.obbetra.bora.ui.main.EnterFrom;

import app.ui.common.EntryOutcome;
import app.ui.common.RoomNavigationRequest;
import app.ui.common.RoomNavigationViewModel;

public final class OpenInvitationAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final PlayInfoDeepLinkAction this$0;
    public final long $roomId;

    public OpenInvitationAction(PlayInfoDeepLinkAction playInfoDeepLinkAction, long j) {
        super(0);
        this.this$0 = playInfoDeepLinkAction;
        this.$roomId = j;
    }

    @Override
    public kotlin.Unit invoke() {
        PlayInfoDeepLinkAction playInfoDeepLinkAction = this.this$0;
        RoomNavigationRequest.ExitRequest exitRequest = new RoomNavigationRequest.ExitRequest(playInfoDeepLinkAction.fragment.getEnterInfo(), new EntryOutcome.EntryAccepted(this.$roomId, EnterFrom.Announcement.CREATOR.getInstance()));
        // Because the provider is keyed on the activity, the same ViewModel instance is shared
        // with the activity. requireActivity throws if the fragment is detached, so this must run
        // while the fragment is attached.
        RoomNavigationViewModel roomNavigationViewModel = new androidx.lifecycle.ViewModelProvider(playInfoDeepLinkAction.fragment.requireActivity()).get(RoomNavigationViewModel.class);
        roomNavigationViewModel.navigate(exitRequest);
        return kotlin.Unit.INSTANCE;
    }
}
