package unnamed;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.live.room.ProfileOptionsUpdater;

import j2.y.d.j_2;

/**
 * All three kinds call confirmDismiss with the same flag, so kind only serves to reject values
 * outside 0 to 2, which throw NullPointerException. receiver must be a ProfileOptionsUpdater.
 */
public final class ProfileToggleAction extends j_2 implements j2.y.c.a<j2.r> {
    public final Object receiver;
    public final int kind;
    public final boolean flag;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProfilePopupDialogFragment.confirmDismiss(((ProfileOptionsUpdater)this.receiver).fragment, this.flag);
                return j2.r.a;
            case 1:
                ProfilePopupDialogFragment.confirmDismiss(((ProfileOptionsUpdater)this.receiver).fragment, this.flag);
                return j2.r.a;
            case 2:
                ProfilePopupDialogFragment.confirmDismiss(((ProfileOptionsUpdater)this.receiver).fragment, this.flag);
                return j2.r.a;
            default:
                throw null;
        }
    }

    public ProfileToggleAction(int kind, Object receiver, boolean flag) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.flag = flag;
    }
}
