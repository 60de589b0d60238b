package app.live.room;

import android.widget.TextView;

import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;

import q3.a.d0.f;

/**
 * Receives the subscription's disposable, which goes unused. Its job is to disable the invite
 * button.
 */
public final class InviteButtonDisabler<T> implements f {
    public final ProfilePopupDialogFragment fragment;

    public InviteButtonDisabler(ProfilePopupDialogFragment profilePopupDialogFragment) {
        this.fragment = profilePopupDialogFragment;
    }

    @Override
    public void accept(Object obj) {
        q3.a.b0.c disposable = (q3.a.b0.c) obj;
        TextView textView = ProfilePopupDialogFragment.getBinding(this.fragment).invite;
        j2.y.d.i.b(textView, "binding.invite");
        // Nothing in this class enables the button again.
        textView.setEnabled(false);
    }
}
