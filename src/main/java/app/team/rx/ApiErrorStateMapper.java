/*
 * Turns an error from a join request into a join state. An ApiServiceException whose error body
 * carries one of a few known codes becomes a one-item stream of APPLIED or DISABLED, and every
 * other error is re-emitted unchanged.
 */
package app.team.rx;

import com.galtedor.bora.api.client.model.ApiErrorResponse;

import app.api.ApiServiceException;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorStateMapper<T, R> implements Function<Throwable, Observable<Object>> {

    /**
     * Shared instance; the mapper has no fields, so one copy serves every caller.
     */
    public static final ApiErrorStateMapper INSTANCE = new ApiErrorStateMapper<>();

    @Override
    public Observable<Object> apply(Throwable t) {
        if (t != null) {
            if (t instanceof ApiServiceException) {
                Integer code;
                // With no error body the code stays null, which falls through to re-emitting the
                // original error.
                ApiErrorResponse errorResponse = ((ApiServiceException) t).errorResponse;
                if (errorResponse != null)
                    code = errorResponse.getCode();
                else
                    code = null;
                // Known join error codes are turned into a join state; any other error is passed on.
                if (code != null && code == 110020)
                    return Observable.just(TeamViewModel.ApplyOnStatus.APPLIED);
                else if (code != null && (code == 40007 || code == 110019 || code == 110017))
                    return Observable.just(TeamViewModel.ApplyOnStatus.DISABLED);
                else
                    return Observable.error(t);
            } else
                return Observable.error(t);
        } else {
            // A null throwable fails Kotlin's parameter null check, which throws.
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }
    }
}
