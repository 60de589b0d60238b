// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served): the authorization error type.
package com.twitter.sdk.android.core;

public class TwitterAuthException extends TwitterException {
  public TwitterAuthException(String detailMessage) {
    super(detailMessage);
  }
}
