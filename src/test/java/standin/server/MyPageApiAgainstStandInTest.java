/*
 * Checks profile editing, search, blocking, referral codes and teams by creating the app's
 * Retrofit services over OkHttp against a server started fresh for each test. While token is null
 * the interceptor sends no Authorization header; after as(user) it sends a bearer header. Because
 * the token is read on every request, one Retrofit instance serves every user in a test. Each test
 * creates its users in the server state, switches between them with as and makes blocking calls.
 * error returns the whole ApiServiceException so both its code and its field errors can be
 * checked. Some responses also go through BlockedUsersPageMapper, UnredeemedReferralFilter and
 * RedeemRewardMapper to check their output on real data.
 */
package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.api.ApiServiceException;
import app.api.RxCallAdapterFactory;
import app.data.PagedListLoader;
import app.device.JsonMapperHolder;
import app.profile.premium.BlockedUsersPageMapper;
import app.referral.RedeemRewardMapper;
import app.referral.UnredeemedReferralFilter;

import com.galtedor.bora.api.client.model.ListRequest;
import com.galtedor.bora.api.client.model.ListSearchRequest;
import com.galtedor.bora.api.client.model.ProfileResponse;
import com.galtedor.bora.api.client.model.ProfileUpdateRequest;
import com.galtedor.bora.api.client.model.ReferralCodeCreateRequest;
import com.galtedor.bora.api.client.model.ReferralCodeRedeemRequest;
import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.galtedor.bora.api.client.model.TeamCreateRequest;
import com.galtedor.bora.api.client.model.TeamInfo;
import com.galtedor.bora.api.client.model.TeamInvitationInfo;
import com.galtedor.bora.api.client.model.TeamInvitationRequest;
import com.galtedor.bora.api.client.model.UserReferralCodeInfo;
import com.galtedor.bora.api.client.service.BlockApi;
import com.galtedor.bora.api.client.service.SearchApi;
import com.galtedor.bora.api.client.service.TeamApi;
import com.galtedor.bora.api.client.service.UserApi;

import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * My page, profile, block list, referral and team jobs: the app's own Retrofit interfaces, models,
 * error parsing and mappers against the server stand-in.
 */
@SuppressWarnings("unchecked")
public class MyPageApiAgainstStandInTest {
    private StandInServer server;
    private State state;
    /**
     * Null until as() runs; volatile because the interceptor may read it on another thread.
     */
    private volatile String token;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        state = server.state();
        // A null token sends the request unchanged instead of adding a header built from it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> token == null
                ? chain.proceed(chain.request())
                : chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        retrofit = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(JacksonConverterFactory.create(JsonMapperHolder.getMapper()))
                .addCallAdapterFactory(new RxCallAdapterFactory()).build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void as(State.User user) {
        token = state.newToken(user);
    }

    /**
     * Returns the exception itself rather than its code, so tests can read field errors; a call
     * that succeeds fails the test.
     */
    private static ApiServiceException error(Runnable call) {
        try {
            call.run();
        } catch (ApiServiceException e) {
            return e;
        }
        fail("no error");
        return null;
    }

    /**
     * Sets only display name and status; the other five constructor arguments are null.
     */
    private static ProfileUpdateRequest nameAndStatus(String name, String status) {
        return new ProfileUpdateRequest(name, null, null, status, null, null, null);
    }

    @Test
    public void editedNameShowsOnMyPageAndInSearch() {
        as(state.addUser("mina", "Mina"));
        UserApi users = retrofit.create(UserApi.class);
        users.updateMyProfile(nameAndStatus("Mina Park", "hello")).blockingGet();

        ProfileResponse me = users.getMyProfile().blockingGet();
        assertEquals("Mina Park", me.getDisplayName());
        assertEquals("hello", me.getStatus());
        // The search text "Mina P" is a prefix of the edited name "Mina Park" but not of the
        // original "Mina", so a hit shows the edit reached search.
        List<SimpleUserInfo> found = retrofit.create(SearchApi.class)
                .searchUserByDisplayName(new ListSearchRequest("Mina P", null, null)).blockingGet().getUsers();
        assertEquals("mina", found.get(0).getHakunaId());

        // A name past the limit: 11000 with a maximum-length field error on displayName, which is
        // what ModifyProfileActivity turns into the name-too-long message.
        ApiServiceException e = error(() -> users.updateMyProfile(nameAndStatus("x".repeat(21), null)).blockingGet());
        assertEquals(11000, e.errorResponse.getCode());
        assertEquals("displayName", e.getErrorsByCode("hakuna.error.maximum.length.exceeded").get(0).getField());
        // The rejected update leaves the earlier accepted name in place.
        assertEquals("Mina Park", users.getMyProfile().blockingGet().getDisplayName());
    }

    @Test
    public void blockedUserIsListedAndGoneAfterUnblock() {
        State.User leo = state.addUser("leo", "Leo");
        as(state.addUser("mina", "Mina"));
        BlockApi blocks = retrofit.create(BlockApi.class);
        // blockUser completes with no body; blocking the same user again fails with 40005, and
        // blocking oneself fails with 40006.
        blocks.blockUser("leo").blockingAwait();
        assertEquals(40005, error(() -> blocks.blockUser("leo").blockingAwait()).errorResponse.getCode());
        assertEquals(40006, error(() -> blocks.blockUser("mina").blockingAwait()).errorResponse.getCode());

        // BlockedUsersPageMapper is applied as an Rx map and yields a PagedListLoader.LoadResult,
        // and this cast to it is unchecked. One blocked user on a page of 20 gives hasNext false.
        PagedListLoader.LoadResult<String, SimpleUserInfo> page = (PagedListLoader.LoadResult<String, SimpleUserInfo>)
                blocks.getBlockedUsers(new ListRequest(null, 20)).map(BlockedUsersPageMapper.INSTANCE).blockingGet();
        assertFalse(page.hasNext);
        assertEquals(leo.hakunaId, page.items.get(0).getHakunaId());

        // After unblocking, the list is empty, and unblocking again fails with 40004.
        blocks.cancelBlockedUser("leo").blockingAwait();
        assertTrue(blocks.getBlockedUsers(new ListRequest(null, 20)).blockingGet().getBlockedUsers().isEmpty());
        assertEquals(40004, error(() -> blocks.cancelBlockedUser("leo").blockingAwait()).errorResponse.getCode());
    }

    @Test
    public void referralCodeIsRedeemedOnceForDiamondsOnBothSides() {
        State.User mina = state.addUser("mina", "Mina");
        State.User leo = state.addUser("leo", "Leo");
        UserApi users = retrofit.create(UserApi.class);
        as(mina);
        // Created as mina; the redeem below uses the code value the server returns, not the
        // requested "MINA1".
        String code = users.createUserReferralCode(new ReferralCodeCreateRequest("MINA1")).blockingGet().getReferralCode();

        as(leo);
        // For leo, who has redeemed nothing yet, the filter lets the referral info through and
        // RedeemRewardMapper maps it to the reward amount, which must equal
        // UserApiRoutes.REDEEM_REWARD.
        Object offer = users.getUserReferralCode().filter(UnredeemedReferralFilter.INSTANCE).map(RedeemRewardMapper.INSTANCE).blockingGet();
        assertEquals(UserApiRoutes.REDEEM_REWARD, offer);
        // An unknown code fails with 10001. The valid code then credits REDEEM_REWARD to leo, who
        // redeemed it, and REFER_REWARD to mina, who owns it.
        assertEquals(10001, error(() -> users.redeemUserReferralCode(new ReferralCodeRedeemRequest("NOPE")).blockingAwait()).errorResponse.getCode());
        users.redeemUserReferralCode(new ReferralCodeRedeemRequest(code)).blockingAwait();
        assertEquals(UserApiRoutes.REDEEM_REWARD, leo.diamonds);
        assertEquals(UserApiRoutes.REFER_REWARD, mina.diamonds);
        // Once redeemed, the reward offer is gone and a second redeem fails.
        assertTrue((Boolean) users.getUserReferralCode().filter(UnredeemedReferralFilter.INSTANCE).isEmpty().blockingGet());
        // Only the failure is checked here, not its code; the balance assertion after it shows no
        // second reward was paid.
        error(() -> users.redeemUserReferralCode(new ReferralCodeRedeemRequest(code)).blockingAwait());
        assertEquals(UserApiRoutes.REDEEM_REWARD, leo.diamonds);
    }

    @Test
    public void teamIsCreatedFoundJoinedAndLeft() {
        State.User mina = state.addUser("mina", "Mina");
        State.User leo = state.addUser("leo", "Leo");
        TeamApi teams = retrofit.create(TeamApi.class);
        as(mina);
        // The first symbol from getTeamSymbols is used for every create call in this test.
        long symbolId = teams.getTeamSymbols().blockingGet().getSymbols().get(0).getSymbolId();
        // A blank name gives 110007 and "ElevenChars", 11 characters, gives 110013. "TenChars10",
        // 10 characters, is accepted, and a second team by the same creator then gives 110003.
        assertEquals(110007, error(() -> teams.createTeam(new TeamCreateRequest("  ", symbolId, true, null)).blockingGet()).errorResponse.getCode());
        assertEquals(110013, error(() -> teams.createTeam(new TeamCreateRequest("ElevenChars", symbolId, true, null)).blockingGet()).errorResponse.getCode());
        TeamInfo created = teams.createTeam(new TeamCreateRequest("TenChars10", symbolId, true, "hi")).blockingGet();
        assertEquals(110003, error(() -> teams.createTeam(new TeamCreateRequest("Other", symbolId, true, null)).blockingGet()).errorResponse.getCode());

        // mina, as creator, invites leo by hakunaId; leo can view the team by its id before
        // joining.
        TeamInvitationInfo invitation = teams.sendTeamInvitation(new TeamInvitationRequest("leo")).blockingGet();
        as(leo);
        assertEquals("TenChars10", teams.fetchTeamInfo(created.getTeamId()).blockingGet().getTeamName());
        teams.acceptTeamInvitation(invitation.getInvitationId()).blockingGet();
        // After accepting, the team has two members and leo's own profile shows the team.
        assertEquals(2, teams.getTeamInfo().blockingGet().getMembers().size());
        assertEquals("TenChars10", retrofit.create(UserApi.class).getMyProfile().blockingGet().getTeam().getTeamName());

        // Leaving ends leo's membership, so getTeamInfo for leo then fails with 110002. mina's
        // attempt to leave is refused with 110004, and the team keeps one member.
        teams.leaveTeam(created.getTeamId()).blockingAwait();
        assertEquals(110002, error(() -> teams.getTeamInfo().blockingGet()).errorResponse.getCode());
        as(mina);
        assertEquals(110004, error(() -> teams.leaveTeam(created.getTeamId()).blockingAwait()).errorResponse.getCode());
        assertEquals(1, teams.fetchTeamInfo(created.getTeamId()).blockingGet().getMembers().size());
    }
}
