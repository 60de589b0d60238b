/*
 * Turns each offer into an answer stream. It wraps the offer SDP text as an OFFER
 * SessionDescription, fetches the current web-socket connection, and flat-maps it into a
 * ViewStreamAnswerCreator, which gets the stream id, the view id, the description and a
 * completable built for the same ids.
 */
package app.media.broker.socket;

import org.webrtc.SessionDescription;

public final class OfferSessionMapper<T, R> implements io.reactivex.functions.Function {
    public final ListenStreamCallable broker;

    public OfferSessionMapper(ListenStreamCallable listenCallable) {
        this.broker = listenCallable;
    }

    @Override
    public final Object apply(Object obj) {
        MediaBrokerClient.Offer offer = (MediaBrokerClient.Offer) obj;
        String viewId = offer.viewId;
        String streamId = offer.streamId;
        SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.OFFER, offer.offer);
        Thread.currentThread();
        Thread.currentThread();
        AnswerStreamCompletable answerCompletable = new AnswerStreamCompletable(this, streamId, viewId);
        return broker.owner.webSocketProvider.observeGet().map(WebSocketConnectionExtractor.INSTANCE)
                .flatMapObservable(new ViewStreamAnswerCreator<>(this, streamId, viewId, sessionDescription, answerCompletable));
    }
}
