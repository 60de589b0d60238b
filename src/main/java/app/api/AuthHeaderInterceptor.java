/*
 * OkHttp interceptor that adds the current LoginManager token to each outgoing request as a bearer
 * Authorization header, and sends the request unchanged when no token is held.
 */
package app.api;

import com.obbetra.bora.common.login.LoginManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request;
    // The token is read on every request, so a refreshed token applies to later calls.
    String token = LoginManager.INSTANCE.getToken();
    if (token != null) {
      Request original = chain.request();
      // Copy the original request and add the bearer token header.
      request = original.newBuilder().addHeader("Authorization", "Bearer " + token).build();
    } else {
      request = chain.request();
    }
    return chain.proceed(request);
  }
}
