/*
 * Starts a StandInServer and a Retrofit LiveRoomApi whose requests carry a bearer token read from
 * the volatile token field. A test switches the acting user by assigning a new token between
 * calls. Each test builds a BrokerConnector from one connection info and listens on a destination
 * through the destination helper, while subscriptionEvents reports channel and subscribed pairs.
 * The tests follow a join and a chat on a room channel, a host dismissing a viewer, and a login
 * the broker refuses.
 */
package app.stomp.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.ApiServiceException;
import app.api.RxCallAdapterFactory;
import app.device.JsonMapperHolder;

import com.galtedor.bora.api.client.model.BrokerConnectionInfo;
import com.galtedor.bora.api.client.model.LiveRoomCreateRequest;
import com.galtedor.bora.api.client.model.LiveRoomEnterResponse;
import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.galtedor.bora.api.client.model.LiveRoomMessageRequest;
import com.galtedor.bora.api.client.model.LiveRoomParticipantListRequest;
import com.galtedor.bora.api.client.model.LiveRoomMessageSentBrokerEvent;
import com.galtedor.bora.api.client.model.LiveRoomParticipantsChangedBrokerEvent;
import com.galtedor.bora.api.client.service.LiveRoomApi;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import standin.server.StandInServer;
import standin.server.State;

/**
 * The room's live channel through the app's own STOMP session classes (BrokerConnector and the
 * subscribe chain DestinationConnector builds), against the server stand-in's broker.
 */
public class StompSessionTest {
    private StandInServer server;
    /**
     * Volatile because the interceptor may read it on a different thread from the test thread that
     * assigns it.
     */
    private volatile String token;
    private LiveRoomApi liveRooms;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // The header is added when each request is sent, so a token assigned after setUp still
        // applies to later calls.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        // The app's Jackson mapper and RxCallAdapterFactory make the API return Rx types and
        // report server errors as ApiServiceException, which errorCode reads.
        liveRooms = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(JacksonConverterFactory.create(JsonMapperHolder.getMapper()))
                .addCallAdapterFactory(new RxCallAdapterFactory())
                .build().create(LiveRoomApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The two sources DestinationConnector.connect merges for one destination. */
    private static Observable<String> destination(BrokerConnector connector, String destination) {
        // The first source passes session messages for this destination, mapped to strings. The
        // second waits for a client, subscribes on the connector's scheduler, keeps only the first
        // result, and then emits through SubscribeMapper. Disposing the merged stream disposes
        // both sources.
        return Observable.mergeArray(
                connector.sessions.filter(new DestinationFilter<>(destination)).map(DestinationMapper.INSTANCE),
                connector.clients.observeOn(connector.scheduler)
                        .switchMapSingle(new SubscribeFunction<>(connector, destination, null))
                        .firstOrError()
                        .flatMapObservable(new SubscribeMapper<>(connector, destination)));
    }

    @Test
    public void chatReachesTheRoomChannelAndDisposingUnsubscribes() throws Exception {
        State state = server.state();
        State.User host = state.addUser("hoster", "Hoster");
        State.User fan = state.addUser("fan", "Fan");
        token = state.newToken(host);
        // The host makes the room, and the response carries the room id and channel name used
        // below.
        LiveRoomEnterResponse made = liveRooms.makeLiveRoom(new LiveRoomCreateRequest("My show", true, false,
                LiveRoomInfo.NO_GUEST, null, null, null, null, null, null)).blockingGet();
        String channel = made.getLiveRoom().getLiveRoomChannelName();

        BrokerConnector connector = new BrokerConnector(Observable.just(
                new BrokerConnectionInfo(server.stompUri(), "hoster", state.newToken(host), null)));
        TestObserver<kotlin.Pair<String, Boolean>> subscribed = connector.subscriptionEvents.test();
        TestObserver<String> room = destination(connector, channel).test();
        // awaitCount polls every 10 ms for up to 10 seconds and returns on timeout without
        // throwing, so the next assertion is what fails if no subscribe happens.
        subscribed.awaitCount(1, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 10_000);
        assertEquals(new kotlin.Pair<>(channel, true), subscribed.values().get(0));

        // From here on, calls act as the fan. Entering yields a participants-changed event and the
        // message yields a message-sent event, so two values are awaited in that order.
        token = state.newToken(fan);
        liveRooms.enterLiveRoom(made.getLiveRoom().getRoomId()).blockingGet();
        liveRooms.sendMessage(made.getLiveRoom().getRoomId(), new LiveRoomMessageRequest("hi host")).blockingAwait();
        room.awaitCount(2, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 10_000);
        room.assertNoErrors();
        // Values arrive as JSON strings and are parsed with the same mapper. The first event lists
        // the fan among the comers.
        assertEquals("fan", JsonMapperHolder.getMapper().readValue(room.values().get(0),
                LiveRoomParticipantsChangedBrokerEvent.class).getComers().get(0).getHakunaId());
        LiveRoomMessageSentBrokerEvent chat = JsonMapperHolder.getMapper().readValue(room.values().get(1),
                LiveRoomMessageSentBrokerEvent.class);
        assertEquals("hi host", chat.getMessage());
        assertEquals("fan", chat.getSenderSimpleUserInfo().getHakunaId());

        // Disposing sends UNSUBSCRIBE with the subscription's id: the broker drops the subscriber.
        room.dispose();
        // The unsubscribe reaches the broker asynchronously, so the subscriber count is polled for
        // up to 5 seconds before it is asserted.
        long until = System.currentTimeMillis() + 5000;
        while (server.broker().subscribers(channel) > 0 && System.currentTimeMillis() < until) Thread.sleep(20);
        assertEquals(0, server.broker().subscribers(channel));
        // The second pair from subscriptionEvents marks the channel as no longer subscribed.
        assertEquals(new kotlin.Pair<>(channel, false), subscribed.values().get(1));
    }

    @Test
    public void aViewerPutOutIsToldOnTheChannelAndMayNotComeBack() throws Exception {
        State state = server.state();
        State.User host = state.addUser("hoster", "Hoster");
        State.User fan = state.addUser("fan", "Fan");
        token = state.newToken(host);
        LiveRoomEnterResponse made = liveRooms.makeLiveRoom(new LiveRoomCreateRequest("My show", true, false,
                LiveRoomInfo.NO_GUEST, null, null, null, null, null, null)).blockingGet();
        long roomId = made.getLiveRoom().getRoomId();
        token = state.newToken(fan);
        // The fan enters before the connector exists, and its participant id is kept to match
        // against the dismissal event.
        String fanParticipantId = liveRooms.enterLiveRoom(roomId).blockingGet().getParticipantId();

        // This connector logs in with the fan's token, so the viewer who gets dismissed is the one
        // listening on the channel.
        BrokerConnector connector = new BrokerConnector(Observable.just(
                new BrokerConnectionInfo(server.stompUri(), "fan", token, null)));
        TestObserver<kotlin.Pair<String, Boolean>> subscribed = connector.subscriptionEvents.test();
        TestObserver<String> room = destination(connector, made.getLiveRoom().getLiveRoomChannelName()).test();
        subscribed.awaitCount(1, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 10_000);

        token = state.newToken(fan);
        // Acting as the fan, dismissing the host's participant fails with error code 30002.
        assertEquals(30002, errorCode(() -> liveRooms.dismissParticipant(roomId, made.getParticipantId()).blockingGet()));
        token = state.newToken(host);
        // The host's dismissal succeeds and returns the dismissed user's info.
        assertEquals("fan", liveRooms.dismissParticipant(roomId, fanParticipantId).blockingGet().getHakunaId());
        room.awaitCount(1, io.reactivex.observers.BaseTestConsumer.TestWaitStrategy.SLEEP_10MS, 10_000);
        LiveRoomParticipantsChangedBrokerEvent event = JsonMapperHolder.getMapper().readValue(room.values().get(0),
                LiveRoomParticipantsChangedBrokerEvent.class);
        assertEquals(fanParticipantId, event.getDismissals().get(0).getParticipantId());
        assertEquals("HOST", event.getDismissedBy());
        // After the dismissal, the room's participant list holds one entry.
        assertEquals(1, liveRooms.listLiveRoomParticipants(roomId, new LiveRoomParticipantListRequest(null, null))
                .blockingGet().getParticipants().size());
        token = state.newToken(fan);
        // Entering again as the fan now fails with code 30028.
        assertEquals(30028, errorCode(() -> liveRooms.enterLiveRoom(roomId).blockingGet()));
        room.dispose();
    }

    @Test
    public void aRefusedLoginEndsTheChannelWithTheBrokersMessage() {
        BrokerConnector connector = new BrokerConnector(Observable.just(
                new BrokerConnectionInfo(server.stompUri(), "nobody", "no-such-token", null)));
        // The broker refuses the unknown token, so the stream ends in an error with no values.
        TestObserver<String> room = destination(connector, "/topic/any").test();
        room.awaitTerminalEvent(20, TimeUnit.SECONDS);
        room.assertNoValues();
        // The broker's message can sit under wrapping exceptions, so the loop walks to the
        // innermost cause before its text is checked.
        Throwable error = room.errors().get(0);
        while (error.getCause() != null) error = error.getCause();
        assertTrue(error.getMessage(), error.getMessage().contains("Could not connect: login failed"));
    }

    /**
     * Runs a call that is expected to fail and returns the server's error code from the
     * ApiServiceException. A call that succeeds ends the test with an AssertionError.
     */
    private static int errorCode(Runnable call) {
        try {
            call.run();
        } catch (ApiServiceException e) {
            return e.errorResponse.getCode();
        }
        throw new AssertionError("no error");
    }
}
