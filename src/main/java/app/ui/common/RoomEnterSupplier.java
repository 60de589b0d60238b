/*
 * Deferred supplier that, when called, builds an EnterResult from the enter info the CreateRequest
 * already carries, paired with that request.
 */
package app.ui.common;

import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import java.util.concurrent.Callable;

public final class RoomEnterSupplier<V> implements Callable {

    public final RoomNavigationRequest request;

    public RoomEnterSupplier(RoomNavigationRequest request) {
        this.request = request;
    }

    @Override
    public Object call() {
        RoomNavigationRequest request = this.request;
        // The request must be a CreateRequest; any other subtype fails with ClassCastException
        // when call runs.
        EnterRoomInfo enterInfo = ((RoomNavigationRequest.CreateRequest) request).enterInfo;
        return new RoomNavigationResult.EnterResult(enterInfo, request);
    }

}
