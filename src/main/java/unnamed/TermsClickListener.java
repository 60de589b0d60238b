package unnamed;

import android.view.View;

import com.obbetra.bora.ui.login.TermsAndConditionsFragment;

import app.login.SettingToggleViewModel;
import app.login.SignUpCallbacks;
import app.login.WebPageType;

/**
 * Click handler keyed by kind. Every branch casts receiver to TermsAndConditionsFragment. Current
 * state is read from getViewModel6 and changes go through getViewModel7.
 */
public final class TermsClickListener implements View.OnClickListener {
    public final Object receiver;
    public final int kind;

    @Override
    public final void onClick(View view) {
        SettingToggleViewModel viewModel;
        boolean enabled = false;
        switch (this.kind) {
            case 0:
                viewModel = TermsAndConditionsFragment.getViewModel7((TermsAndConditionsFragment)this.receiver);
                SettingToggleViewModel state = ((TermsAndConditionsFragment)this.receiver).getViewModel6();
                // Turns both on unless both are already on.
                if (!state.soundEnabled || !state.vibrationEnabled) {
                    enabled = true;
                }
                // Both setters get the same value, so after this click sound and vibration always
                // match. Example: sound on and vibration off turns both on.
                viewModel.setSoundEnabled(enabled);
                viewModel.setVibrationEnabled(enabled);
                return;
            case 1:
                TermsAndConditionsFragment.openWebPage((TermsAndConditionsFragment)this.receiver, WebPageType.TOS);
                return;
            case 2:
                viewModel = TermsAndConditionsFragment.getViewModel7((TermsAndConditionsFragment)this.receiver);
                // Toggles sound alone from its current value and leaves vibration as it is.
                viewModel.setSoundEnabled(!((TermsAndConditionsFragment)this.receiver).getViewModel6().soundEnabled);
                return;
            case 3:
                TermsAndConditionsFragment.openWebPage((TermsAndConditionsFragment)this.receiver, WebPageType.PP);
                return;
            case 4:
                viewModel = TermsAndConditionsFragment.getViewModel7((TermsAndConditionsFragment)this.receiver);
                // Toggles vibration alone and leaves sound as it is.
                viewModel.setVibrationEnabled(!((TermsAndConditionsFragment)this.receiver).getViewModel6().vibrationEnabled);
                return;
            case 5:
                SignUpCallbacks signUpCallbacks = (SignUpCallbacks)TermsAndConditionsFragment.findParentInterface(
                        (TermsAndConditionsFragment)this.receiver, SignUpCallbacks.class);
                // When no parent implements SignUpCallbacks, the click does nothing.
                if (signUpCallbacks != null) {
                    signUpCallbacks.cancel();
                    return;
                }
                return;
            case 6:
                SignUpCallbacks signUpCallbacks2 = (SignUpCallbacks)TermsAndConditionsFragment.findParentInterface(
                        (TermsAndConditionsFragment)this.receiver, SignUpCallbacks.class);
                if (signUpCallbacks2 != null) {
                    signUpCallbacks2.onFinish();
                    return;
                }
                return;
            // Any kind outside 0 to 6 throws NullPointerException.
            default:
                throw null;
        }
    }

    public TermsClickListener(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
