// Stand-in for the Facebook Login SDK (com.facebook, not run here): an access token value. The current token is the one
// the LoginManager stand-in signed in, until the app clears it.
package com.facebook;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccessToken implements Parcelable {
  private static volatile AccessToken currentAccessToken;

  private final String token;
  private final String applicationId;
  private final String userId;

  public AccessToken(String accessToken, String applicationId, String userId) {
    this.token = accessToken;
    this.applicationId = applicationId;
    this.userId = userId;
  }

  public static AccessToken getCurrentAccessToken() {
    return currentAccessToken;
  }

  public static void setCurrentAccessToken(AccessToken accessToken) {
    currentAccessToken = accessToken;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(token);
    dest.writeString(applicationId);
    dest.writeString(userId);
  }

  public static final Parcelable.Creator<AccessToken> CREATOR = new Parcelable.Creator<AccessToken>() {
    @Override
    public AccessToken createFromParcel(Parcel source) {
      return new AccessToken(source.readString(), source.readString(), source.readString());
    }

    @Override
    public AccessToken[] newArray(int size) {
      return new AccessToken[size];
    }
  };
}
