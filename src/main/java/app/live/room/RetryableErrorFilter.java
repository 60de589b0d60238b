/*
 * Predicate that accepts only ApiServiceExceptions whose error response code is one of three
 * listed codes; any other Throwable fails.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.ApiErrorResponse;

import app.api.ApiServiceException;

import io.reactivex.functions.Predicate;

public final class RetryableErrorFilter<T> implements Predicate {
    public static final RetryableErrorFilter INSTANCE = new RetryableErrorFilter<>();

    @Override
    public boolean test(Object obj) {
        Throwable th = (Throwable) obj;
        if (!(th instanceof ApiServiceException)) {
            return false;
        } else {
            Integer[] numArr = {Integer.valueOf(30006), Integer.valueOf(30020), Integer.valueOf(30010)};
            ApiErrorResponse apiErrorResponse = ((ApiServiceException) th).errorResponse;
            // A missing errorResponse tests null, which the array never holds, so it fails. For
            // example, code 30010 passes and code 30011 fails.
            return kotlin.collections.ArraysKt.contains(numArr, apiErrorResponse != null ? Integer.valueOf(apiErrorResponse.getCode()) : null);
        }
    }
}
