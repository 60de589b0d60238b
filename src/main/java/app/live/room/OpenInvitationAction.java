package app.live.room;

import com.obbetra.bora.ui.main.EnterFrom;

import app.ui.common.EntryOutcome;
import app.ui.common.RoomNavigationRequest;
import app.ui.common.RoomNavigationViewModel;

/**
 * Leaves the current room and asks to enter roomId, recorded as entered from an announcement.
 */
public final class OpenInvitationAction extends j2.y.d.j_2 implements j2.y.c.a<j2.r> {
    public final PlayInfoDeepLinkAction this$0;
    public final long $roomId;

    public OpenInvitationAction(PlayInfoDeepLinkAction playInfoDeepLinkAction, long j) {
        super(0);
        this.this$0 = playInfoDeepLinkAction;
        this.$roomId = j;
    }

    @Override
    public j2.r invoke() {
        PlayInfoDeepLinkAction playInfoDeepLinkAction = this.this$0;
        RoomNavigationRequest.ExitRequest exitRequest = new RoomNavigationRequest.ExitRequest(playInfoDeepLinkAction.fragment.shouldConfirmExit(), new EntryOutcome.EntryAccepted(this.$roomId, EnterFrom.Announcement.INSTANCE));
        // requireActivity throws if the fragment is detached. The view model is looked up from the
        // hosting activity.
        RoomNavigationViewModel roomNavigationViewModel = (RoomNavigationViewModel) k3.a.a.b.a.X(playInfoDeepLinkAction.fragment.requireActivity()).a(RoomNavigationViewModel.class);
        roomNavigationViewModel.navigate(exitRequest);
        return j2.r.a;
    }
}
