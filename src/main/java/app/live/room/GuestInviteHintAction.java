package app.live.room;

import android.content.Context;

import com.obbetra.bora.R;

public final class GuestInviteHintAction extends j2.y.d.j_2 implements j2.y.c.a<j2.r> {
    public final LiveRoomLoginAction owner;

    /**
     * Shows the hint only when hints are enabled and no invite is in progress. It does nothing
     * when the fragment has no context.
     */
    @Override
    public Object invoke() {
        if (!this.owner.fragment.getHintState().hintDisabled && !this.owner.fragment.getInviteState().isInviting()) {
            Context context = this.owner.fragment.getContext();
            if (context != null) {
                j.h.a.d.f.n.t.b.M1(context, R.string.guest_invite_hint_toast, 0, 2);
            }
        }

        return j2.r.a;
    }

    public GuestInviteHintAction(LiveRoomLoginAction owner) {
        super(0);
        this.owner = owner;
    }
}
