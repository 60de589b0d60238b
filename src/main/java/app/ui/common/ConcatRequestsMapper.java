/*
 * Expands one upstream signal into two navigation requests, in order: first the exit request held
 * by the JoinRoomMapper, then the join request for the next room.
 */
package app.ui.common;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ConcatRequestsMapper<T, R> implements Function {

    public final RoomNavigationRequest.JoinRequest joinRequest;
    public final JoinRoomMapper joinMapper;

    public ConcatRequestsMapper(RoomNavigationRequest.JoinRequest joinRequest, JoinRoomMapper joinRoomMapper) {
        this.joinRequest = joinRequest;
        joinMapper = joinRoomMapper;
    }


    @Override
    public Object apply(Object o) {
        // The incoming value is ignored. Only the order matters, so the exit is always emitted
        // before the join.
        return Observable.fromArray(new RoomNavigationRequest[]{joinMapper.request, this.joinRequest});
    }

}
