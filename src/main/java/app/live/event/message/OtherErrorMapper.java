/*
 * RxJava error-resume function that turns any throwable into a Single failing with a ChatError of
 * origin OTHER, carrying the server error code when there is one.
 */
package app.live.event.message;

import app.api.ApiServiceException;
import com.galtedor.bora.api.client.model.ApiErrorResponse;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class OtherErrorMapper<T, R> implements Function {
  public static final OtherErrorMapper INSTANCE = new OtherErrorMapper<>();

  @Override
  public Object apply(Object o) {
    Throwable it = (Throwable) o;
    ChatError.ErrorOrigin origin = ChatError.ErrorOrigin.OTHER;
    // Only an ApiServiceException with an error response yields a code. Any other throwable gives
    // a ChatError with a null code, and the original throwable is not attached as the cause.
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

    return Single.error(new ChatError(origin, code));
  }
}
