// Stand-in for the Facebook Login SDK (com.facebook, not run here): starts no real sign-in. A login
// attempt ends, on the main thread, as cancelled by the user; a token a test has set with
// AccessToken.setCurrentAccessToken is what the caller then finds.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;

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
    if (target != null) {
      new Handler(Looper.getMainLooper()).post(target::onCancel);
    }
  }

  public void logOut() {
    AccessToken.setCurrentAccessToken(null);
  }
}
