// Stand-in for Google Sign-In (play-services-auth, needs Play services; not run here): the sign-in client. Its sign-in
// intent opens the stand-in sign-in screen (internal.SignInHubActivity, in this app's manifest as the library's would
// be), which signs in the stand-in account; silent sign-in returns the account signed in, until sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
  private final Context context;

  GoogleSignInClient(Context context) {
    this.context = context;
  }

  public Intent getSignInIntent() {
    return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
        .setClassName(context, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
  }

  public Task<GoogleSignInAccount> silentSignIn() {
    GoogleSignInAccount account = GoogleSignIn.lastSignedInAccount;
    if (account == null) {
      return Tasks.forException(new ApiException(new Status(GoogleSignIn.SIGN_IN_REQUIRED)));
    }
    return Tasks.forResult(account);
  }

  public Task<Void> signOut() {
    GoogleSignIn.lastSignedInAccount = null;
    return Tasks.forResult(null);
  }

  public Task<Void> revokeAccess() {
    GoogleSignIn.lastSignedInAccount = null;
    return Tasks.forResult(null);
  }
}
