package app.login;

import android.os.Parcelable;

import com.obbetra.bora.common.login.LoginProvider;

import java.util.concurrent.CancellationException;

/**
 * Maps the answer to the reactivation prompt to the next login step.
 */
public final class LoginConfirmMapper<T, R> implements q3.a.d0.j_2 {
  public final LoginErrorMapper source;

  @Override
  public Object apply(Object o) {
    Boolean confirm = (Boolean) o;
    if (confirm == null) {
      j2.y.d.i.j("confirm");
      throw null;
    } else {
      q3.a.v result;
      // Accepted: retries the internal login with the external token, passing true.
      if (confirm) {
        LoginErrorMapper mapper = this.source;
        LoginProvider loginProvider = mapper.params.loginProvider;
        Parcelable token = mapper.externalLoginToken;
        j2.y.d.i.b(token, "externalLoginToken");
        result = loginProvider.observeInternalLogin(token, true);
      } else {
        // Declined: sign out of the external provider and end with a cancellation.
        ExternalTokenLoginMapper params = this.source.params;
        // The cancellation ends the chain. SignUpErrorHandler and LoginErrorHandler both stay
        // silent on CancellationException.
        result = params.loginProvider.observeExternalLogout(params.context, true).A().l(q3.a.v.q(new CancellationException()));
        j2.y.d.i.b(result, "provider.observeExternal\u2026CancellationException()))");
      }

      return result;
    }
  }

  public LoginConfirmMapper(LoginErrorMapper source) {
    this.source = source;
  }
}
