package app.media.broker.socket;

import unnamed.ErrorToObservableFunction;

public final class RestartEventStreamFactory<T, R> implements q3.a.d0.j_2 {
    public final MediaBrokerClient config;
    public final q3.a.d0.k filter;

    public RestartEventStreamFactory(MediaBrokerClient mediaBrokerClient, q3.a.d0.k filter) {
        this.config = mediaBrokerClient;
        this.filter = filter;
    }

    @Override
    public final Object apply(Object obj) {
        MediaBrokerClient client = this.config;
        // A new chain over the client's messageSubject and errorSubject is built on every apply.
        // The supplied filter decides which messages reach RestartEventMapper.
        q3.a.h events = q3.a.p.P(client.messageSubject, client.errorSubject.F(ErrorToObservableFunction.ZERO, false, Integer.MAX_VALUE))
                .m0(q3.a.b.BUFFER).k(filter).p(new RestartEventMapper<>(this));
        return new q3.a.e0.e.e.h0<>(events);
    }
}
