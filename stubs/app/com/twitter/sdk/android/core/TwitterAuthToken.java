// Stand-in for Twitter Kit (com.twitter.sdk.android.core, not served): an OAuth token and secret.
package com.twitter.sdk.android.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Token and secret are parceled as two strings, read back by the creator in that order.
 */
public class TwitterAuthToken implements Parcelable {
  public final String token;
  public final String secret;

  public TwitterAuthToken(String token, String secret) {
    this.token = token;
    this.secret = secret;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(token);
    out.writeString(secret);
  }

  public static final Parcelable.Creator<TwitterAuthToken> CREATOR = new Parcelable.Creator<TwitterAuthToken>() {
    @Override
    public TwitterAuthToken createFromParcel(Parcel in) {
      return new TwitterAuthToken(in.readString(), in.readString());
    }

    @Override
    public TwitterAuthToken[] newArray(int size) {
      return new TwitterAuthToken[size];
    }
  };
}
