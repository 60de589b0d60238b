// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served): the SDK's error type.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
  public TwitterException(String detailMessage) {
    super(detailMessage);
  }
}
