// Stand-in for the Facebook Login SDK (com.facebook, not run here): starts no real sign-in. A login signs in this
// device's stand-in Facebook account (standin.signin.StandInAccount): its current access token, or a new one made up
// for it, becomes the current token and is handed, on the main thread, to the callback; log out drops it.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;
import standin.signin.StandInAccount;

public class LoginManager {
  private static final LoginManager INSTANCE = new LoginManager();

  private volatile FacebookCallback<LoginResult> callback;

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    this.callback = callback;
  }

  public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
    FacebookCallback<LoginResult> target = callback;
    AccessToken current = AccessToken.getCurrentAccessToken();
    AccessToken token = current != null ? current : new AccessToken(StandInAccount.newToken("facebook"), "app", StandInAccount.id());
    AccessToken.setCurrentAccessToken(token);
    if (target != null) {
      new Handler(Looper.getMainLooper()).post(() -> target.onSuccess(new LoginResult(token)));
    }
  }

  public void logOut() {
    AccessToken.setCurrentAccessToken(null);
  }
}
