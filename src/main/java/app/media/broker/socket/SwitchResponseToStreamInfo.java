/*
 * Stateless shared mapper used by SwitchStreamMapper after a view switches streams. It moves the
 * reply's getters into the Offer constructor's order: view id, stream id, offer.
 */
package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.SwitchStreamResponse;

public final class SwitchResponseToStreamInfo<T, R> implements io.reactivex.functions.Function<SwitchStreamResponse, MediaBrokerClient.Offer> {
    public static final SwitchResponseToStreamInfo INSTANCE = new SwitchResponseToStreamInfo<>();

    @Override
    public MediaBrokerClient.Offer apply(SwitchStreamResponse switchStreamResponse) {
        return new MediaBrokerClient.Offer(switchStreamResponse.getViewId(), switchStreamResponse.getStreamId(), switchStreamResponse.getOffer());
    }
}
