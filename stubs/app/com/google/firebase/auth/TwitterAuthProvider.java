// Stand-in for Firebase Auth (com.google.firebase.auth, not served): makes Twitter credentials.
package com.google.firebase.auth;

public class TwitterAuthProvider {
  public static final String PROVIDER_ID = "twitter.com";

  public static AuthCredential getCredential(String token, String secret) {
    return new AuthCredential() {
      @Override
      public String getProvider() {
        return PROVIDER_ID;
      }
    };
  }
}
