/*
 * Runs after an exit from a room has been confirmed and decides which navigation requests follow.
 * If the exit's reason is an EntryAccepted with a join request, it asks the live room API whether
 * the target room exists. If it does, the exit request is emitted followed by the join request;
 * otherwise only the exit request is emitted. The RoomRequestMapper field supplies the context for
 * the not-found toast.
 */
package app.ui.common;

import com.galtedor.bora.api.client.service.LiveRoomApi;

import app.api.ApiClient;
import app.live.room.LiveRoomRepository2;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.mixed.MaybeFlatMapObservable;

public final class JoinRoomMapper<T, R> implements Function {

    public final RoomRequestMapper roomRequestMapper;
    public final RoomNavigationRequest request;

    public JoinRoomMapper(RoomRequestMapper roomRequestMapper, RoomNavigationRequest request) {
        this.roomRequestMapper = roomRequestMapper;
        this.request = request;
    }

    // When the exit leads into another room, emits the join request only if that room still exists.
    @Override
    public Object apply(Object o) {
        // The cast relies on the request being an ExitRequest, which holds because
        // RoomRequestMapper builds this mapper only in its exit branch.
        EntryOutcome reason = ((RoomNavigationRequest.ExitRequest) request).reason;
        EntryOutcome.EntryAccepted accepted = (EntryOutcome.EntryAccepted) (reason instanceof EntryOutcome.EntryAccepted ? reason : null);
        if (accepted != null) {
            RoomNavigationRequest.JoinRequest join = accepted.joinRequest;
            if (join != null) {
                LiveRoomRepository2 repository = LiveRoomRepository2.INSTANCE;
                long roomId = join.roomId;
                // The order of these operators matters. doOnSuccess sees only a real server
                // answer, so the toast appears only for false. An API error becomes true, so the
                // join still goes ahead. A false answer is then filtered out, which leaves the
                // Maybe empty, so nothing is emitted, not even the exit.
                Maybe roomExists = ApiClient.create(LiveRoomApi.class).getLiveRoomExistence(roomId)
                        .doOnSuccess(new RoomNotFoundConsumer<>(this))
                        .onErrorReturnItem(Boolean.TRUE)
                        .filter(ConfirmedFilter.INSTANCE);
                ConcatRequestsMapper mapper = new ConcatRequestsMapper<>(join, this);
                ObjectHelper.requireNonNull(mapper, "mapper is null");
                return new MaybeFlatMapObservable<>(roomExists, mapper);
            }
        }
        // This covers a plain exit, or an outcome without a join request: only the exit request is
        // passed on.
        Observable pN = Observable.just(request);
        return pN;
    }

}
