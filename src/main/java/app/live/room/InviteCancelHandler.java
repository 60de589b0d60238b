package app.live.room;

import app.dialog.Dialogs;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

/**
 * Cancels a guest invitation while a progress dialog is shown.
 */
public final class InviteCancelHandler extends j2.y.d.j_2 implements j2.y.c.l<LiveRoomGuestInvitationInfo, j2.r> {
    public InviteCancelHandler(LiveRoomFragment liveRoomFragment, q3.a.p scheduler) {
        super(1);
        this.fragment = liveRoomFragment;
        this.scheduler = scheduler;
    }

    @Override
    public Object invoke(Object obj) {
        LiveRoomGuestInvitationInfo liveRoomGuestInvitationInfo = (LiveRoomGuestInvitationInfo) obj;
        l3.o.d.b activity = this.fragment.getActivity();
        // Does nothing when the fragment has no activity or the invitation is null; it always
        // returns j2.r.a.
        if (activity != null) {
            j2.y.d.i.b(activity, "activity ?: return@setOnInviteCancelClickListener");
            if (liveRoomGuestInvitationInfo != null) {
                // whichever finishes first: the cancel request or the progress dialog
                q3.a.g[] sources = new q3.a.g[2];
                sources[0] = this.fragment.cancelGuestInvitation(liveRoomGuestInvitationInfo.getParticipant().getParticipantId());
                q3.a.p progress = Dialogs.showProgress(activity, null, false, 2);
                sources[1] = new q3.a.e0.e.e.l0<>(progress);
                // Completion goes to InviteCancelCompleteAction and errors go to
                // InviteCancelErrorConsumer.
                j.h.a.d.f.n.t.b.s(j.d.b.a.a.c0(q3.a.c.g(sources), "Completable.ambArray(\n  …AndroidSchedulers.main())"),
                        this.scheduler).E(new InviteCancelCompleteAction(this), InviteCancelErrorConsumer.INSTANCE);
            }
        }
        return j2.r.a;
    }

    public final LiveRoomFragment fragment;
    public final q3.a.p scheduler;
}
