package app.live.room;

import android.widget.ImageButton;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import q3.a.d0.f;

/**
 * Disables the report button when handed the subscription handle. Nothing here enables it again.
 */
public final class ReportButtonDisabler<T> implements f<q3.a.b0.c> {
    public final ProfilePopupDialogFragment $fragment;

    public ReportButtonDisabler(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.$fragment = profilePopupDialogFragment;
    }

    @Override
    public final void accept(q3.a.b0.c disposable) {
        ImageButton imageButton = ProfilePopupDialogFragment.getBinding(this.$fragment).report;
        j2.y.d.i.b(imageButton, "binding.report");
        imageButton.setEnabled(false);
    }
}
