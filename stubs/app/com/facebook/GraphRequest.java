// Stand-in for the Facebook Login SDK (com.facebook, not run here): a Graph API request. The Graph API is not reachable
// from here, so every request completes (on the main thread) with an error response and no object.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONObject;

public class GraphRequest {
  public interface GraphJSONObjectCallback {
    void onCompleted(JSONObject object, GraphResponse response);
  }

  private final GraphJSONObjectCallback callback;
  private Bundle parameters = new Bundle();

  private GraphRequest(GraphJSONObjectCallback callback) {
    this.callback = callback;
  }

  public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    return new GraphRequest(callback);
  }

  public Bundle getParameters() {
    return parameters;
  }

  public void setParameters(Bundle parameters) {
    this.parameters = parameters;
  }

  public void executeAsync() {
    GraphResponse response = new GraphResponse(
        new FacebookRequestError(new FacebookException("The Graph API is not reachable here.")));
    new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(null, response));
  }
}
