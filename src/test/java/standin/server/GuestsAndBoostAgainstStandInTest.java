/*
 * Drives LiveRoomApi over HTTP against a server started fresh for each test, and setUp creates a
 * room owned by host. An OkHttp interceptor reads the volatile token field when each request is
 * sent, so calling as(user) switches identity for all later calls without rebuilding the client.
 * Calls block with blockingGet, and errorCode reduces an ApiServiceException to its server code,
 * failing the test if the call succeeds. The tests check invitation, slot, follower-invite and
 * boost rules from response bodies and from the State.User objects held in the server's state.
 */
package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.api.ApiServiceException;
import app.api.RxCallAdapterFactory;
import app.device.JsonMapperHolder;

import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfo;
import com.galtedor.bora.api.client.model.LiveRoomCreateRequest;
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;
import com.galtedor.bora.api.client.model.LiveRoomGuestPromotionRequest;
import com.galtedor.bora.api.client.model.LiveRoomGuestSettingsChangeRequest;
import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.galtedor.bora.api.client.model.UserLiveBoostInfo;
import com.galtedor.bora.api.client.service.LiveRoomApi;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Guests, follower invites and live boosts through the app's own LiveRoomApi against the server
 * stand-in: an invited viewer takes the slot only by accepting, leaves it when dismissed, and a
 * bought boost costs diamonds the buyer must have.
 */
public class GuestsAndBoostAgainstStandInTest {
    private StandInServer server;
    /**
     * Volatile because the interceptor may read it on an OkHttp thread; it is null until as()
     * first runs, which setUp does before any request.
     */
    private volatile String token;
    private LiveRoomApi api;
    private State.User host;
    private long roomId;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        // Adds the bearer header using whatever token holds at the moment of sending.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        api = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(JacksonConverterFactory.create(JsonMapperHolder.getMapper()))
                .addCallAdapterFactory(new RxCallAdapterFactory()).build().create(LiveRoomApi.class);
        host = server.state().addUser("host", "Host");
        as(host);
        // The room is created as host with guests set to LiveRoomInfo.NO_GUEST; the first test
        // changes this with changeGuestSettings before a viewer's own slot request succeeds.
        roomId = api.makeLiveRoom(new LiveRoomCreateRequest("Guests", true, false,
                LiveRoomInfo.NO_GUEST, null, null, null, null, null, null)).blockingGet().getLiveRoom().getRoomId();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void as(State.User user) {
        token = server.state().newToken(user);
    }

    /**
     * Registers a user, switches the token to them and enters the room; the token stays on this
     * user, so callers must switch back with as(host) before host-only calls.
     */
    private State.User viewer(String hakunaId) {
        State.User user = server.state().addUser(hakunaId, hakunaId);
        as(user);
        api.enterLiveRoom(roomId).blockingGet();
        return user;
    }

    /**
     * Returns the code from the ApiServiceException thrown by the blocking call; fail throws when
     * the call succeeds, so the trailing return 0 never reaches an assertion.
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
    public void invitedViewerTakesTheSlotOnlyByAccepting() {
        State.User guest = viewer("guest");
        State.User other = viewer("other");
        as(host);
        LiveRoomGuestInvitationStatusInfo invited = api.inviteLiveRoomGuest(roomId, String.valueOf(guest.userId)).blockingGet();
        // The first invitee is put in slot 2, and after accepting appears at index 1 of the
        // publisher slot list, so slot numbers count from 1.
        long invitationId = invited.getInvitations().get(0).getInvitationId();
        assertEquals(2, invited.getInvitations().get(0).getSlot());

        as(other);
        // Only the invited user may accept: another viewer using the same invitation id is refused
        // with 10005.
        assertEquals(10005, errorCode(() -> api.acceptGuestInvitation(roomId, invitationId).blockingGet()));
        as(guest);
        LiveRoomPublisherSlotStatusInfo slots = api.acceptGuestInvitation(roomId, invitationId).blockingGet();
        assertEquals(2, slots.getPublisherSlots().size());
        assertEquals("guest", slots.getPublisherSlots().get(1).getParticipant().getHakunaId());

        as(other);
        // With the initial guest setting, other's request for slot 2 is refused with 10002; after
        // the host switches to THREE_GUEST, a request for slot 3 succeeds and the list grows to
        // three.
        assertEquals(10002, errorCode(() -> api.requestLiveRoomGuest(roomId, new LiveRoomGuestPromotionRequest(2)).blockingGet()));
        as(host);
        api.changeGuestSettings(roomId, new LiveRoomGuestSettingsChangeRequest(true, LiveRoomInfo.THREE_GUEST)).blockingGet();
        as(other);
        assertEquals(3, api.requestLiveRoomGuest(roomId, new LiveRoomGuestPromotionRequest(3)).blockingGet().getPublisherSlots().size());

        as(host);
        // Dismissal by the host and leaving by the guest each remove one entry, taking the count
        // from 3 to 2 to 1.
        assertEquals(2, api.dismissLiveRoomGuest(roomId, String.valueOf(guest.userId)).blockingGet().getPublisherSlots().size());
        as(other);
        assertEquals(1, api.leaveLiveRoomGuest(roomId).blockingGet().getPublisherSlots().size());
    }

    @Test
    public void followerIsInvitedAndBoostIsBoughtWithDiamonds() {
        // The fan never enters the room; following the host is enough to appear in the host's
        // follower invite list.
        State.User fan = server.state().addUser("fan", "Fan");
        server.state().follow(fan.userId, host.userId);
        as(host);
        // Before the invite the follower is not flagged; inviteFollower returns the same record
        // with alreadyInvited set.
        assertFalse(api.listFollowerInviteAvailability(roomId, null, null).blockingGet().getFollowers().get(0).getAlreadyInvited());
        FollowerInviteAvailabilityInfo invited = api.inviteFollower(roomId, fan.userId).blockingGet();
        assertTrue(invited.getAlreadyInvited());

        // Buying with no diamonds fails with 50002. After charging 350 the purchase leaves 50, so
        // one boost costs 300, and the bought item is used at once, leaving 0 consumables and one
        // active boost.
        assertEquals(50002, errorCode(() -> api.purchaseAndUseLiveBoost(roomId).blockingGet()));
        server.state().chargeDiamonds(host, 350);
        UserLiveBoostInfo boosted = api.purchaseAndUseLiveBoost(roomId).blockingGet();
        assertEquals(50, host.diamonds);
        assertEquals(0, boosted.getConsumableCount());
        assertEquals(1, boosted.getLiveBoostStatus().getActiveBoostCount());
        // With no consumable left, useLiveBoost on its own is refused with 10002.
        assertEquals(10002, errorCode(() -> api.useLiveBoost(roomId).blockingGet()));
    }
}
