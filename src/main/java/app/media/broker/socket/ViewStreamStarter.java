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
        // Only the view id and the mode vary: audio and video play, no preferred substream (-1).
        return MediaBrokerClient.configureView(answerStream.this$0.broker.owner, answerStream.$viewId, streamMode, true, true, -1L);
    }
}
