package app.login;

import android.os.Parcelable;

import com.obbetra.bora.common.login.LoginProvider;
import com.obbetra.bora.ui.login.LoginFragment;
import app.activity.ActivityResult;

/**
 * Turns an activity result into the completable to run next. The fragment passed to the
 * constructor is not kept.
 */
public final class LogoutStateHandler<T, R> implements q3.a.d0.j_2 {
  public final LoginProvider provider; public final l3.o.d.b activity;
  public final Parcelable externalLoginToken;

  @Override
  public Object apply(Object o) {
    ActivityResult it = (ActivityResult) o;
    // A null result ends in throw null, which raises a NullPointerException.
    if (it == null) {
      j2.y.d.i.j("it");
      throw null;
    } else {
      w3.a.a.a_2 logger = w3.a.a.c;
      q3.a.c completable;
      // Request code 0 signs out of the external provider; any other code runs the reset action.
      if (it.requestCode == 0) {
        LoginProvider currentProvider = this.provider;
        l3.o.d.b currentActivity = this.activity;
        j2.y.d.i.b(currentActivity, "this");
        // This passes false. The declined-reactivation path in LoginConfirmMapper passes true.
        completable = currentProvider.observeExternalLogout(currentActivity, false);
      } else {
        completable = q3.a.c.v(LoginStateResetAction.INSTANCE);
      }

      return completable;
    }
  }

  public LogoutStateHandler(l3.o.d.b activity, LoginFragment fragment, LoginProvider provider, Parcelable externalLoginToken) {
    this.activity = activity;
    this.provider = provider;
    this.externalLoginToken = externalLoginToken;
  }

}
