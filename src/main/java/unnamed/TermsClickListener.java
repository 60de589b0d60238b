package unnamed;

import android.view.View;

import com.obbetra.bora.ui.login.TermsAndConditionsFragment;

import app.login.SettingToggleViewModel;
import app.login.SignUpCallbacks;
import app.login.WebPageType;

/**
 * Click handler keyed by kind. Every branch casts receiver to TermsAndConditionsFragment. Current
 * state is read from and changes go through the fragment's view model.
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
                viewModel = ((TermsAndConditionsFragment)this.receiver).getViewModel();
                SettingToggleViewModel state = ((TermsAndConditionsFragment)this.receiver).getViewModel();
                // Turns both on unless both are already on.
                if (!state.tosChecked || !state.ppChecked) {
                    enabled = true;
                }
                // Both setters get the same value, so after this click both agreements always
                // match. Example: terms on and privacy policy off turns both on.
                viewModel.setTosChecked(enabled);
                viewModel.setPpChecked(enabled);
                return;
            case 1:
                TermsAndConditionsFragment.openWebPage((TermsAndConditionsFragment)this.receiver, WebPageType.TOS);
                return;
            case 2:
                viewModel = ((TermsAndConditionsFragment)this.receiver).getViewModel();
                // Toggles the terms alone from its current value and leaves the privacy policy as it is.
                viewModel.setTosChecked(!((TermsAndConditionsFragment)this.receiver).getViewModel().tosChecked);
                return;
            case 3:
                TermsAndConditionsFragment.openWebPage((TermsAndConditionsFragment)this.receiver, WebPageType.PP);
                return;
            case 4:
                viewModel = ((TermsAndConditionsFragment)this.receiver).getViewModel();
                // Toggles the privacy policy alone and leaves the terms as they are.
                viewModel.setPpChecked(!((TermsAndConditionsFragment)this.receiver).getViewModel().ppChecked);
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
