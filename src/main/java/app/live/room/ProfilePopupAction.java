/*
 * No-argument Kotlin callback that calls ProfilePopupDialogFragment.confirmBlock on the popup
 * fragment and returns Unit, so it can serve as a Function0 menu action.
 */
package app.live.room;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfilePopupAction extends Lambda implements Function0 {
    public final ProfilePopupDialogFragment fragment;

    public ProfilePopupAction(ProfilePopupDialogFragment profilePopupDialogFragment) {
        super(0);
        this.fragment = profilePopupDialogFragment;
    }

    @Override
    public Object invoke() {
        ProfilePopupDialogFragment.confirmBlock(this.fragment);
        return Unit.INSTANCE;
    }
}
