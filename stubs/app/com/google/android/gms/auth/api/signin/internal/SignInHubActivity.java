// Stand-in for Google Sign-In (play-services-auth, needs Play services; not run here): the sign-in screen that the
// sign-in intent opens. It signs in this device's stand-in Google account (standin.signin.StandInAccount) at once,
// with an ID token made up for it (kept until sign-out), and finishes with the result the app reads through
// GoogleSignIn.getSignedInAccountFromIntent.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import standin.signin.StandInAccount;

public class SignInHubActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
    if (account == null) {
      String id = StandInAccount.id();
      account = new GoogleSignInAccount(id, StandInAccount.newToken("google"), id + "@example.com", null, null);
    }
    setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    finish();
  }
}
