/*
 * Zero-argument Kotlin function that applies a profile popup option to the fragment held by a
 * ProfileOptionsUpdater receiver. Kind 0 calls dismissManager2, kind 2 calls appointManager2, and
 * kinds 1, 3, 4 and 5 all call confirmBlock.
 */
package unnamed;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.live.room.ProfileOptionsUpdater;


public final class ProfilePopupAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Object receiver;
    // Selects which action this instance performs.
    public final int kind;

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                // The receiver is cast to ProfileOptionsUpdater on each invoke, and its fragment
                // field is read at call time.
                ProfilePopupDialogFragment.dismissManager2(((ProfileOptionsUpdater) this.receiver).fragment);
                return kotlin.Unit.INSTANCE;
            case 1:
                ProfilePopupDialogFragment.confirmBlock(((ProfileOptionsUpdater) this.receiver).fragment);
                return kotlin.Unit.INSTANCE;
            case 2:
                ProfilePopupDialogFragment.appointManager2(((ProfileOptionsUpdater) this.receiver).fragment);
                return kotlin.Unit.INSTANCE;
            case 3:
                ProfilePopupDialogFragment.confirmBlock(((ProfileOptionsUpdater) this.receiver).fragment);
                return kotlin.Unit.INSTANCE;
            case 4:
                ProfilePopupDialogFragment.confirmBlock(((ProfileOptionsUpdater) this.receiver).fragment);
                return kotlin.Unit.INSTANCE;
            case 5:
                ProfilePopupDialogFragment.confirmBlock(((ProfileOptionsUpdater) this.receiver).fragment);
                return kotlin.Unit.INSTANCE;
            default:
                // Kinds outside 0 to 5 throw NullPointerException.
                throw null;
        }
    }

    public ProfilePopupAction(int kind, Object receiver) {
        // super(0) records an arity of zero, matching Function0.
        super(0);
        this.kind = kind;
        this.receiver = receiver;
    }
}
