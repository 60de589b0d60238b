// Stand-in for the Facebook Login SDK (com.facebook, not run here): the error of a Graph request.
package com.facebook;

public final class FacebookRequestError {
  private final FacebookException exception;

  FacebookRequestError(FacebookException exception) {
    this.exception = exception;
  }

  public FacebookException getException() {
    return exception;
  }
}
