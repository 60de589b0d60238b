/*
 * Action that enables the popup fragment's report button when run. The binding is looked up at run
 * time, so the fragment must still hold a binding then.
 */
package app.live.room;

import android.widget.ImageButton;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

public final class ReportButtonEnabler implements io.reactivex.functions.Action {
    public final ProfilePopupDialogFragment $fragment;

    public ReportButtonEnabler(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.$fragment = profilePopupDialogFragment;
    }

    @Override
    public final void run() {
        ImageButton imageButton = ProfilePopupDialogFragment.getBinding(this.$fragment).reportButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageButton, "binding.report");
        imageButton.setEnabled(true);
    }
}
