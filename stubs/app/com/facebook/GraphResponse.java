// Stand-in for the Facebook Login SDK (com.facebook, not run here): the response of a Graph request.
package com.facebook;

public class GraphResponse {
  private final FacebookRequestError error;

  GraphResponse(FacebookRequestError error) {
    this.error = error;
  }

  public FacebookRequestError getError() {
    return error;
  }
}
