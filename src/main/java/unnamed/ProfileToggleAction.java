/*
 * Zero-argument Kotlin function that passes its constructor flag to confirmDismiss on the fragment
 * of a ProfileOptionsUpdater receiver. Kinds 0, 1 and 2 make the same call, so only flag changes
 * the outcome.
 */
package unnamed;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import app.live.room.ProfileOptionsUpdater;


public final class ProfileToggleAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Object receiver;
    public final int kind;
    /**
     * Captured at construction and forwarded unchanged to confirmDismiss on every invoke.
     */
    public final boolean flag;

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                ProfilePopupDialogFragment.confirmDismiss(((ProfileOptionsUpdater)this.receiver).fragment, this.flag);
                return kotlin.Unit.INSTANCE;
            case 1:
                ProfilePopupDialogFragment.confirmDismiss(((ProfileOptionsUpdater)this.receiver).fragment, this.flag);
                return kotlin.Unit.INSTANCE;
            case 2:
                ProfilePopupDialogFragment.confirmDismiss(((ProfileOptionsUpdater)this.receiver).fragment, this.flag);
                return kotlin.Unit.INSTANCE;
            default:
                // Kinds other than 0 to 2 throw NullPointerException.
                throw null;
        }
    }

    public ProfileToggleAction(int kind, Object receiver, boolean flag) {
        // super(0) sets the lambda's arity to zero.
        super(0);
        this.kind = kind;
        this.receiver = receiver;
        this.flag = flag;
    }
}
