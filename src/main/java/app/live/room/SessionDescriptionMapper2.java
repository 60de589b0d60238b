/*
 * Forwards each WebRTC session description to the owner's onError function and casts the result to
 * an Observable. The cast throws ClassCastException if the function returns anything else.
 */
package app.live.room;

import org.webrtc.SessionDescription;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class SessionDescriptionMapper2<T, R> implements Function<SessionDescription, Object> {
    public final PeerEventMapper owner;

    @Override
    public Object apply(SessionDescription it) {
        return (Observable) owner.onError.invoke(it);
    }

    public SessionDescriptionMapper2(PeerEventMapper owner) {
        this.owner = owner;
    }
}
