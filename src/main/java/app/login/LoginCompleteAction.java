/*
 * Action run when the login stream completes, which dismisses the login fragment.
 */
package app.login;

import android.os.Parcelable;

import com.obbetra.bora.common.login.LoginProvider;
import com.obbetra.bora.ui.login.LoginFragment;

public final class LoginCompleteAction implements io.reactivex.functions.Action {
  public final LoginFragment fragment;
  public final Parcelable externalLoginToken;

  @Override
  public final void run() {
    timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    // Dismissal closes the login UI once the whole chain has finished without error.
    this.fragment.dismiss();
  }

  public LoginCompleteAction(LoginFragment fragment, LoginProvider provider, Parcelable externalLoginToken) {
    this.fragment = fragment;
    this.externalLoginToken = externalLoginToken;
  }
}
