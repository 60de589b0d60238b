// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served): starts no real sign-in: authorize ends, on the main
// thread, with "Authorize failed.", as when the user backs out of the Twitter screen.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
  public void authorize(Activity activity, Callback<TwitterSession> callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.failure(new TwitterAuthException("Authorize failed.")));
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // No Twitter activity is ever started here, so no result belongs to this client.
  }
}
