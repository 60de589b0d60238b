/*
 * Given the current view id and stream mode, obtains the broker's SDP offer for a stream. It
 * creates a new view when none exists and otherwise asks the broker to switch the existing view.
 * Both requests use the same wrapper: wait for the socket, retry once on an error
 * TimeoutErrorFilter accepts, stop on client close, and deliver on io.
 */
package app.media.broker.socket;

import app.data.optional.Optional;

public final class SwitchStreamMapper<T, R> implements io.reactivex.functions.Function<kotlin.Pair<Optional<String>, MediaBrokerClient.StreamMode>, io.reactivex.Single> {
    public final ViewStreamConnector this$0;
    public final String $streamId;

    public SwitchStreamMapper(ViewStreamConnector viewStreamConnector, String streamId) {
        this.this$0 = viewStreamConnector;
        this.$streamId = streamId;
    }

    @Override
    public io.reactivex.Single apply(kotlin.Pair<Optional<String>, MediaBrokerClient.StreamMode> pair) {
        // The view id comes from ViewStreamConnector's view-id subject, and the mode from the
        // broker's mode stream.
        Optional<String> optional = pair.getFirst();
        MediaBrokerClient.StreamMode streamMode = pair.getSecond();
        String viewId = optional.value;
        io.reactivex.Single remoteOffer;
        // Without a view yet a new one is created, otherwise the existing view switches streams.
        if (viewId == null) {
            Thread.currentThread();
            MediaBrokerClient client = this.this$0.this$0.owner;
            String streamId = this.$streamId;
            // The stream mode is passed only on this branch; the switch request below carries no
            // mode.
            io.reactivex.Single created = client.webSocketProvider.observeGet().flatMap(new CreateViewFlow<>(client, streamId, true, true, streamMode)).retry(1L, TimeoutErrorFilter.INSTANCE).takeUntil(client.closeSignal).observeOn(io.reactivex.schedulers.Schedulers.io());
            io.reactivex.Single offer = created.map(ViewInfoMapper.INSTANCE);
            // ListenConsumer runs on the created offer before it is returned; the switch branch
            // has no such step.
            remoteOffer = offer.doOnSuccess(new ListenConsumer<>(this));
        } else {
            Thread.currentThread();
            MediaBrokerClient client = this.this$0.this$0.owner;
            String streamId = this.$streamId;
            // The true flag becomes SwitchStreamRequester's videoEnabled, so a switched view
            // always requests video.
            io.reactivex.Single switched = client.webSocketProvider.observeGet().flatMap(new SwitchStreamRequester(client, viewId, streamId, true)).retry(1L, TimeoutErrorFilter.INSTANCE).takeUntil(client.closeSignal).observeOn(io.reactivex.schedulers.Schedulers.io());
            // A switch reply becomes an Offer holding the view id, the stream id and the
            // broker's SDP offer.
            remoteOffer = switched.map(SwitchResponseToStreamInfo.INSTANCE);
        }
        return remoteOffer;
    }
}
