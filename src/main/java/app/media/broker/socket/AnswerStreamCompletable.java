package app.media.broker.socket;

import org.webrtc.SessionDescription;

/**
 * Handles the local SDP answer for one view. streamId is used only to start the stream, while
 * viewId is also used for mode updates.
 */
public final class AnswerStreamCompletable extends j2.y.d.j_2 implements j2.y.c.l<SessionDescription, q3.a.c> {
    public final ListenOfferHandler this$0;
    public final String $streamId;
    public final String $viewId;

    public AnswerStreamCompletable(ListenOfferHandler listenOfferHandler, String streamId, String viewId) {
        super(1);
        this.this$0 = listenOfferHandler;
        this.$streamId = streamId;
        this.$viewId = viewId;
    }

    @Override
    public q3.a.c invoke(SessionDescription answer) {
        w3.a.a.c.l("listen");
        Thread.currentThread();
        ListenStreamCallable listenStream = this.this$0.this$0;
        MediaBrokerClient client = listenStream.config;
        String streamId = this.$streamId;
        String viewId = this.$viewId;
        MediaBrokerClient.LocalStreamProvider localStreamProvider = listenStream.localStreamProvider;
        // StartStreamFlow takes viewId before streamId, the reverse of this class's constructor
        // order.
        q3.a.v startStream = client.webSocketProvider.observeGet().s(new StartStreamFlow<>(client, viewId, streamId, answer, localStreamProvider)).D(1L, TimeoutErrorFilter.INSTANCE).I(client.closeSignal).z(q3.a.k0.a.c);
        // Sends the answer first, then configures the view for every new stream mode.
        return q3.a.c.m(new q3.a.e0.e.a.o<>(startStream), this.this$0.this$0.modeStream.u().e0(new ViewStreamStarter<>(this)));
    }
}
