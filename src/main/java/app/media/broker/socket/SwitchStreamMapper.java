package app.media.broker.socket;

import app.data.optional.Optional;

/**
 * Maps the view id and stream mode for one stream id to a broker request. An empty view id creates
 * a view, and a present one switches it.
 */
public final class SwitchStreamMapper<T, R> implements q3.a.d0.j_2<j2.j_2<Optional<String>, MediaBrokerClient.StreamMode>, q3.a.v> {
    public final ViewStreamConnector this$0;
    public final String $streamId;

    public SwitchStreamMapper(ViewStreamConnector viewStreamConnector, String streamId) {
        this.this$0 = viewStreamConnector;
        this.$streamId = streamId;
    }

    @Override
    public q3.a.v apply(j2.j_2<Optional<String>, MediaBrokerClient.StreamMode> pair) {
        Optional<String> optional = pair.f;
        MediaBrokerClient.StreamMode streamMode = pair.g;
        String viewId = optional.value;
        q3.a.v remoteOffer;
        // Without a view yet a new one is created, otherwise the existing view switches streams.
        if (viewId == null) {
            w3.a.a.c.l("listen");
            Thread.currentThread();
            MediaBrokerClient client = this.this$0.this$0.config;
            String streamId = this.$streamId;
            // The mode from the pair is passed only when creating a view. A switch request carries
            // no mode.
            q3.a.v created = client.webSocketProvider.observeGet().s(new CreateViewRequester<>(client, streamId, true, true, streamMode)).D(1L, TimeoutErrorFilter.INSTANCE).I(client.closeSignal).z(q3.a.k0.a.c);
            q3.a.v offer = created.y(ViewInfoMapper.INSTANCE);
            remoteOffer = offer.p(new ViewCreatedHandler<>(this));
        } else {
            w3.a.a.c.l("listen");
            Thread.currentThread();
            MediaBrokerClient client = this.this$0.this$0.config;
            String streamId = this.$streamId;
            q3.a.v switched = client.webSocketProvider.observeGet().s(new SwitchStreamRequester<>(client, viewId, streamId, true)).D(1L, TimeoutErrorFilter.INSTANCE).I(client.closeSignal).z(q3.a.k0.a.c);
            // A switch reply becomes a RemoteOffer holding the view id, the stream id and the
            // broker's SDP offer.
            remoteOffer = switched.y(SwitchResponseToStreamInfo.INSTANCE);
        }
        return remoteOffer;
    }
}
