/*
 * Turns a login failure into a replacement Single for an onErrorResumeNext-style step. If the
 * fragment says sign-up is required, it fails with a ParcelableException carrying the external
 * token, which LoginErrorHandler turns into startSignUp. An ApiServiceException with API code
 * 22000 opens an OK/Cancel confirm dialog, and the answer is flatMapped through
 * LoginConfirmMapper. Any other error is passed on unchanged.
 */
package app.login;

import android.content.Context;
import android.os.Parcelable;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.login.LoginFragment;
import app.api.ApiServiceException;
import app.dialog.Dialogs;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class LoginErrorMapper implements io.reactivex.functions.Function<Object, Object> {
  public final ExternalTokenLoginMapper params;
  public final Parcelable externalLoginToken;

  @Override
  public Object apply(Object o) {
    Throwable it = (Throwable) o;
    if (it == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    } else {
      timber.log.Timber.Tree logger = timber.log.Timber.asTree();
      Single result;
      // The sign-up check runs first, so it wins over the reactivation case when both would match.
      if (this.params.fragment.isSignUpRequired(it)) {
        Parcelable token = this.externalLoginToken;
        Intrinsics.checkExpressionValueIsNotNull(token, "externalLoginToken");
        result = Single.error(new ParcelableException(token));
      } else {
        if (this.params.fragment == null) {
          throw null;
        }
        // API error code 22000 leads to the reactivation prompt.
        ApiErrorResponse errorResponse;
        boolean deactivated;
        // A null errorResponse, or any exception that is not an ApiServiceException, counts as not
        // deactivated.
        if (it instanceof ApiServiceException && (errorResponse = ((ApiServiceException) it).errorResponse) != null && errorResponse.getCode() == 22000) {
          deactivated = true;
        } else {
          deactivated = false;
        }
        if (deactivated) {
          Context context = this.params.context;
          String message = context.getString(R.string.deactivate_reactivate_confirm);
          Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri\u2026ivate_reactivate_confirm)");
          String okText = this.params.context.getString(R.string.button_ok);
          Intrinsics.checkExpressionValueIsNotNull(okText, "context.getString(R.string.button_ok)");
          String cancelText = this.params.context.getString(R.string.button_cancel);
          Intrinsics.checkExpressionValueIsNotNull(cancelText, "context.getString(R.string.button_cancel)");
          // Mask 4 in confirm$default makes the third argument, passed as null, take its default
          // value. LoginConfirmMapper gets back this mapper so it can reach the provider, context
          // and token.
          result = ((Single<Boolean>) Dialogs.confirm$default(context, message, null, true, okText, cancelText, 4)).flatMap(new LoginConfirmMapper<>(this));
        } else {
          // The original throwable is passed unchanged, so downstream handlers can still match on
          // its type.
          result = Single.error(it);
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
