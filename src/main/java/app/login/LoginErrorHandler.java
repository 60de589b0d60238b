/*
 * Decides what the login screen shows for a login error. A ParcelableException starts sign-up with
 * its payload, and NoSuchElementException and CancellationException end silently. For a Play
 * services ApiException, status 12500 may open the Play services error dialog, and status 12501,
 * 13 or 16 shows nothing. Every other error, ApiException or not, shows a "failed to connect"
 * toast.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.ApiException;
import com.obbetra.bora.App;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginProvider;
import com.obbetra.bora.ui.login.LoginFragment;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import shared.helper.android.data.format.common.util.FormatUtils;

import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

public final class LoginErrorHandler<T> implements io.reactivex.functions.Consumer<Object> {
  public final Context context;
  public final LoginProvider provider;
  public final LoginFragment fragment;

  @Override
  public void accept(Object o) {
    Throwable error = (Throwable) o;
    timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    String message = "signIn onError " + error;
    // LoginErrorMapper raises this when sign-up is needed; its payload is the external login token
    // passed on to startSignUp.
    if (error instanceof ParcelableException) {
      this.fragment.startSignUp(this.provider, ((ParcelableException)error).payload);
    } else if (!(error instanceof NoSuchElementException) && !(error instanceof CancellationException)) {
      if (error instanceof ApiException) {
        int statusCode = ((ApiException)error).getStatusCode();
        // Status 12500: show the Play services error dialog when the installed version is 12210000 or lower.
        if (statusCode == 12500) {
          FragmentActivity activity = this.fragment.getActivity();
          // With no activity, for example when the fragment is detached, status 12500 shows
          // nothing.
          if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "this");
            GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
            int availabilityResult = availability.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            timber.log.Timber.Tree availabilityLogger = timber.log.Timber.asTree();
            // 0 is ConnectionResult.SUCCESS, so the dialog is only considered when Play services
            // reports a problem.
            if (availabilityResult != 0) {
              int versionCode;
              try {
                versionCode = App.getInstance().getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
              } catch (PackageManager.NameNotFoundException e) {
                timber.log.Timber.Tree errorLogger = timber.log.Timber.asTree();
                // -1 still passes the "<= 12210000" test below, so a missing package still tries
                // to show the dialog.
                versionCode = -1;
              }

              Dialog dialog;
              // getErrorDialog can return null; in that case nothing is shown. The dialog uses
              // request code 1.
              if (versionCode <= 12210000 && (dialog = availability.getErrorDialog(activity, availabilityResult, 1)) != null) {
                dialog.show();
              }
            }
          }
        } else if (!ArraysKt.contains(new Integer[]{12501, 13, 16}, statusCode)) {
          FormatUtils.showToast(this.context, R.string.failed_to_connect, 0);
        }
      } else {
        FormatUtils.showToast(this.context, R.string.failed_to_connect, 0);
      }
    }

  }

  public LoginErrorHandler(LoginFragment fragment, LoginProvider provider, Context context) {
    this.fragment = fragment;
    this.provider = provider;
    this.context = context;
  }
}
