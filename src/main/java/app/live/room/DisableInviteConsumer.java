/*
 * Disables the invite button of a profile popup whenever any item arrives; the item's value is
 * ignored.
 */
package app.live.room;

import android.widget.TextView;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DisableInviteConsumer<T> implements Consumer {
    public final ProfilePopupDialogFragment fragment;

    public DisableInviteConsumer(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.fragment = profilePopupDialogFragment;
    }

    @Override
    public void accept(Object obj) {
        TextView textView = ProfilePopupDialogFragment.getBinding(this.fragment).inviteButton;
        // Kotlin null check on the binding's button, so a missing view fails here rather than at
        // setEnabled.
        Intrinsics.checkNotNullExpressionValue(textView, "binding.invite");
        textView.setEnabled(false);
    }
}
