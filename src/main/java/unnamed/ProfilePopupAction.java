package unnamed;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.live.room.ProfileOptionsUpdater;

import j2.y.d.j_2;

/**
 * Zero-argument action whose behaviour is chosen by kind. Every kind casts receiver to
 * ProfileOptionsUpdater, so any other receiver type throws ClassCastException when invoked.
 */
public final class ProfilePopupAction extends j_2 implements j2.y.c.a<j2.r> {
    public final Object receiver;
    // Selects which action this instance performs.
    public final int kind;

    @Override
    public final Object invoke() {
        // Kinds 1, 3, 4 and 5 all call confirmBlock, so only 0 and 2 differ. Any kind outside 0 to
        // 5 throws NullPointerException.
        switch (this.kind) {
            case 0:
                ProfilePopupDialogFragment.dismissManager2(((ProfileOptionsUpdater) this.receiver).fragment);
                return j2.r.a;
            case 1:
                ProfilePopupDialogFragment.confirmBlock(((ProfileOptionsUpdater) this.receiver).fragment);
                return j2.r.a;
            case 2:
                ProfilePopupDialogFragment.appointManager2(((ProfileOptionsUpdater) this.receiver).fragment);
                return j2.r.a;
            case 3:
                ProfilePopupDialogFragment.confirmBlock(((ProfileOptionsUpdater) this.receiver).fragment);
                return j2.r.a;
            case 4:
                ProfilePopupDialogFragment.confirmBlock(((ProfileOptionsUpdater) this.receiver).fragment);
                return j2.r.a;
            case 5:
                ProfilePopupDialogFragment.confirmBlock(((ProfileOptionsUpdater) this.receiver).fragment);
                return j2.r.a;
            default:
                throw null;
        }
    }

    public ProfilePopupAction(int kind, Object receiver) {
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }
}
