/*
 * Consumer of a Disposable that ignores the value and disables the invite button on the held
 * profile popup's binding; the button stays disabled until other code enables it again.
 */
package app.live.room;

import android.widget.TextView;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import io.reactivex.functions.Consumer;

public final class InviteButtonDisabler<T> implements Consumer {
    public final ProfilePopupDialogFragment fragment;

    public InviteButtonDisabler(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.fragment = profilePopupDialogFragment;
    }

    @Override
    public void accept(Object obj) {
        io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
        TextView textView = ProfilePopupDialogFragment.getBinding(this.fragment).inviteButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.invite");
        textView.setEnabled(false);
    }
}
