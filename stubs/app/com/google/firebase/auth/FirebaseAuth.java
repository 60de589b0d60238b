// Stand-in for Firebase Auth (com.google.firebase.auth, not served): no Firebase Auth backend is reachable, so this signs
// in this device's stand-in account (standin.signin.StandInAccount) of the provider asked for (Apple through the provider
// sign-in, Twitter through its credential), with a Firebase ID token made up for it; the user stays signed in, and the
// same token is handed out, until sign-out.
package com.google.firebase.auth;

import android.app.Activity;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.List;
import standin.signin.StandInAccount;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  private volatile StandInUser currentUser;

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public Task<AuthResult> getPendingAuthResult() {
    return null;
  }

  public void signOut() {
    currentUser = null;
  }

  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    return signIn(credential.getProvider());
  }

  public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
    return signIn(provider.getProviderId());
  }

  private synchronized Task<AuthResult> signIn(String providerId) {
    StandInUser user = currentUser;
    if (user == null || !user.providerId.equals(providerId)) {
      user = new StandInUser(providerId, StandInAccount.id(), StandInAccount.newToken("firebase"));
      currentUser = user;
    }
    StandInUser signedIn = user;
    return Tasks.forResult(() -> signedIn);
  }

  /** The signed-in user: one provider's account. */
  private static final class StandInUser extends FirebaseUser {
    final String providerId;
    final String idpId;
    final String idToken;

    StandInUser(String providerId, String idpId, String idToken) {
      this.providerId = providerId;
      this.idpId = idpId;
      this.idToken = idToken;
    }

    @Override
    public List<? extends UserInfo> getProviderData() {
      return Collections.singletonList(new UserInfo() {
        @Override public String getUid() { return idpId; }
        @Override public String getProviderId() { return providerId; }
        @Override public String getDisplayName() { return null; }
        @Override public Uri getPhotoUrl() { return null; }
      });
    }

    @Override
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
      return Tasks.forResult(new GetTokenResult(idToken));
    }

    @Override public String getUid() { return "firebase-" + providerId + "-" + idpId; }
    @Override public String getProviderId() { return "firebase"; }
    @Override public String getDisplayName() { return null; }
    @Override public Uri getPhotoUrl() { return null; }
  }
}
