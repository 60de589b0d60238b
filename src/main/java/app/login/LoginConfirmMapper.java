/*
 * Turns the answer from the reactivation confirm dialog, built in LoginErrorMapper, into the next
 * login Single. "Yes" retries the provider's internal login with the stored external token. "No"
 * signs out of the external provider and then fails with CancellationException.
 */
package app.login;

import android.os.Parcelable;

import com.galtedor.bora.api.client.model.LoginResponse;
import com.obbetra.bora.common.login.LoginProvider;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CancellationException;

public final class LoginConfirmMapper<T, R> implements io.reactivex.functions.Function<Boolean, Single<LoginResponse>> {
  public final LoginErrorMapper source;

  @Override
  public Single<LoginResponse> apply(Boolean o) {
    Boolean confirm = (Boolean) o;
    if (confirm == null) {
      Intrinsics.checkNotNullParameter(null, "confirm");
      throw null;
    } else {
      Single<LoginResponse> result;
      // Unboxing is safe here because null was rejected just above.
      if (confirm) {
        LoginErrorMapper mapper = this.source;
        LoginProvider loginProvider = mapper.params.loginProvider;
        Parcelable token = mapper.externalLoginToken;
        Intrinsics.checkExpressionValueIsNotNull(token, "externalLoginToken");
        // The same external token from the first attempt is reused, so the user does not sign in
        // to the provider again.
        result = loginProvider.observeInternalLogin(token, true);
      } else {
        // Declined: sign out of the external provider and end with a cancellation.
        ExternalTokenLoginMapper params = this.source.params;
        // Because of onErrorComplete, a failed logout still ends in the CancellationException.
        // LoginErrorHandler and SignUpErrorHandler both treat that exception silently, so
        // declining shows no toast.
        result = params.loginProvider.observeExternalLogout(params.context, true).onErrorComplete().andThen(Single.<LoginResponse>error(new CancellationException()));
        Intrinsics.checkExpressionValueIsNotNull(result, "provider.observeExternal\u2026CancellationException()))");
      }

      return result;
    }
  }

  public LoginConfirmMapper(LoginErrorMapper source) {
    this.source = source;
  }
}
