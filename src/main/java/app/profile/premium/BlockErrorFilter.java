/*
 * Rx predicate that decides which unblock failures count as success: it accepts only an
 * ApiServiceException whose error response carries code 20002 or 40004, and rejects every other
 * error. CancelBlockFunction passes it to onErrorComplete, so an accepted error ends the call as
 * if it had succeeded.
 */
package app.profile.premium;

import app.api.ApiServiceException;

import com.galtedor.bora.api.client.model.ApiErrorResponse;

public final class BlockErrorFilter<T> implements io.reactivex.functions.Predicate<T> {
    public static final BlockErrorFilter INSTANCE = new BlockErrorFilter<>();

    @Override
    public boolean test(Object o) {
        Throwable th = (Throwable) o;
        // A null throwable goes to the Kotlin null-parameter check, which throws instead of
        // returning.
        if (th == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (!(th instanceof ApiServiceException)) {
            return false;
        } else {
            ApiServiceException apiServiceException = (ApiServiceException) th;
            ApiErrorResponse apiErrorResponse = apiServiceException.errorResponse;
            // Either code is enough. A missing response or a different code moves on to the second
            // check, and false is returned only if that check also fails; for example, code 40004
            // fails the first test and passes the second.
            if (apiErrorResponse == null || apiErrorResponse.getCode() != 20002) {
                ApiErrorResponse apiErrorResponse2 = apiServiceException.errorResponse;
                if (apiErrorResponse2 == null || apiErrorResponse2.getCode() != 40004) {
                    return false;
                }
            }
            return true;
        }
    }
}
