/*
 * After a token refresh, runs LoginManager's login setup for the returned LoginResponse with the
 * TOKEN_REFRESH route, then emits that same response.
 */
package app.api;

import com.galtedor.bora.api.client.model.LoginResponse;
import com.obbetra.bora.App;
import com.obbetra.bora.common.login.LoginManager;

import io.reactivex.Single;

public final class LoginSetupFunction<T, R> implements io.reactivex.functions.Function<LoginResponse, Single<LoginResponse>> {

  public final ExternalLoginMapper loginProvider;

  public LoginSetupFunction(ExternalLoginMapper loginProvider) {
    this.loginProvider = loginProvider;
  }

  @Override public Single<LoginResponse> apply(LoginResponse it) {
    if (it == null) {
      throw null;
    }
    // toSingleDefault emits the original response once setup completes, so later steps still get
    // it; a setup error fails the Single.
    return LoginManager.INSTANCE.observeSetupLogin(App.getInstance(),
        loginProvider.loginProvider, it, LoginManager.Via.TOKEN_REFRESH)
        .toSingleDefault(it);
  }

}
