/*
 * Turns a locally created SDP answer into a Completable. The answer is first sent to the broker
 * over the current socket. After that send completes, the view is reconfigured each time the
 * broker's mode stream emits a mode that differs from the previous one. The client, the publisher
 * info and the mode stream all come from the enclosing OfferSessionMapper's broker.
 */
package app.media.broker.socket;

import org.webrtc.SessionDescription;

public final class AnswerStreamCompletable extends kotlin.jvm.internal.Lambda<io.reactivex.Completable> implements kotlin.jvm.functions.Function1<SessionDescription, io.reactivex.Completable> {
    public final OfferSessionMapper this$0;
    public final String $streamId;
    public final String $viewId;

    public AnswerStreamCompletable(OfferSessionMapper listenOfferHandler, String streamId, String viewId) {
        super(1);
        this.this$0 = listenOfferHandler;
        this.$streamId = streamId;
        this.$viewId = viewId;
    }

    @Override
    public io.reactivex.Completable invoke(SessionDescription answer) {
        Thread.currentThread();
        ListenStreamCallable listenStream = this.this$0.broker;
        MediaBrokerClient client = listenStream.owner;
        String streamId = this.$streamId;
        String viewId = this.$viewId;
        MediaBrokerClient.PublisherInfo publisherInfo = listenStream.publisherInfo;
        // observeGet waits for the current socket. A failed send is retried once, and only when
        // TimeoutErrorFilter accepts the error. The send is cut off when the client's close signal
        // fires, and results are delivered on the io scheduler.
        io.reactivex.Single startStream = client.webSocketProvider.observeGet().flatMap(new StartStreamFlow<>(client, viewId, streamId, answer, publisherInfo)).retry(1L, TimeoutErrorFilter.INSTANCE).takeUntil(client.closeSignal).observeOn(io.reactivex.schedulers.Schedulers.io());
        // Sends the answer first, then configures the view for every new stream mode.
        return io.reactivex.Completable.concatArray(startStream.ignoreElement(), this.this$0.broker.modeStream.distinctUntilChanged().switchMapCompletable(new ViewStreamStarter<>(this)));
    }
}
