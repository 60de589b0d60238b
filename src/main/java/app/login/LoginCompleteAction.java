package app.login;

import android.os.Parcelable;

import com.obbetra.bora.common.login.LoginProvider;
import com.obbetra.bora.ui.login.LoginFragment;

/**
 * On run, finishes login on the fragment. The provider argument is not stored.
 */
public final class LoginCompleteAction implements q3.a.d0.a {
  public final LoginFragment fragment;
  public final Parcelable externalLoginToken;

  @Override
  public final void run() {
    w3.a.a.a_2 logger = w3.a.a.c;
    this.fragment.finishLogin();
  }

  public LoginCompleteAction(LoginFragment fragment, LoginProvider provider, Parcelable externalLoginToken) {
    this.fragment = fragment;
    this.externalLoginToken = externalLoginToken;
  }
}
