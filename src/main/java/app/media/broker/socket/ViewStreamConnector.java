/*
 * Connects a view to a requested stream id. It takes the current view id and the current stream
 * mode once each, then hands both to SwitchStreamMapper to create or switch the view. When the
 * broker reports the stream as not found, the stream id is recorded in a shared holder.
 */
package app.media.broker.socket;

public final class ViewStreamConnector<T, R> implements io.reactivex.functions.Function<String, io.reactivex.Single> {
    public final ListenStreamCallable this$0;
    public final io.reactivex.subjects.BehaviorSubject $viewIdSubject;
    public final kotlin.jvm.internal.Ref.ObjectRef $missingStreamId;

    public ViewStreamConnector(ListenStreamCallable listenStreamCallable, io.reactivex.subjects.BehaviorSubject viewIdSubject, kotlin.jvm.internal.Ref.ObjectRef missingStreamId) {
        this.this$0 = listenStreamCallable;
        this.$viewIdSubject = viewIdSubject;
        this.$missingStreamId = missingStreamId;
    }

    @Override
    public io.reactivex.Single apply(String streamId) {
        // firstOrError waits for the subject's current value; it fails only if the subject
        // completes without one.
        io.reactivex.Single viewId = this.$viewIdSubject.firstOrError();
        io.reactivex.Single mode = this.this$0.modeStream.firstOrError();
        io.reactivex.Single viewIdAndMode = io.reactivex.Single.zip(viewId, mode, kotlin.Pair::new);
        return viewIdAndMode.flatMap(new SwitchStreamMapper<>(this, streamId)).doOnError(new ViewStreamErrorHandler<>(this, streamId));
    }
}
