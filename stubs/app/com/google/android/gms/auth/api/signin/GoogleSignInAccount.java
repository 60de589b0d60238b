// Stand-in for Google Sign-In (play-services-auth, needs Play services; not run here): a signed-in account. The app gets
// one from the sign-in result intent that carries it (extra "googleSignInAccount").
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInAccount implements Parcelable {
  private final String id;
  private final String idToken;
  private final String email;
  private final String displayName;
  private final Uri photoUrl;

  public GoogleSignInAccount(String id, String idToken, String email, String displayName, Uri photoUrl) {
    this.id = id;
    this.idToken = idToken;
    this.email = email;
    this.displayName = displayName;
    this.photoUrl = photoUrl;
  }

  public String getId() {
    return id;
  }

  /**
   * Returns the token the account was built with even if no ID token was requested, where the real
   * one gives null.
   */
  public String getIdToken() {
    return idToken;
  }

  public String getDisplayName() {
    return displayName;
  }

  public Uri getPhotoUrl() {
    return photoUrl;
  }

  public Account getAccount() {
    return email == null ? null : new Account(email, "com.google");
  }

  /**
   * Always false in this stub, whereas the real account compares its stored expiration time with
   * the clock.
   */
  public boolean isExpired() {
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(idToken);
    dest.writeString(email);
    dest.writeString(displayName);
    dest.writeParcelable(photoUrl, flags);
  }

  public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
    @Override
    public GoogleSignInAccount createFromParcel(Parcel source) {
      return new GoogleSignInAccount(source.readString(), source.readString(), source.readString(),
          source.readString(), source.readParcelable(Uri.class.getClassLoader()));
    }

    @Override
    public GoogleSignInAccount[] newArray(int size) {
      return new GoogleSignInAccount[size];
    }
  };
}
