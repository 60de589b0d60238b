/*
 * RxJava error-resume function that turns any throwable into a Completable failing with a
 * ChatError of origin SELF, for chains that produce no value.
 */
package app.live.event.message;

import app.api.ApiServiceException;
import com.galtedor.bora.api.client.model.ApiErrorResponse;
import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class SelfErrorMapper<T, R> implements Function {
  public static final SelfErrorMapper INSTANCE = new SelfErrorMapper<>();

  @Override
  public Object apply(Object o) {
    Throwable it = (Throwable) o;
    ChatError.ErrorOrigin origin = ChatError.ErrorOrigin.SELF;
    // A throwable that is not an ApiServiceException, or one without an error response, leaves the
    // code null. Callers must therefore handle a ChatError with no code.
    Throwable candidate = it instanceof ApiServiceException ? it : null;
    ApiServiceException apiException = (ApiServiceException) candidate;
    ApiErrorResponse errorResponse;
    if (apiException != null) {
      errorResponse = apiException.errorResponse;
    } else {
      errorResponse = null;
    }

    Integer code;
    if (errorResponse != null) {
      code = errorResponse.getCode();
    } else {
      code = null;
    }

    return Completable.error(new ChatError(origin, code));
  }
}
