package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.SwitchStreamResponse;

public final class SwitchResponseToStreamInfo<T, R> implements q3.a.d0.j_2<SwitchStreamResponse, MediaBrokerClient.RemoteOffer> {
    public static final SwitchResponseToStreamInfo INSTANCE = new SwitchResponseToStreamInfo<>();

    @Override
    public MediaBrokerClient.RemoteOffer apply(SwitchStreamResponse switchStreamResponse) {
        // The order is view id, stream id, then the broker's SDP offer. OfferToRemoteOffer reads
        // streamId and viewId back from this.
        return new MediaBrokerClient.RemoteOffer(switchStreamResponse.getViewId(), switchStreamResponse.getStreamId(), switchStreamResponse.getOffer());
    }
}
