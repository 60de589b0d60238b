/*
 * Turns the ActivityResult of a login-related activity into a Completable. A result code of 0
 * signs out of the external provider, using the stored activity and a false flag. Any other code
 * emits on the referral event bus through LoginStateResetAction.
 */
package app.login;

import android.os.Parcelable;

import com.obbetra.bora.common.login.LoginProvider;
import com.obbetra.bora.ui.login.LoginFragment;
import app.activity.ActivityResult;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutStateHandler<T, R> implements io.reactivex.functions.Function<Object, Object> {
  public final LoginProvider provider; public final FragmentActivity activity;
  public final Parcelable externalLoginToken;

  @Override
  public Object apply(Object o) {
    ActivityResult it = (ActivityResult) o;
    // A null result fails here before any Completable is built.
    if (it == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    } else {
      timber.log.Timber.Tree logger = timber.log.Timber.asTree();
      Completable completable;
      // Result code 0 signs out of the external provider; any other code runs the reset action.
      if (it.resultCode == 0) {
        LoginProvider currentProvider = this.provider;
        FragmentActivity currentActivity = this.activity;
        Intrinsics.checkExpressionValueIsNotNull(currentActivity, "this");
        completable = currentProvider.observeExternalLogout(currentActivity, false);
      } else {
        // fromAction waits until subscription to run, and runs again on each new subscription.
        completable = Completable.fromAction(LoginStateResetAction.INSTANCE);
      }

      return completable;
    }
  }

  public LogoutStateHandler(FragmentActivity activity, LoginFragment fragment, LoginProvider provider, Parcelable externalLoginToken) {
    this.activity = activity;
    this.provider = provider;
    this.externalLoginToken = externalLoginToken;
  }

}
