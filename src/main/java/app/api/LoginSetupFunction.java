package app.api;

import com.galtedor.bora.api.client.model.LoginResponse;
import com.obbetra.bora.App;
import com.obbetra.bora.common.login.LoginManager;

import q3.a.v;

public final class LoginSetupFunction<T, R> implements q3.a.d0.j_2<LoginResponse, v> {

  public final ExternalLoginMapper loginProvider;

  public LoginSetupFunction(ExternalLoginMapper loginProvider) {
    this.loginProvider = loginProvider;
  }

  /**
   * Runs login setup for the refreshed response with the wrapped mapper's provider, marked as
   * coming from a token refresh.
   */
  @Override public v apply(LoginResponse it) {
    if (it == null) {
      throw null;
    }
    return LoginManager.INSTANCE.observeSetupLogin(App.getInstance(),
        loginProvider.loginProvider, it, LoginManager.Via.TOKEN_REFRESH)
        .M(it);
  }

}
