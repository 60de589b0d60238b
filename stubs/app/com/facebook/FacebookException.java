// Stand-in for the Facebook Login SDK (com.facebook, not run here): the SDK's error type.
package com.facebook;

public class FacebookException extends RuntimeException {
  public FacebookException(String message) {
    super(message);
  }
}
