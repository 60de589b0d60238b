// Stand-in for Firebase Auth (com.google.firebase.auth, not served): no Firebase Auth backend is reachable, so no one is
// signed in: a provider sign-in ends as cancelled by the user and a credential sign-in fails.
package com.google.firebase.auth;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public FirebaseUser getCurrentUser() {
    return null;
  }

  public Task<AuthResult> getPendingAuthResult() {
    return null;
  }

  public void signOut() {}

  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    return Tasks.forException(new FirebaseAuthException("ERROR_INTERNAL_ERROR",
        "The Firebase Auth backend is not reachable here."));
  }

  public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
    return Tasks.forException(new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED",
        "The web operation was canceled by the user."));
  }
}
