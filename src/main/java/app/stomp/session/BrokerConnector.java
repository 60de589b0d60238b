package app.stomp.session;

import com.galtedor.bora.api.client.model.BrokerConnectionInfo;

import java.util.concurrent.Executors;

import q3.a.l0.c;

public final class BrokerConnector {
    public final q3.a.p<LoginCredentials> sessions;
    public final q3.a.p<StompClient> clients;
    public final c<j2.j_2<String, Boolean>> subscriptionEvents;
    /**
     * Backed by a single-thread executor, so tasks scheduled here run one at a time, in submission
     * order, on the same thread.
     */
    public final q3.a.u scheduler = q3.a.k0.a.a(Executors.newSingleThreadExecutor());
    public final c<Throwable> errors;

    public static final class LoginCredentials {
        public final String username;
        public final String passcode;

        public LoginCredentials(String username, String passcode) {
            this.username = username;
            this.passcode = passcode;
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

    public BrokerConnector(q3.a.p<BrokerConnectionInfo> connectionInfo) {

        // Must be assigned before the chain below, which reads it.
        this.errors = new c<>();
        q3.a.p clients = connectionInfo.g0(1L).F(new ConnectionInfoMapper<>(this),
                false, Integer.MAX_VALUE).h0(this.errors.z(ErrorRethrower.INSTANCE, q3.a.e0.b.a.d, q3.a.e0.b.a.c, q3.a.e0.b.a.c)).V(1).s0();
        this.clients = clients;
        // For each client, builds a subscription from SubscribeSource with SubscribeErrorMapper,
        // then filters it with NotificationChecker and maps it with FrameToMessageMapper.
        q3.a.p<LoginCredentials> sessions = clients.d0(new q3.a.d0.j_2() {
            @Override
            public Object apply(Object stomp) {
                q3.a.p subscribe = q3.a.p.p(new SubscribeSource<>((StompClient) stomp)).c0(BrokerConnector.this.scheduler).l(new SubscribeErrorMapper<>(BrokerConnector.this));
                return subscribe.
                        y(NotificationChecker.instance).
                        O(FrameToMessageMapper.instance);
            }
        }).U().s0();

        this.sessions = sessions;
        this.subscriptionEvents = new c<>();
    }
}
