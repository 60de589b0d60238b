// Stand-in for Firebase Auth (com.google.firebase.auth, not served): a credential for one provider.
package com.google.firebase.auth;

public abstract class AuthCredential {
  public abstract String getProvider();
}
