// Stand-in for Firebase Auth (com.google.firebase.auth, not served): a user's data from one identity provider.
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
  String getUid();

  String getProviderId();

  String getDisplayName();

  Uri getPhotoUrl();
}
