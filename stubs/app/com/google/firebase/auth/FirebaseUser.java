// Stand-in for Firebase Auth (com.google.firebase.auth, not served): a signed-in user (the FirebaseAuth stand-in's account).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import java.util.List;

public abstract class FirebaseUser implements UserInfo {
  public abstract List<? extends UserInfo> getProviderData();

  public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
