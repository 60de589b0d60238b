// Stand-in for the Facebook Login SDK (com.facebook, not run here): a Graph API request. The /me request of the
// stand-in account completes (on the main thread) with its id and the default picture, which has no URL: the stand-in
// account shares no name, birthday or gender, so the user fills them in. Another token gets an error response.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
  public interface GraphJSONObjectCallback {
    void onCompleted(JSONObject object, GraphResponse response);
  }

  private final AccessToken accessToken;
  private final GraphJSONObjectCallback callback;
  private Bundle parameters = new Bundle();

  private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    this.accessToken = accessToken;
    this.callback = callback;
  }

  public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
    return new GraphRequest(accessToken, callback);
  }

  public Bundle getParameters() {
    return parameters;
  }

  public void setParameters(Bundle parameters) {
    this.parameters = parameters;
  }

  public void executeAsync() {
    AccessToken current = AccessToken.getCurrentAccessToken();
    if (accessToken == null || current == null || !accessToken.getToken().equals(current.getToken())) {
      GraphResponse response = new GraphResponse(
          new FacebookRequestError(new FacebookException("Invalid OAuth access token.")));
      new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(null, response));
      return;
    }
    try {
      JSONObject me = new JSONObject().put("id", accessToken.getUserId())
          .put("picture", new JSONObject().put("data", new JSONObject().put("is_silhouette", true)));
      new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse(null)));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
