/*
 * Emits the given offer immediately, followed by the further offers the client's offer stream
 * produces for the same stream id and view id.
 */
package app.media.broker.socket;

public final class OfferToRemoteOffer<T, R> implements io.reactivex.functions.Function<MediaBrokerClient.Offer, io.reactivex.Observable> {
    public final ListenStreamCallable this$0;

    public OfferToRemoteOffer(ListenStreamCallable listenStreamCallable) {
        this.this$0 = listenStreamCallable;
    }

    @Override
    public io.reactivex.Observable apply(MediaBrokerClient.Offer offer) {
        return io.reactivex.Observable.just(offer).concatWith(MediaBrokerClient.createOfferStream(this.this$0.owner, offer.streamId, offer.viewId));
    }
}
