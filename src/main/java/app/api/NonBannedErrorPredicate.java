/*
 * Retry predicate that allows another attempt for every error except an ApiServiceException whose
 * response code is 10004.
 */
package app.api;

import com.galtedor.bora.api.client.model.ApiErrorResponse;

public final class NonBannedErrorPredicate<T> implements io.reactivex.functions.Predicate<Throwable> {

  public final static NonBannedErrorPredicate INSTANCE = new NonBannedErrorPredicate();

  NonBannedErrorPredicate() {
  }

  @Override public boolean test(Throwable e) {
    if (e == null) {
      throw null;
    }
    ApiServiceException e2 = e instanceof ApiServiceException ? (ApiServiceException) e : null;
    boolean isUserBanned = false;
    if (e2 != null) {
      ApiErrorResponse apiErrorResponse = e2.errorResponse;
      isUserBanned = apiErrorResponse != null && apiErrorResponse.getCode() == 10004;
    }
    // An IOException gives true, so it is retried; code 10004 gives false and stops retrying.
    return !isUserBanned;

  }
}
