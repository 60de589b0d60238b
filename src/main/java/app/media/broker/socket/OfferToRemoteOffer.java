package app.media.broker.socket;

public final class OfferToRemoteOffer<T, R> implements io.reactivex.functions.Function<MediaBrokerClient.RemoteOffer, io.reactivex.Observable> {
    public final ListenStreamCallable this$0;

    public OfferToRemoteOffer(ListenStreamCallable listenStreamCallable) {
        this.this$0 = listenStreamCallable;
    }

    @Override
    public io.reactivex.Observable apply(MediaBrokerClient.RemoteOffer offer) {
        // Starts from the offer itself and chains the stream createOfferStream builds for its
        // stream id and view id.
        return io.reactivex.Observable.N(offer).o(MediaBrokerClient.createOfferStream(this.this$0.config, offer.streamId, offer.viewId));
    }
}
