/*
 * Deferred supplier that turns an exit request into an ExitResult, using the enter info that
 * request carries and the request itself.
 */
package app.ui.common;

import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import java.util.concurrent.Callable;

public final class RoomResultSupplier<V> implements Callable {

    public final RoomNavigationRequest request;

    public RoomResultSupplier(RoomNavigationRequest request) {
        this.request = request;
    }

    @Override
    public Object call() {
        RoomNavigationRequest request = this.request;
        EnterRoomInfo enterInfo = ((RoomNavigationRequest.ExitRequest) request).enterInfo;
        // The request must be an ExitRequest. The same cast is done twice: once to read enterInfo
        // and once to give the result its type.
        RoomNavigationRequest.ExitRequest exitRequest = (RoomNavigationRequest.ExitRequest) request;
        return new RoomNavigationResult.ExitResult(enterInfo, exitRequest);
    }

}
