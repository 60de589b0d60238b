/*
 * Turns an error from a navigation step into an ErrorResult paired with the request that failed,
 * so the failure can travel downstream as a value tied to its request.
 */
package app.ui.common;

import io.reactivex.functions.Function;

public final class ErrorResultMapper<T, R> implements Function {

    public final RoomNavigationRequest request;

    public ErrorResultMapper(RoomNavigationRequest request) {
        this.request = request;
    }


    @Override
    public Object apply(Object o) {
        Throwable it = (Throwable) o;
        RoomNavigationRequest request = this.request;
        return new RoomNavigationResult.ErrorResult(it, request);
    }

}
