// Stand-in for Firebase Auth (com.google.firebase.auth, not served): an auth error with its error code.
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {
  private final String errorCode;

  public FirebaseAuthException(String errorCode, String detailMessage) {
    super(detailMessage);
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }
}
