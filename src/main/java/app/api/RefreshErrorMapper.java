package app.api;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.common.login.TokenRefreshFailedException;

import q3.a.v;

public final class RefreshErrorMapper<T, R> implements q3.a.d0.j_2<Throwable, v<T>> {

  public final static RefreshErrorMapper INSTANCE = new RefreshErrorMapper();

  RefreshErrorMapper() {
  }

  /**
   * Code 20001 is wrapped in TokenRefreshFailedException with the original as cause; every other
   * error goes to v.q unchanged.
   */
  @Override public v<T> apply(Throwable it) {
    if (it == null) {
      throw null;
    }
    ApiServiceException e = it instanceof ApiServiceException ? (ApiServiceException) it : null;
    boolean isLoginTokenRefreshFailed = false;
    if (e != null) {
      ApiErrorResponse apiErrorResponse = e.errorResponse;
      isLoginTokenRefreshFailed = apiErrorResponse != null && apiErrorResponse.getCode() == 20001;
    }
    if (isLoginTokenRefreshFailed) {
      return v.q(new TokenRefreshFailedException("token refresh failed", it));
    } else {
      return v.q(it);
    }
  }
}
