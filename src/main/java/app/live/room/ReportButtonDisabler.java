/*
 * Runs when a report request is subscribed and disables the profile popup's report button, so it
 * cannot be pressed again while the request runs. Nothing here enables it again.
 */
package app.live.room;

import android.widget.ImageButton;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import io.reactivex.functions.Consumer;

public final class ReportButtonDisabler<T> implements Consumer<io.reactivex.disposables.Disposable> {
    public final ProfilePopupDialogFragment $fragment;

    public ReportButtonDisabler(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.$fragment = profilePopupDialogFragment;
    }

    @Override
    public final void accept(io.reactivex.disposables.Disposable disposable) {
        ImageButton imageButton = ProfilePopupDialogFragment.getBinding(this.$fragment).reportButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageButton, "binding.report");
        imageButton.setEnabled(false);
    }
}
