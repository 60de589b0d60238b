/*
 * Consumer that ignores the value it receives and locks the profile popup. It disables the follow
 * button and makes both the fragment and its dialog non-cancelable.
 */
package app.live.room;

import android.app.Dialog;
import android.widget.TextView;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import io.reactivex.functions.Consumer;

public final class FollowPendingConsumer<T> implements Consumer {
    public FollowPendingConsumer(ProfilePopupDialogFragment ppd) {
        this.profileFragment = ppd;
    }

    @Override
    public final void accept(Object disposable) {
        TextView textView = ProfilePopupDialogFragment.getBinding(this.profileFragment).followButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.follow");
        textView.setEnabled(false);
        this.profileFragment.setCancelable(false);
        // getDialog can return null, so only a dialog that exists is updated; the fragment-level
        // setCancelable above applies either way.
        Dialog dialog = this.profileFragment.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    public final ProfilePopupDialogFragment profileFragment;
}
