package app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.obbetra.bora.App;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginProvider;
import com.obbetra.bora.ui.login.LoginFragment;

import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

/**
 * Routes sign-in errors. A ParcelableException starts sign-up with its payload.
 * NoSuchElementException and CancellationException are silent.
 */
public final class LoginErrorHandler<T> implements q3.a.d0.f {
  public final Context context;
  public final LoginProvider provider;
  public final LoginFragment fragment;

  @Override
  public void accept(Object o) {
    Throwable error = (Throwable) o;
    w3.a.a.a_2 logger = w3.a.a.c;
    String message = "signIn onError " + error;
    if (error instanceof ParcelableException) {
      LoginFragment.startSignUp(this.fragment, this.provider, ((ParcelableException)error).payload);
    } else if (!(error instanceof NoSuchElementException) && !(error instanceof CancellationException)) {
      if (error instanceof j.h.a.d.f.j.b) {
        int statusCode = ((j.h.a.d.f.j.b)error).f.g;
        // Status 12500: show the Play services error dialog when the installed version is 12210000 or lower.
        if (statusCode == 12500) {
          l3.o.d.b activity = this.fragment.getActivity();
          if (activity != null) {
            j2.y.d.i.b(activity, "this");
            GoogleApiAvailability availability = GoogleApiAvailability.d_4;
            // A result of 0 means no dialog is considered.
            int availabilityResult = availability.c(activity, j.h.a.d.f.c.a_5);
            w3.a.a.a_2 availabilityLogger = w3.a.a.c;
            if (availabilityResult != 0) {
              int versionCode;
              try {
                // A missing package gives -1, which passes the version check below.
                versionCode = App.getInstance().getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
              } catch (PackageManager.NameNotFoundException e) {
                w3.a.a.a_2 errorLogger = w3.a.a.c;
                versionCode = -1;
              }

              Dialog dialog;
              // The dialog can be null, and it is shown only when present.
              if (versionCode <= 12210000 && (dialog = availability.e(activity, availabilityResult, 1)) != null) {
                dialog.show();
              }
            }
          }
        } else if (!q3.a.h0.a.Q(new Integer[]{12501, 13, 16}, statusCode)) {
          j.h.a.d.f.n.t.b.L1(this.context, R.string.failed_to_connect, 0);
        }
      } else {
        // Any other error type shows the connection failure.
        j.h.a.d.f.n.t.b.L1(this.context, R.string.failed_to_connect, 0);
      }
    }

  }

  public LoginErrorHandler(LoginFragment fragment, LoginProvider provider, Context context) {
    this.fragment = fragment;
    this.provider = provider;
    this.context = context;
  }
}
