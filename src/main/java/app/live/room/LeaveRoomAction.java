package app.live.room;

import androidx.fragment.app.FragmentActivity;

import com.obbetra.bora.ui.live.LiveRoomFragment;
import app.dialog.Dialogs;
import app.lifecycle.LifecycleEvent2;

public final class LeaveRoomAction extends j2.y.d.j_2 implements j2.y.c.a<j2.r> {
    public final LiveRoomFragment fragment;

    /**
     * The stream argument is accepted but not kept.
     */
    public LeaveRoomAction(LiveRoomFragment liveRoomFragment, q3.a.p pVar) {
        super(0);
        this.fragment = liveRoomFragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            j2.y.d.i.b(activity, "activity ?: return@setOnLeaveClickListener");
            final long roomId = this.fragment.getEnterRoomInfo().liveRoom.getRoomId();
            // Only a guest sends a leave request. For anyone else this action does nothing and
            // returns at once.
            if (this.fragment.getLiveRoomApi().isGuest()) {
                // The leave request is combined with a loading dialog, and the subscription is
                // bound to the fragment's DESTROY_VIEW lifecycle signal.
                j.h.a.d.f.n.t.b.U1(j.d.b.a.a.e0(q3.a.v.f(this.fragment.getLiveRoomApi().api.leaveLiveRoomGuest(roomId),
                        Dialogs.loadingDialog(activity, null, false, 2).E()),
                        "Single.ambArray(\n       \u2026AndroidSchedulers.main())"),
                        this.fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)).F(new LeaveGuestResultConsumer<>(this), new LeaveGuestErrorConsumer<>(activity));
            }
        }
        return j2.r.a;
    }
}
