// Stand-in for Google Sign-In (play-services-auth, needs Play services; not run here): the sign-in client. Its sign-in intent names the
// sign-in action in this app's package, which nothing here handles; silent sign-in works only for an
// account already signed in.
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
    return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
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
