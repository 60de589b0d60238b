// Stand-in for the Facebook Login SDK (com.facebook, not run here): the authorization error type.
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {
  public FacebookAuthorizationException(String message) {
    super(message);
  }
}
