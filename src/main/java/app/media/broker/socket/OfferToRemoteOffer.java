package app.media.broker.socket;

public final class OfferToRemoteOffer<T, R> implements q3.a.d0.j_2<MediaBrokerClient.RemoteOffer, q3.a.p> {
    public final ListenStreamCallable this$0;

    public OfferToRemoteOffer(ListenStreamCallable listenStreamCallable) {
        this.this$0 = listenStreamCallable;
    }

    @Override
    public q3.a.p apply(MediaBrokerClient.RemoteOffer offer) {
        // Starts from the offer itself and chains the stream createOfferStream builds for its
        // stream id and view id.
        return q3.a.p.N(offer).o(MediaBrokerClient.createOfferStream(this.this$0.config, offer.streamId, offer.viewId));
    }
}
