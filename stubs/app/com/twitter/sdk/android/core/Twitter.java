// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served): SDK start-up; there is nothing to set up here.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
  public static void initialize(Context context) {
  }
}
