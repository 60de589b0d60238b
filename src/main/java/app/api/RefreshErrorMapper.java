/*
 * Error-to-Single function for onErrorResumeNext; it always returns Single.error, so a failed
 * refresh never turns into a success and only the kind of error it ends with can change.
 */
package app.api;

import com.galtedor.bora.api.client.model.ApiErrorResponse;
import com.obbetra.bora.common.login.TokenRefreshFailedException;

import io.reactivex.Single;

public final class RefreshErrorMapper<T, R> implements io.reactivex.functions.Function<Throwable, Single<T>> {

  public final static RefreshErrorMapper INSTANCE = new RefreshErrorMapper();

  RefreshErrorMapper() {
  }

  /**
   * Code 20001 is wrapped in TokenRefreshFailedException with the original as cause; every other
   * error goes to Single.error unchanged.
   */
  @Override public Single<T> apply(Throwable it) {
    if (it == null) {
      throw null;
    }
    // A Throwable that is not an ApiServiceException, or has no ApiErrorResponse, leaves the flag
    // false and goes to the else branch.
    ApiServiceException e = it instanceof ApiServiceException ? (ApiServiceException) it : null;
    boolean isLoginTokenRefreshFailed = false;
    if (e != null) {
      ApiErrorResponse apiErrorResponse = e.errorResponse;
      isLoginTokenRefreshFailed = apiErrorResponse != null && apiErrorResponse.getCode() == 20001;
    }
    if (isLoginTokenRefreshFailed) {
      return Single.error(new TokenRefreshFailedException("token refresh failed", it));
    } else {
      return Single.error(it);
    }
  }
}
