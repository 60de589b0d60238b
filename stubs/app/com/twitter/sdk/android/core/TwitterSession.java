// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served): a signed-in user's token, id and name.
package com.twitter.sdk.android.core;

public class TwitterSession {
  private final TwitterAuthToken authToken;
  private final long userId;
  private final String userName;

  public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
    this.authToken = authToken;
    this.userId = userId;
    this.userName = userName;
  }

  public TwitterAuthToken getAuthToken() {
    return authToken;
  }
}
