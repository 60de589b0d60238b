// Stand-in for Google Sign-In (play-services-auth, needs Play services; not run here): no real sign-in. A sign-in result
// without an account fails with status 12501 (cancelled); an account carried in the result intent (the stand-in sign-in
// screen's) signs in and becomes the last signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
  static final String EXTRA_ACCOUNT = "googleSignInAccount";
  static final int SIGN_IN_CANCELLED = 12501;
  static final int SIGN_IN_REQUIRED = 4;

  static volatile GoogleSignInAccount lastSignedInAccount;

  private GoogleSignIn() {}

  public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
    return new GoogleSignInClient(context);
  }

  public static GoogleSignInAccount getLastSignedInAccount(Context context) {
    return lastSignedInAccount;
  }

  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(EXTRA_ACCOUNT);
    if (account == null) {
      return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
    }
    lastSignedInAccount = account;
    return Tasks.forResult(account);
  }
}
