package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.PublishStreamResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The publish request of a MediaBrokerClient, kept apart from it because its request chain is not
 * yet in the build.
 */
public final class MediaBrokerPublish {
    private MediaBrokerPublish() {
    }

    /**
     * Publishes the offer: sends a publishStream request on the client's socket (retried once after
     * a timeout) and emits the broker's response, until the client closes. A null stream id and
     * token ask for a new stream.
     */
    @SuppressWarnings("unchecked")
    public static Observable<PublishStreamResponse> publishStream(MediaBrokerClient client, String offer, boolean audioEnabled, boolean videoEnabled, String streamId, String token, MediaBrokerClient.HakunaIdentity userData) {
        io.reactivex.Single<PublishStreamResponse> response = client.webSocketProvider.observeGet()
                .flatMap(new PublishStreamRequester(client, offer, audioEnabled, videoEnabled, streamId, token, userData))
                .retry(1L, TimeoutErrorFilter.INSTANCE)
                .takeUntil(client.closeSignal)
                .observeOn(Schedulers.io());
        return response.toObservable();
    }
}
