package app.media.broker.socket;

import org.webrtc.SessionDescription;

/**
 * Handles the local SDP answer for one view. streamId is used only to start the stream, while
 * viewId is also used for mode updates.
 */
public final class AnswerStreamCompletable extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<SessionDescription, io.reactivex.Completable> {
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
    public io.reactivex.Completable invoke(SessionDescription answer) {
        Thread.currentThread();
        ListenStreamCallable listenStream = this.this$0.this$0;
        MediaBrokerClient client = listenStream.config;
        String streamId = this.$streamId;
        String viewId = this.$viewId;
        MediaBrokerClient.LocalStreamProvider localStreamProvider = listenStream.localStreamProvider;
        // StartStreamFlow takes viewId before streamId, the reverse of this class's constructor
        // order.
        io.reactivex.Single startStream = client.webSocketProvider.observeGet().s(new StartStreamFlow<>(client, viewId, streamId, answer, localStreamProvider)).D(1L, TimeoutErrorFilter.INSTANCE).I(client.closeSignal).z(io.reactivex.schedulers.Schedulers.c);
        // Sends the answer first, then configures the view for every new stream mode.
        return io.reactivex.Completable.m(new q3.a.e0.e.a.o<>(startStream), this.this$0.this$0.modeStream.u().e0(new ViewStreamStarter<>(this)));
    }
}
