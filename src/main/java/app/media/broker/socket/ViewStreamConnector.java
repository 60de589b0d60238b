package app.media.broker.socket;

public final class ViewStreamConnector<T, R> implements q3.a.d0.j_2<String, q3.a.v> {
    public final ListenStreamCallable this$0;
    public final q3.a.l0.a $viewIdSubject;
    public final j2.y.d.v $missingStreamId;

    public ViewStreamConnector(ListenStreamCallable listenStreamCallable, q3.a.l0.a viewIdSubject, j2.y.d.v missingStreamId) {
        this.this$0 = listenStreamCallable;
        this.$viewIdSubject = viewIdSubject;
        this.$missingStreamId = missingStreamId;
    }

    @Override
    public q3.a.v apply(String streamId) {
        w3.a.a.c.l("listen");
        q3.a.v viewId = this.$viewIdSubject.E();
        q3.a.v mode = this.this$0.modeStream.E();
        // Pairs the view id with the stream mode for SwitchStreamMapper. ViewStreamErrorHandler is
        // attached with this stream id so a missing stream can be recorded.
        q3.a.v viewIdAndMode = q3.a.v.Q(viewId, mode, q3.a.j0.f.a);
        return viewIdAndMode.s(new SwitchStreamMapper<>(this, streamId)).m(new ViewStreamErrorHandler<>(this, streamId));
    }
}
