package app.live.room;

import io.reactivex.functions.BiFunction;

/**
 * Combines a peer-connection event with the latest local stream: the event is passed on as is,
 * once a local stream is there.
 */
public final class PeerStreamCombiner<T1, T2> implements BiFunction<T1, T2, T1> {
    @Override
    public T1 apply(T1 event, T2 stream) {
        return event;
    }
}
