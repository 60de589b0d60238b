/*
 * Wraps the EnterRoomInfo received from upstream, together with the request that asked for it,
 * into an EnterResult so the result can be matched back to its request.
 */
package app.ui.common;

import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import io.reactivex.functions.Function;

public final class EnterRoomInfoMapper<T, R> implements Function {

    public final RoomNavigationRequest request;

    public EnterRoomInfoMapper(RoomNavigationRequest request) {
        this.request = request;
    }


    @Override
    public Object apply(Object o) {
        EnterRoomInfo it = (EnterRoomInfo) o;
        RoomNavigationRequest request = this.request;
        return new RoomNavigationResult.EnterResult(it, request);
    }

}
