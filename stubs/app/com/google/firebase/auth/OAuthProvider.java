// Stand-in for Firebase Auth (com.google.firebase.auth, not served): a generic OAuth provider (Apple sign-in) and its scopes.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public class OAuthProvider {
  private final String providerId;
  private final List<String> scopes;

  private OAuthProvider(String providerId, List<String> scopes) {
    this.providerId = providerId;
    this.scopes = scopes;
  }

  /**
   * The FirebaseAuth argument is ignored here, and the scopes set on the builder are kept but
   * never sent anywhere.
   */
  public static Builder newBuilder(String providerId, FirebaseAuth firebaseAuth) {
    return new Builder(providerId);
  }

  public String getProviderId() {
    return providerId;
  }

  public static class Builder {
    private final String providerId;
    private List<String> scopes = new ArrayList<>();

    private Builder(String providerId) {
      this.providerId = providerId;
    }

    public Builder setScopes(List<String> scopes) {
      this.scopes = new ArrayList<>(scopes);
      return this;
    }

    public OAuthProvider build() {
      return new OAuthProvider(providerId, scopes);
    }
  }
}
