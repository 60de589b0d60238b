// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served): starts no real sign-in: authorize signs in this
// device's stand-in Twitter account (standin.signin.StandInAccount) and hands its session, with a token and secret made
// up for it, to the callback on the main thread, as when the user allows the app on the Twitter screen.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import standin.signin.StandInAccount;

public class TwitterAuthClient {
  public void authorize(Activity activity, Callback<TwitterSession> callback) {
    TwitterAuthToken token = new TwitterAuthToken(StandInAccount.newToken("twitter"), StandInAccount.newToken("secret"));
    TwitterSession session = new TwitterSession(token, StandInAccount.id().hashCode() & 0xffffffffL, "standin");
    new Handler(Looper.getMainLooper()).post(() -> callback.success(new Result<>(session)));
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // No Twitter activity is ever started here, so no result belongs to this client.
  }
}
