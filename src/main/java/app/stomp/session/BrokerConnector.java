/*
 * Builds the shared reactive streams of one broker connection. The first BrokerConnectionInfo is
 * turned into a connected StompClient, and each client is switched into a stream of
 * LoginCredentials produced by SubscribeSource and the mappers that follow it. Anything pushed
 * into errors ends the client stream with that Throwable.
 */
package app.stomp.session;

import com.galtedor.bora.api.client.model.BrokerConnectionInfo;

import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public final class BrokerConnector {
    public final Observable<LoginCredentials> sessions;
    public final Observable<StompClient> clients;
    public final PublishSubject<kotlin.Pair<String, Boolean>> subscriptionEvents;
    /**
     * One thread runs connecting, subscribing and disconnecting in turn, so these blocking steps
     * never overlap.
     */
    public final Scheduler scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    public final PublishSubject<Throwable> errors;

    public static final class LoginCredentials {
        public final String destination;
        public final String body;

        public LoginCredentials(String destination, String body) {
            this.destination = destination;
            this.body = body;
        }
    }

    public static final class StompSession {
        public final StompClient client;
        public final String id;

        public StompSession(StompClient client, String id) {
            this.client = client;
            this.id = id;
        }
    }

    public BrokerConnector(Observable<BrokerConnectionInfo> connectionInfo) {

        this.errors = PublishSubject.create();
        // Pushing a Throwable into errors makes ErrorRethrower throw it, so takeUntil ends the
        // stream with that error. replay(1).refCount() hands the latest client to each new
        // subscriber and disposes the connection when the last one leaves.
        Observable<StompClient> clients = connectionInfo.take(1L).flatMap(new ConnectionInfoMapper<>(this),
                false, Integer.MAX_VALUE).takeUntil(this.errors.doOnNext(ErrorRethrower.INSTANCE)).replay(1).refCount();
        this.clients = clients;
        Observable<LoginCredentials> sessions = clients.switchMap(new io.reactivex.functions.Function<StompClient, Observable<LoginCredentials>>() {
            @Override
            public Observable<LoginCredentials> apply(StompClient stomp) {
                Observable subscribe = Observable.create(new SubscribeSource<>(stomp)).subscribeOn(BrokerConnector.this.scheduler).concatMap(new SubscribeErrorMapper<>(BrokerConnector.this));
                return subscribe.
                        doOnEach(NotificationChecker.INSTANCE).
                        map(FrameToMessageMapper.INSTANCE);
            }
        }).publish().refCount();

        this.sessions = sessions;
        // Receives (destination, TRUE) pairs from SubscribeAckHandler once the broker acknowledges
        // a SUBSCRIBE.
        this.subscriptionEvents = PublishSubject.create();
    }
}
