package app.live.room;

import android.view.View;

import com.obbetra.bora.ui.live.LiveInviteFollowerDialogFragment;

/**
 * Click action that receives the clicked view. A null view throws before the fragment is touched.
 */
public final class InviteFollowerClickAction extends j2.y.d.j_2 implements j2.y.c.l<View, j2.r> {
    public final LiveInviteFollowerDialogFragment fragment;

    public InviteFollowerClickAction(LiveInviteFollowerDialogFragment liveInviteFollowerDialogFragment) {
        super(1);
        this.fragment = liveInviteFollowerDialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        if ((View) obj == null) {
            j2.y.d.i.j("it");
            throw null;
        }
        // The view itself is not used beyond the null check.
        this.fragment.v();
        return j2.r.a;
    }
}
