/*
 * For each WebRTC session description, runs the Completable that source.onResult gives for it,
 * then goes on to the status stream given at construction.
 */
package app.live.room;

import org.webrtc.SessionDescription;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class SessionDescriptionMapper3 implements Function<SessionDescription, Observable> {
    public final PeerEventMapper2 source;
    public final Observable statusStream;

    @Override
    public Observable apply(SessionDescription description) {
        // concat subscribes to statusStream only after the Completable completes; if the
        // Completable fails, statusStream is never subscribed.
        return Observable.concat(((Completable) source.onResult.invoke(description)).toObservable(), statusStream);
    }

    public SessionDescriptionMapper3(PeerEventMapper2 source, Observable statusStream) {
        this.source = source;
        this.statusStream = statusStream;
    }
}
