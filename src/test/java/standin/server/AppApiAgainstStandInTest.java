/*
 * Tests the app's own Retrofit service interfaces, Jackson mapper and Rx call adapter against a
 * fresh StandInServer, which is started and seeded with demo data before each test and stopped
 * after it. Every call goes through one OkHttp client whose interceptor adds a Bearer header from
 * the token field. A test therefore switches the acting user just by assigning token, and while
 * token is null requests go out without Authorization. Failed calls reach the test as
 * ApiServiceException, and errorCode turns one into the numeric code the app reads. One test also
 * speaks raw STOMP over a socket to the server's broker, to see the events that the REST calls
 * publish.
 */
package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.api.ApiServiceException;
import app.api.RxCallAdapterFactory;
import app.device.JsonMapperHolder;

import com.galtedor.bora.api.client.model.AppVersionInfo;
import com.galtedor.bora.api.client.model.DiamondGiftRequest;
import com.galtedor.bora.api.client.model.DiamondGiftResponse;
import com.galtedor.bora.api.client.model.LiveRoomCameraStateChangeRequest;
import com.galtedor.bora.api.client.model.LiveRoomCreateRequest;
import com.galtedor.bora.api.client.model.LiveRoomUpdateRequest;
import com.galtedor.bora.api.client.model.LiveRoomEnterResponse;
import com.galtedor.bora.api.client.model.LiveRoomMessageRequest;
import com.galtedor.bora.api.client.model.LiveRoomMessageSentBrokerEvent;
import com.galtedor.bora.api.client.model.FriendshipCreateRequest;
import com.galtedor.bora.api.client.model.GoogleLoginRequest;
import com.galtedor.bora.api.client.model.ListRequest;
import com.galtedor.bora.api.client.model.LiveRoomAbuseReportRequest;
import com.galtedor.bora.api.client.model.LiveRoomAbuseWarningRequest;
import com.galtedor.bora.api.client.model.ListSearchRequest;
import com.galtedor.bora.api.client.model.GoogleSignupRequest;
import com.galtedor.bora.api.client.model.IntegratedRankingResponse;
import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.galtedor.bora.api.client.model.LiveRoomInfoListResponse;
import com.galtedor.bora.api.client.model.LiveRoomSearchCondition;
import com.galtedor.bora.api.client.model.LiveRoomSimpleSearchCondition;
import com.galtedor.bora.api.client.model.LocalizedKeyword;
import com.galtedor.bora.api.client.model.LoginResponse;
import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.UserInfo;
import com.galtedor.bora.api.client.model.VisitorLoginRequest;
import com.galtedor.bora.api.client.service.FaceBeautyApi;
import com.galtedor.bora.api.client.service.FriendApi;
import com.galtedor.bora.api.client.service.HakunaApi;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.galtedor.bora.api.client.service.LoginApi;
import com.galtedor.bora.api.client.service.RankingApi;
import com.galtedor.bora.api.client.service.RecommendApi;
import com.galtedor.bora.api.client.service.ReportApi;
import com.galtedor.bora.api.client.service.SearchApi;
import com.galtedor.bora.api.client.service.UserApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The app's own Retrofit interfaces, model classes, JSON mapper and error parsing, against the
 * server stand-in: the paths, bodies and answers fit, and errors carry the codes the app reads.
 */
public class AppApiAgainstStandInTest {
    private StandInServer server;
    /**
     * volatile because the interceptor may read it on a different thread from the test thread that
     * assigns it.
     */
    private volatile String token;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        server.seedDemo();
        // Reads token on every request, so an assignment takes effect on the next call without
        // rebuilding the client.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> token == null
                ? chain.proceed(chain.request())
                : chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        // Uses the app's own JSON mapper, so models serialize as they do in the app. Services
        // return Rx types that the tests wait on with blockingGet or blockingAwait.
        retrofit = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(JacksonConverterFactory.create(JsonMapperHolder.getMapper()))
                .addCallAdapterFactory(new RxCallAdapterFactory()).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Expects the call to fail with ApiServiceException and returns the code from its error
     * response. If the call succeeds, fail throws and the test fails, so the final return is never
     * reached. Any other exception propagates unchanged.
     */
    private static int errorCode(Runnable call) {
        try {
            call.run();
        } catch (ApiServiceException e) {
            return e.errorResponse.getCode();
        }
        fail("no error");
        return 0;
    }

    @Test
    public void visitorStartsAndBrowses() {
        HakunaApi hakuna = retrofit.create(HakunaApi.class);
        LiveRoomApi liveRooms = retrofit.create(LiveRoomApi.class);
        // Sets the minimum version code to 3 first, so the version answer can be checked against
        // it.
        server.state().setMinVersion(3, "3.0.0");
        AppVersionInfo version = hakuna.getVersion().blockingGet();
        assertEquals(3, version.getMinVersion().getCode());

        // token is still null here, so this featured search goes out without Authorization and is
        // refused with 10006.
        assertEquals(10006, errorCode(() -> liveRooms.searchFeaturedLiveRooms(new LiveRoomSearchCondition(), null, null).blockingGet()));

        LoginResponse login = retrofit.create(LoginApi.class).visitorLogin(new VisitorLoginRequest("KR")).blockingGet();
        // The login answer carries the broker URI, the region and a token. Storing the token makes
        // every later call in this test act as this visitor.
        assertEquals(server.stompUri(), login.getStompBrokerConnectionInfo().getUri());
        assertEquals("KR", login.getRegion());
        token = login.getToken();

        // With page size 2 and 3 featured rooms, the first page holds 2 rooms and a cursor with
        // total 3 and a next value. Passing that next value returns the last 1 room and a null
        // next, which ends the listing.
        LiveRoomInfoListResponse featured = liveRooms.searchFeaturedLiveRooms(new LiveRoomSearchCondition(), null, 2).blockingGet();
        assertEquals(2, featured.getRooms().size());
        assertEquals(3, featured.getCursor().getTotal());
        LiveRoomInfoListResponse rest = liveRooms.searchFeaturedLiveRooms(new LiveRoomSearchCondition(), featured.getCursor().getNext(), 2).blockingGet();
        assertEquals(1, rest.getRooms().size());
        assertNull(rest.getCursor().getNext());

        // The seeded demo data has exactly one room for this search, hosted by Mina.
        List<LiveRoomInfo> korean = liveRooms.searchLiveRoomsByCountry(new LiveRoomSimpleSearchCondition(), null, null).blockingGet().getRooms();
        assertEquals(1, korean.size());
        assertEquals("Mina", korean.get(0).getHostDisplayName());
        assertTrue(liveRooms.searchFollowingHostLiveRooms(new LiveRoomSearchCondition(), null, null).blockingGet().getRooms().isEmpty());
        List<LocalizedKeyword> keywords = liveRooms.getTopLiveRoomKeywords().blockingGet();
        assertEquals(3, keywords.size());
        assertEquals(3, retrofit.create(RecommendApi.class).getLiveRoomRecommendation(new LiveRoomSimpleSearchCondition(), null, null).blockingGet().getRooms().size());
        assertEquals(1, hakuna.getBanners().blockingGet().getBanners().size());

        IntegratedRankingResponse top = retrofit.create(RankingApi.class).getTopRankingUsersAndTeam().blockingGet();
        assertEquals("mina", top.getStar().getAlltime().getHakunaId());

        UserApi users = retrofit.create(UserApi.class);
        // getMyProfile finds the user from the token, so it returns the visitor who just logged
        // in.
        ProfileResponse me = users.getMyProfile().blockingGet();
        assertEquals(login.getHakunaId(), me.getHakunaId());
        UserInfo mina = users.getUserInfo("mina").blockingGet();
        assertFalse(mina.getFollowing());
        assertEquals("ana", retrofit.create(SearchApi.class).searchUserByDisplayName(new ListSearchRequest("an", null, null))
                .blockingGet().getUsers().get(0).getHakunaId());

        assertEquals(10005, errorCode(() -> retrofit.create(FaceBeautyApi.class).getUlSeeLibraryKey().blockingGet()));
    }

    @Test
    public void hostedRoomIsListedEnteredChattedAndGiftedIn() throws Exception {
        State state = server.state();
        // Users are added straight into the server state. The fan is charged 150 diamonds, which
        // the gift below brings down to 50.
        State.User host = state.addUser("hoster", "Hoster");
        State.User fan = state.addUser("fan", "Fan");
        state.chargeDiamonds(fan, 150);
        LiveRoomApi liveRooms = retrofit.create(LiveRoomApi.class);

        // Tokens come from the state instead of a login, so the test switches between host and fan
        // by reassigning token.
        token = state.newToken(host);
        LiveRoomEnterResponse made = liveRooms.makeLiveRoom(new LiveRoomCreateRequest("My show", true, false,
                LiveRoomInfo.NO_GUEST, null, "talk", "Welcome!", null, null, null)).blockingGet();
        long roomId = made.getLiveRoom().getRoomId();
        // A second room by the same host is refused with 30001 while the first one exists.
        assertEquals(30001, errorCode(() -> liveRooms.makeLiveRoom(new LiveRoomCreateRequest("Again", true, false,
                LiveRoomInfo.NO_GUEST, null, null, null, null, null, null)).blockingGet()));

        token = state.newToken(fan);
        boolean listed = false;
        // Page size 50, so the new room is among the returned featured rooms along with the seeded
        // ones.
        for (LiveRoomInfo r : liveRooms.searchFeaturedLiveRooms(new LiveRoomSearchCondition(), null, 50).blockingGet().getRooms()) {
            listed |= r.getRoomId() == roomId && r.getName().equals("My show");
        }
        assertTrue(listed);

        // A raw socket to the broker's port acts as a STOMP client. The 10 s read timeout makes a
        // missing frame fail the test instead of hanging it.
        try (Socket s = new Socket("127.0.0.1", server.broker().port())) {
            s.setSoTimeout(10000);
            OutputStream out = s.getOutputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            // CONNECT and SUBSCRIBE are sent together, each ended by a NUL. The receipt header
            // makes the broker answer with RECEIPT, so after the two reads the subscription is
            // known to be active before any REST call publishes to it.
            out.write(("CONNECT\naccept-version:1.1\nlogin:hoster\npasscode:" + state.newToken(host) + "\n\n\0"
                    + "SUBSCRIBE\ndestination:" + made.getLiveRoom().getLiveRoomChannelName() + "\nid:1\nreceipt:r\n\n\0")
                    .getBytes(StandardCharsets.UTF_8));
            out.flush();
            assertTrue(frame(in).startsWith("CONNECTED"));
            assertTrue(frame(in).startsWith("RECEIPT"));

            // Entering as the fan brings watching to 1 and publishes a participants-changed event
            // on the room channel.
            LiveRoomEnterResponse entered = liveRooms.enterLiveRoom(roomId).blockingGet();
            assertEquals(1, entered.getLiveRoom().getWatching());
            assertTrue(frame(in).contains("LiveRoomParticipantsChangedBrokerEvent"));

            liveRooms.sendMessage(roomId, new LiveRoomMessageRequest("hi host")).blockingAwait();
            String chat = frame(in);
            // The frame body starts after the first blank line, which ends the headers. It is
            // parsed with the app's mapper into the app's own event model.
            LiveRoomMessageSentBrokerEvent event = JsonMapperHolder.getMapper().readValue(
                    chat.substring(chat.indexOf("\n\n") + 2), LiveRoomMessageSentBrokerEvent.class);
            assertEquals("hi host", event.getMessage());
            assertEquals("fan", event.getSenderSimpleUserInfo().getHakunaId());

            String hostParticipant = made.getParticipantId();
            // The cake costs 100 of the fan's 150 diamonds, leaving 50, and the host's received
            // stars go up by 100.
            DiamondGiftResponse paid = liveRooms.sendGift(roomId, hostParticipant, new DiamondGiftRequest("cake", null)).blockingGet();
            assertEquals(50, paid.getDiamonds());
            assertEquals(100, host.receivedStars);
            assertTrue(frame(in).contains("LiveRoomGiftSentBrokerEvent"));
            // A second cake needs 100 but only 50 remain, so it fails with 50002 and the profile
            // still shows 50.
            assertEquals(50002, errorCode(() -> liveRooms.sendGift(roomId, hostParticipant, new DiamondGiftRequest("cake", null)).blockingGet()));
            assertEquals(50, retrofit.create(UserApi.class).getMyProfile().blockingGet().getDiamonds());

            // Back to the host, who updates the room name and camera state; each change is
            // published on the subscribed channel.
            token = state.newToken(host);
            assertEquals("Renamed", liveRooms.updateLiveRoom(roomId, new LiveRoomUpdateRequest("Renamed", null, null, null)).blockingGet().getName());
            assertTrue(frame(in).contains("\"name\":\"Renamed\""));
            liveRooms.changeCameraState(roomId, new LiveRoomCameraStateChangeRequest(false)).blockingAwait();
            String slots = frame(in);
            // Turning the camera off is published as a publisher-slot status event with cameraOn
            // false.
            assertTrue(slots.contains("LiveRoomPublisherSlotStatusChangedBrokerEvent") && slots.contains("\"cameraOn\":false"));
        }
    }

    @Test
    public void googleUserSignsUpThenLogsIn() {
        LoginApi login = retrofit.create(LoginApi.class);
        // Google login with an account id that has not signed up fails with 20002.
        assertEquals(20002, errorCode(() -> login.loginByGoogle(new GoogleLoginRequest("g-1", "t", null, null, null, null)).blockingGet()));
        LoginResponse signedUp = login.signupByGoogle(new GoogleSignupRequest("g-1", "t", "Gina", 1995, "FEMALE",
                null, null, "BR", null, null, null)).blockingGet();
        assertEquals("BR", signedUp.getRegion());
        assertEquals(signedUp.getHakunaId(), login.loginByGoogle(new GoogleLoginRequest("g-1", "t", null, null, null, null)).blockingGet().getHakunaId());
        // Signing up again with the same Google id fails with 21000.
        assertEquals(21000, errorCode(() -> login.signupByGoogle(new GoogleSignupRequest("g-1", "t", "Gina", 1995, "FEMALE",
                null, null, null, null, null, null)).blockingGet()));
        // A birth year ten years before the current one is refused with 20005. The year comes from
        // the clock, so the age stays ten whenever the test runs.
        assertEquals(20005, errorCode(() -> login.signupByGoogle(new GoogleSignupRequest("g-2", "t", "Kid", java.time.Year.now().getValue() - 10,
                "MALE", null, null, null, null, null, null)).blockingGet()));
    }

    @Test
    public void followedHostsRoomIsOnTheFollowingTab() {
        State state = server.state();
        State.User me = state.addUser("me", "Me");
        token = state.newToken(me);
        FriendApi friends = retrofit.create(FriendApi.class);
        LiveRoomApi liveRooms = retrofit.create(LiveRoomApi.class);
        assertTrue(friends.followUser(new FriendshipCreateRequest("leo", null)).blockingGet().getFollowing());
        // Following leo a second time fails with 40003.
        assertEquals(40003, errorCode(() -> friends.followUser(new FriendshipCreateRequest("leo", null)).blockingGet()));
        // Leo's seeded room is the only room of a followed host. After the unfollow, the same
        // search comes back empty.
        List<LiveRoomInfo> following = liveRooms.searchFollowingHostLiveRooms(new LiveRoomSearchCondition(), null, null).blockingGet().getRooms();
        assertEquals(1, following.size());
        assertEquals("Leo", following.get(0).getHostDisplayName());
        assertEquals("leo", friends.getFollowing(new ListRequest(null, null)).blockingGet().getFriends().get(0).getHakunaId());
        assertFalse(friends.unfollowUser("leo").blockingGet().getFollowing());
        assertTrue(liveRooms.searchFollowingHostLiveRooms(new LiveRoomSearchCondition(), null, null).blockingGet().getRooms().isEmpty());

        ReportApi reports = retrofit.create(ReportApi.class);
        reports.reportAbuser(new LiveRoomAbuseReportRequest("SPAM", "leo", null, null, null, null, "spam", null)).blockingAwait();
        // The report is stored in the server state's reports list.
        assertEquals(1, state.reports.size());
        // warnAbuser, called as this ordinary user, is refused with 10005.
        assertEquals(10005, errorCode(() -> reports.warnAbuser(new LiveRoomAbuseWarningRequest("SPAM", state.userByHakunaId("leo").userId)).blockingAwait()));
    }

    /** One STOMP frame, up to its NUL, without the newlines before it. */
    static String frame(BufferedReader in) throws Exception {
        StringBuilder b = new StringBuilder();
        int c;
        // Reads characters up to the NUL that ends a STOMP frame, or up to the end of the stream.
        // Line breaks before the first character are skipped, since STOMP lets end-of-line
        // heart-beats come between frames. For example, "\nMESSAGE\n...\0" gives "MESSAGE\n...".
        while ((c = in.read()) != 0 && c != -1) {
            if (b.length() == 0 && (c == '\n' || c == '\r')) continue;
            b.append((char) c);
        }
        return b.toString();
    }
}
