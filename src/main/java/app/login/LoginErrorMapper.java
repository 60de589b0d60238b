package app.login;

import android.content.Context;
import android.os.Parcelable;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.login.LoginFragment;
import app.api.ApiServiceException;
import app.dialog.Dialogs;

/**
 * An account conflict becomes a ParcelableException carrying the token, and LoginErrorHandler
 * turns it into sign-up. Code 22000 prompts reactivation. Any other error is re-emitted.
 */
public final class LoginErrorMapper<T, R> implements q3.a.d0.j_2 {
  public final ExternalTokenLoginMapper params;
  public final Parcelable externalLoginToken;

  @Override
  public Object apply(Object o) {
    Throwable it = (Throwable) o;
    if (it == null) {
      j2.y.d.i.j("it");
      throw null;
    } else {
      w3.a.a.a_2 logger = w3.a.a.c;
      q3.a.v result;
      if (LoginFragment.isAccountConflictError(this.params.fragment, it)) {
        Parcelable token = this.externalLoginToken;
        j2.y.d.i.b(token, "externalLoginToken");
        result = q3.a.v.q(new ParcelableException(token));
      } else {
        // A null fragment ends in throw null before the error code is checked.
        if (this.params.fragment == null) {
          throw null;
        }
        // API error code 22000 leads to the reactivation prompt.
        ApiErrorResponse errorResponse;
        boolean deactivated;
        if (it instanceof ApiServiceException && (errorResponse = ((ApiServiceException) it).errorResponse) != null && errorResponse.getCode() == 22000) {
          deactivated = true;
        } else {
          deactivated = false;
        }
        if (deactivated) {
          Context context = this.params.context;
          String message = context.getString(R.string.deactivate_reactivate_confirm);
          j2.y.d.i.b(message, "context.getString(R.stri\u2026ivate_reactivate_confirm)");
          String okText = this.params.context.getString(R.string.button_ok);
          j2.y.d.i.b(okText, "context.getString(R.string.button_ok)");
          String cancelText = this.params.context.getString(R.string.button_cancel);
          j2.y.d.i.b(cancelText, "context.getString(R.string.button_cancel)");
          // The dialog answer goes to LoginConfirmMapper, which reads params and the token back
          // through this mapper.
          result = Dialogs.confirmDefault(context, message, null, true, okText, cancelText, 4).s(new LoginConfirmMapper<>(this));
        } else {
          // Any other error is passed on unchanged.
          result = q3.a.v.q(it);
        }
      }

      return result;
    }
  }

  public LoginErrorMapper(ExternalTokenLoginMapper params, Parcelable externalLoginToken) {
    this.params = params;
    this.externalLoginToken = externalLoginToken;
  }

}
