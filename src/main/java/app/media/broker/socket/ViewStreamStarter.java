package app.media.broker.socket;

public final class ViewStreamStarter<T, R> implements io.reactivex.functions.Function<MediaBrokerClient.StreamMode, io.reactivex.Completable> {
    public final AnswerStreamCompletable this$0;

    public ViewStreamStarter(AnswerStreamCompletable answerStreamCompletable) {
        this.this$0 = answerStreamCompletable;
    }

    @Override
    public io.reactivex.Completable apply(MediaBrokerClient.StreamMode streamMode) {
        Thread.currentThread();
        AnswerStreamCompletable answerStream = this.this$0;
        // Only the view id and the mode vary. The other arguments are fixed at false, false and
        // -1.
        return MediaBrokerClient.startStream$default(answerStream.this$0.this$0.config, answerStream.$viewId, streamMode, false, false, -1L, 12);
    }
}
