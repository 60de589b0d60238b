/*
 * Holds the login screen's views, an included header binding and two bound flags, loading and
 * enabled, whose setters a subclass implements. The header binding is attached to this one in the
 * constructor, so it is tied into this binding's rebind cycle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.base.widget.AnimatingDraweeView;
import com.obbetra.bora.ui.login.LoginButton;

public abstract class LoginBinding extends ViewDataBinding {

    public final LoginButton loginButton;

    public final ImageButton closeButton;

    /**
     * The included header layout's own binding; it may be null, in which case no child binding is
     * attached.
     */
    public final SpaceGridBinding headerBinding;

    public final Guideline guideline;

    public final LoginButton facebookLoginButton;

    public final LoginButton googleLoginButton;

    public final LoginButton twitterLoginButton;

    public final LoginButton appleLoginButton;

    public final LoginButton otherLoginButton;

    public final AnimatingDraweeView backgroundView;

    public final TextView versionText;

    public final ProgressBar progressBar;

    public final LoginButton emailButton;

    /**
     * A plain field, as is enabled, so assigning it directly does not schedule a rebind by itself.
     */
    public boolean loading;

    public boolean enabled;

    public abstract void setLoading(boolean loading);

    public abstract void setEnabled(boolean enabled);

    /**
     * Seven slots take a LoginButton. Swapping any two of them compiles but attaches the wrong
     * button to the field.
     */
    public LoginBinding(Object _bindingComponent,
                        View _root,
                        int _localFieldCount,
                        LoginButton loginButton,
                        ImageButton closeButton,
                        SpaceGridBinding headerBinding,
                        Guideline guideline,
                        LoginButton facebookLoginButton,
                        LoginButton googleLoginButton,
                        AnimatingDraweeView backgroundView,
                        LinearLayout footerContainer,
                        TextView versionText,
                        ProgressBar progressBar,
                        LoginButton emailButton,
                        LoginButton twitterLoginButton,
                        LoginButton appleLoginButton,
                        LoginButton otherLoginButton) {
        // _localFieldCount must cover every observable slot the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.closeButton = closeButton;
        this.headerBinding = headerBinding;
        // link the included binding to this one
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        // Fields are assigned in field order rather than argument order; backgroundView arrives
        // before the last four buttons.
        this.guideline = guideline;
        this.facebookLoginButton = facebookLoginButton;
        this.googleLoginButton = googleLoginButton;
        this.twitterLoginButton = twitterLoginButton;
        this.appleLoginButton = appleLoginButton;
        this.otherLoginButton = otherLoginButton;
        this.backgroundView = backgroundView;
        this.versionText = versionText;
        this.progressBar = progressBar;
        this.emailButton = emailButton;
    }
}
