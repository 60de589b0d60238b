/*
 * Ignores its input and returns an Observable of RestartNeededEvent values: the client's message
 * subject is merged with its error subject, each error being re-raised so the merged stream fails,
 * then filtered by the predicate and mapped.
 */
package app.media.broker.socket;

public final class RestartEventStreamFactory<T, R> implements io.reactivex.functions.Function {
    public final MediaBrokerClient client;
    public final io.reactivex.functions.Predicate filter;

    public RestartEventStreamFactory(MediaBrokerClient mediaBrokerClient, io.reactivex.functions.Predicate filter) {
        this.client = mediaBrokerClient;
        this.filter = filter;
    }

    @Override
    public final Object apply(Object obj) {
        // BUFFER backpressure keeps merged items in an unbounded queue until they are requested,
        // so a slow filter or mapper never drops a message.
        io.reactivex.Flowable events = io.reactivex.Observable.merge(client.messageSubject, client.errorSubject.flatMap(ErrorPropagator.INSTANCE))
                .toFlowable(io.reactivex.BackpressureStrategy.BUFFER).filter(filter).map(new RestartEventMapper<>(this));
        return io.reactivex.Observable.fromPublisher(events);
    }
}
