/*
 * Exercises polls, dice, roulette and crown experience through the app's Retrofit interfaces
 * against a server started fresh for each test, in a room the host creates in setUp. The
 * interceptor stamps each request with the current token. viewer() charges a new user's diamonds
 * and then leaves the token on that user after entering the room, so later calls run as the last
 * viewer until as() switches. errorCode reduces an ApiServiceException to its server code and
 * fails the test if a call succeeds. Balances and received stars are read directly from the
 * State.User objects the server updates.
 */
package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.api.ApiServiceException;
import app.api.RxCallAdapterFactory;
import app.device.JsonMapperHolder;

import com.galtedor.bora.api.client.model.DicePlayRequest;
import com.galtedor.bora.api.client.model.DiceUpdateRequest;
import com.galtedor.bora.api.client.model.LiveRoomCreateRequest;
import com.galtedor.bora.api.client.model.LiveRoomDicePlayed;
import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.galtedor.bora.api.client.model.LiveRoomRoulettePlayed;
import com.galtedor.bora.api.client.model.PollCreateRequest;
import com.galtedor.bora.api.client.model.PollInfo;
import com.galtedor.bora.api.client.model.PollOptionModel;
import com.galtedor.bora.api.client.model.PollParticipantInfo;
import com.galtedor.bora.api.client.model.PollParticipateRequest;
import com.galtedor.bora.api.client.model.RouletteOptionUpdateRequest;
import com.galtedor.bora.api.client.model.RoulettePlayRequest;
import com.galtedor.bora.api.client.model.RouletteUpdateRequest;
import com.galtedor.bora.api.client.model.UserCrownInfo;
import com.galtedor.bora.api.client.service.CrownApi;
import com.galtedor.bora.api.client.service.DiceApi;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.galtedor.bora.api.client.service.PollApi;
import com.galtedor.bora.api.client.service.RouletteApi;

import java.util.Arrays;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The play center's rules, through the app's own Retrofit interfaces, models and error parsing,
 * against the server stand-in: a poll counts one vote per viewer, dice and roulette results are
 * drawn by the server, and a play fee leaves the player's wallet.
 */
public class PlayCenterAgainstStandInTest {
    private StandInServer server;
    /**
     * Volatile because the interceptor may read it on an OkHttp thread.
     */
    private volatile String token;
    private Retrofit retrofit;
    private State.User host;
    private long roomId;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        retrofit = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(JacksonConverterFactory.create(JsonMapperHolder.getMapper()))
                .addCallAdapterFactory(new RxCallAdapterFactory()).build();
        host = server.state().addUser("host", "Host");
        token = server.state().newToken(host);
        roomId = retrofit.create(LiveRoomApi.class).makeLiveRoom(new LiveRoomCreateRequest("Games", true, false,
                LiveRoomInfo.NO_GUEST, null, null, null, null, null, null)).blockingGet().getLiveRoom().getRoomId();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Diamonds are charged before the token switch and room entry; the token stays on the new
     * viewer afterwards.
     */
    private State.User viewer(String hakunaId, long diamonds) {
        State.User user = server.state().addUser(hakunaId, hakunaId);
        server.state().chargeDiamonds(user, diamonds);
        token = server.state().newToken(user);
        retrofit.create(LiveRoomApi.class).enterLiveRoom(roomId).blockingGet();
        return user;
    }

    private void as(State.User user) {
        token = server.state().newToken(user);
    }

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
    public void pollCountsOneVotePerViewer() {
        PollApi polls = retrofit.create(PollApi.class);
        // Still running as host: an option that is only whitespace makes createPoll fail with
        // 10001.
        assertEquals(10001, errorCode(() -> polls.createPoll(roomId, new PollCreateRequest("Tea?",
                Arrays.asList(new PollOptionModel("Yes"), new PollOptionModel(" ")), null)).blockingGet()));
        long pollId = polls.createPoll(roomId, new PollCreateRequest("Tea?",
                Arrays.asList(new PollOptionModel("Yes"), new PollOptionModel("No")), null)).blockingGet().getPollId();

        State.User a = viewer("a", 0);
        // Option ids here are 1 and 2. Viewer a votes for option 2, and a second vote from a, even
        // for the other option, fails with 210003.
        polls.participatePoll(roomId, new PollParticipateRequest(pollId, 2)).blockingAwait();
        assertEquals(210003, errorCode(() -> polls.participatePoll(roomId, new PollParticipateRequest(pollId, 1)).blockingAwait()));
        viewer("b", 0);
        polls.participatePoll(roomId, new PollParticipateRequest(pollId, 2)).blockingAwait();

        as(a);
        // Read as a: the poll reports a's own choice, 0 votes at index 0 and 2 at index 1, so a
        // and b were each counted once for option 2.
        PollParticipantInfo mine = polls.getPollParticipant(roomId).blockingGet();
        assertEquals(Integer.valueOf(2), mine.getParticipatedOptionId());
        assertEquals(0, mine.getPoll().getOptionList().get(0).getParticipatedCount());
        assertEquals(2, mine.getPoll().getOptionList().get(1).getParticipatedCount());
        assertEquals(2, mine.getPoll().getTotalParticipantCount());

        as(host);
        // Closing returns the poll in STATE_CLOSED. New viewer c then gets 210006 when voting, and
        // after deletePoll the host's participant lookup fails with 210001.
        assertEquals(PollInfo.STATE_CLOSED, polls.closePoll(roomId).blockingGet().getState());
        viewer("c", 0);
        assertEquals(210006, errorCode(() -> polls.participatePoll(roomId, new PollParticipateRequest(pollId, 1)).blockingAwait()));
        as(host);
        polls.deletePoll(roomId).blockingAwait();
        assertEquals(210001, errorCode(() -> polls.getPollParticipant(roomId).blockingGet()));
    }

    @Test
    public void diceRollIsDrawnOncePerPlayAndCostsTheFee() {
        DiceApi dice = retrofit.create(DiceApi.class);
        // The host sets two dice with a fee of 5, and the play request carries the same count and
        // fee.
        dice.updateDice(roomId, new DiceUpdateRequest(2, 5L)).blockingGet();
        State.User player = viewer("player", 7);
        LiveRoomDicePlayed played = dice.playDice(roomId, new DicePlayRequest(2, 5L)).blockingGet();
        assertEquals(2, played.getScoreList().size());
        // Each of the two scores is a die face from 1 to 6.
        for (int score : played.getScoreList()) assertTrue(score >= 1 && score <= 6);
        assertEquals("player", played.getPlayer().getHakunaId());
        // The player starts with 7 diamonds and the fee of 5 leaves 2, while the host's received
        // stars grow by 5. A second play with only 2 left fails with 190002.
        assertEquals(2, player.diamonds);
        assertEquals(5, host.receivedStars);
        assertEquals(190002, errorCode(() -> dice.playDice(roomId, new DicePlayRequest(2, 5L)).blockingGet()));

        // This still runs as the player, whose token is set. The 5 spent shows as 5 exp, with no
        // crown yet and the next crown needing 100.
        UserCrownInfo crown = retrofit.create(CrownApi.class).getMyCrown().blockingGet();
        assertEquals(5, crown.getExp());
        assertNull(crown.getCrown());
        assertEquals(Long.valueOf(100), crown.getNextCrown().getRequiredExp());
    }

    @Test
    public void rouletteStopsOnTheWinningOption() {
        RouletteApi roulettes = retrofit.create(RouletteApi.class);
        // Four options, A to D, at orders 0 to 3, with a fee of 50.
        roulettes.updateRoulette(roomId, new RouletteUpdateRequest(Arrays.asList(new RouletteOptionUpdateRequest("A", 0),
                new RouletteOptionUpdateRequest("B", 1), new RouletteOptionUpdateRequest("C", 2),
                new RouletteOptionUpdateRequest("D", 3)), 50L)).blockingGet();
        State.User poor = viewer("poor", 10);
        // A viewer with 10 diamonds cannot pay the fee of 50 and gets 50002, and the balance stays
        // at 10.
        assertEquals(50002, errorCode(() -> roulettes.playRoulette(roomId, new RoulettePlayRequest(50L)).blockingGet()));
        assertEquals(10, poor.diamonds);

        as(host);
        // The same play made as host succeeds.
        LiveRoomRoulettePlayed played = roulettes.playRoulette(roomId, new RoulettePlayRequest(50L)).blockingGet();
        int order = played.getWinningOptionOrder();
        // The winning order selects the option by position, so order 2 gives "C". The angle is 360
        // minus 90 per order, wrapped: order 0 gives 0, order 1 gives 270 and order 3 gives 90.
        assertEquals("ABCD".substring(order, order + 1), played.getRoulette().getRouletteOptions().get(order).getName());
        assertEquals((360 - order * 90) % 360, played.getDegree());
        // Deleting the roulette right after a play fails with 180002.
        assertEquals(180002, errorCode(() -> roulettes.deleteRoulette(roomId).blockingAwait()));
    }
}
