// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served): the result callback of an SDK call.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
  public abstract void success(Result<T> result);

  public abstract void failure(TwitterException exception);
}
