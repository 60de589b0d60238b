/*
 * Predicate over an Optional login source that passes when the value is absent, LOGIN or SIGN_UP;
 * any other Via is filtered out.
 */
package app.live.rx;

import com.obbetra.bora.common.login.LoginManager;

import app.data.optional.Optional;

import io.reactivex.functions.Predicate;

public final class LoginViaFilter<T> implements Predicate {
  public static final LoginViaFilter instance = new LoginViaFilter();
  
  @Override public boolean test(Object o) {
    Optional it = (Optional) o;
    LoginManager.Via via = (LoginManager.Via) it.value;
    return via == null || via == LoginManager.Via.LOGIN || via == LoginManager.Via.SIGN_UP;
  }
}
