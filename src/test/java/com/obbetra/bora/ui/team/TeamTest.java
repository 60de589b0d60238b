package com.obbetra.bora.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.main.mypage.MyPageTest;
import com.obbetra.bora.ui.notification.NotifyJobsTest;

import app.feature.streams.ProfileCache;

import standin.server.StandInServer;
import standin.server.State;
import standin.server.TeamApiRoutes;

/** Teams from my page: create one with a symbol; the server refuses an empty or too long name. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TeamTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.serve();
        // MyPageTest's static server field is pointed at this same instance, because these tests
        // use its helpers.
        MyPageTest.server = server;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Earlier test classes in this JVM may leave a session behind: each test starts logged out. */
    @Before
    public void logOutFirst() {
        new MyPageTest().logOut();
    }

    @After
    public void logOut() {
        new MyPageTest().logOut();
        // the three demo users lead and join teams test by test
        synchronized (server.state()) {
            // Cleared while holding the state's lock, the same lock team() and invite() take while
            // they edit it.
            server.state().teams.clear();
        }
    }

    /** My page, team, create: the form with this name and the first symbol, then confirmed. */
    static TeamActivity createTeam(String name) {
        MainActivity main = MyPageTest.openMyPage();
        // The team screen is opened from the row on my page.
        MyPageTest.tap(main, R.id.team);
        TeamActivity team = MyPageTest.next(main, TeamActivity.class);
        // the create button waits for the profile (a restriction on creating teams would be in it)
        for (int i = 0; i < 50 && ProfileCache.INSTANCE.getProfile() == null; i++) Phone.settle(100);
        // a profile load that raced the last test's logout is asked for again, as a refresh would
        if (ProfileCache.INSTANCE.getProfile() == null) ProfileCache.INSTANCE.observeProfile(true).subscribe(p -> { }, e -> { });
        // A second wait of up to 100 settles of 100 ms for the profile requested again just above.
        for (int i = 0; i < 100 && ProfileCache.INSTANCE.getProfile() == null; i++) Phone.settle(100);
        MyPageTest.tap(team, R.id.action_button);
        // The action button opens the form after a delay, so this waits up to 50 settles for the
        // name field.
        for (int i = 0; i < 50 && team.findViewById(R.id.team_name) == null; i++) Phone.settle(100);
        ((EditText) team.findViewById(R.id.team_name)).setText(name);
        assertTrue(team.findViewById(R.id.icon_image).isShown());
        MyPageTest.tap(team, R.id.icon_image);
        RecyclerView symbols = team.findViewById(R.id.recycler_view);
        // Picks the first symbol row; the creation test expects symbolId 1 from it.
        symbols.getChildAt(0).performClick();
        Phone.settle(300);
        // the symbol list's title action keeps the pick and goes back to the form
        team.getSupportFragmentManager().findFragmentByTag("SymbolListFragment").getView()
                .findViewById(R.id.action_view).performClick();
        Phone.settle(500);
        // Submitting the form opens the confirm dialog in UpdateTeamFragment's child fragment
        // manager, which is where it is looked up next.
        team.getSupportFragmentManager().findFragmentByTag("UpdateTeamFragment").getView()
                .findViewById(R.id.action_view).performClick();
        Phone.settle(500);
        CreateTeamConfirmDialogFragment confirm = (CreateTeamConfirmDialogFragment) team.getSupportFragmentManager()
                .findFragmentByTag("UpdateTeamFragment").getChildFragmentManager().findFragmentByTag("CreateTeamConfirmDialogFragment");
        // The confirm button sends the create request; the refusal tests expect no team
        // afterwards, and a too-long name must also leave a toast.
        confirm.getView().findViewById(R.id.confirm_button).performClick();
        Phone.settle(1500);
        return team;
    }

    static TeamApiRoutes.Team teamOf(State.User user) {
        // Returns the first team whose members include the user, or null when there is none, which
        // the refusal tests assert.
        for (TeamApiRoutes.Team t : server.state().teams.values()) if (t.members.containsKey(user.userId)) return t;
        return null;
    }

    @Test
    public void aCreatedTeamIsFoundByItsIdWithItsSymbol() throws Exception {
        State.User ana = MyPageTest.logIn("ana");
        createTeam("Speedrun");
        TeamApiRoutes.Team team = teamOf(ana);
        assertNotNull(team);
        assertEquals("Speedrun", server.state().teams.get(team.teamId).name);
        assertEquals(1, team.symbolId);
    }

    @Test
    public void aTeamNameTooLongIsRefused() throws Exception {
        State.User leo = MyPageTest.logIn("leo");
        // The eleven-letter name must be refused, with the too-long toast as the latest one shown.
        createTeam("ABCDEFGHIJK");
        assertNull(teamOf(leo));
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.toast_create_team_name_too_long), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyTeamNameIsRefused() throws Exception {
        State.User mina = MyPageTest.logIn("mina");
        // A name of only spaces counts as empty, so no team is created for her.
        createTeam("   ");
        assertNull(teamOf(mina));
    }

    /** A team the leader made on the server stand-in. */
    static TeamApiRoutes.Team team(State.User leader, String name) {
        // Ids come from the state's nextId; the leader becomes a member, with a fresh id as the
        // value for that membership.
        TeamApiRoutes.Team t = new TeamApiRoutes.Team();
        synchronized (server.state()) {
            t.teamId = server.state().nextId();
            t.name = name;
            t.symbolId = 1;
            t.leaderId = leader.userId;
            t.members.put(leader.userId, server.state().nextId());
            server.state().teams.put(t.teamId, t);
        }
        return t;
    }

    /** A team led by the given user, with a pending invitation for the invitee (made on the server stand-in). */
    static TeamApiRoutes.Invitation invite(TeamApiRoutes.Team team, State.User invitee) {
        // The invitation holds the team's leader as its sender and is added to the team's
        // invitation list under the state's lock.
        TeamApiRoutes.Invitation i = new TeamApiRoutes.Invitation();
        synchronized (server.state()) {
            i.invitationId = server.state().nextId();
            i.teamId = team.teamId;
            i.inviteeId = invitee.userId;
            i.leaderId = team.leaderId;
            team.invitations.add(i);
        }
        return i;
    }

    /** My page, team: the team screen of whoever is logged in. */
    static TeamActivity openTeam() {
        MainActivity main = MyPageTest.openMyPage();
        MyPageTest.tap(main, R.id.team);
        return MyPageTest.next(main, TeamActivity.class);
    }

    @Test
    public void anInvitedUserJoinsFromTheTeamScreenAndLeaves() throws Exception {
        // The team exists before Leo logs in, so his team screen loads with the invitation already
        // present.
        TeamApiRoutes.Team chess = team(server.state().userByHakunaId("ana"), "Chess");
        State.User leo = MyPageTest.logIn("leo");
        invite(chess, leo);
        TeamActivity team = openTeam();
        assertNotNull(Phone.findText(team, "Ana invites you to the team Chess"));
        MyPageTest.tap(team, R.id.accept_button);
        // Accepting adds him to the members at once, before the joined dialog is closed.
        assertTrue(chess.members.containsKey(leo.userId));
        ((TeamJoinedDialogFragment) team.getSupportFragmentManager().findFragmentByTag("TeamJoined"))
                .getDialog().findViewById(R.id.confirm_button).performClick();
        Phone.settle(1000);
        // Once he has joined, the team screen shows the team's name in extra_text.
        assertEquals("Chess", ((TextView) team.findViewById(R.id.extra_text)).getText().toString());
        MyPageTest.tap(team, R.id.menu_button);
        // Leaving takes two steps: the menu dialog's "Leave team" item, then the positive button
        // of the alert it opens.
        textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Leave team").performClick();
        Phone.settle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_button_positive).performClick();
        Phone.settle(1000);
        assertFalse(chess.members.containsKey(leo.userId));
    }

    @Test
    public void aDeclinedInvitationIsClosedOnTheServer() throws Exception {
        TeamApiRoutes.Team chess = team(server.state().userByHakunaId("ana"), "Chess");
        TeamApiRoutes.Invitation invitation = invite(chess, MyPageTest.logIn("mina"));
        TeamActivity team = openTeam();
        MyPageTest.tap(team, R.id.decline_button);
        // Declining sets the server's invitation status to "DECLINED" and hides the accept button.
        assertEquals("DECLINED", invitation.status);
        assertFalse(team.findViewById(R.id.accept_button).isShown());
    }

    @Test
    public void anApplicantOpensTheTeamAndSeesApplied() throws Exception {
        TeamApiRoutes.Team chess = team(server.state().userByHakunaId("ana"), "Chess");
        chess.applyOn = true;
        TeamApiRoutes.Application application = new TeamApiRoutes.Application();
        application.applicationId = server.state().nextId();
        application.userId = MyPageTest.logIn("mina").userId;
        chess.applications.add(application);
        // Opens the team through its deep link instead of my page, so the screen is shown as the
        // applicant sees it.
        TeamActivity team = NotifyJobsTest.follow(NotifyJobsTest.launchAt("hakuna://team/" + chess.teamId), TeamActivity.class);
        assertNotNull(textIn(team.getWindow().getDecorView(), team.getString(R.string.team_apply_complete)));
    }

    @Test
    public void aLeaderInvitesSomeoneSheFollows() throws Exception {
        State.User ana = MyPageTest.logIn("ana");
        TeamApiRoutes.Team chess = team(ana, "Chess");
        State.User leo = server.state().userByHakunaId("leo");
        // Ana following Leo is what lets the search for "Le" list him.
        server.state().follow(ana.userId, leo.userId);
        TeamActivity team = openTeam();
        MyPageTest.tap(team, R.id.status_text);
        TeamInviteFragment invite = (TeamInviteFragment) team.getSupportFragmentManager().findFragmentByTag("TeamInviteFragment");
        invite.binding.searchInput.setText("Le");
        Phone.settle(1500);
        assertNotNull(textIn(invite.binding.listView, "Leo"));
        // A shown titleView would mean the empty-list text, so it must be hidden once rows are
        // listed.
        assertFalse("rows, no empty text", invite.binding.titleView.isShown());
        // the row's button (name_view in our layout) invites; it then offers to cancel
        invite.binding.listView.findViewById(R.id.name_view).performClick();
        Phone.settle(1500);
        // The first invitation on the team must now be Leo's.
        assertEquals(leo.userId, chess.invitations.get(0).inviteeId);
        assertNotNull(textIn(invite.binding.listView, team.getString(R.string.team_button_invite_cancel)));
    }

    @Test
    public void aLeaderSeesAnApplicationAndAcceptsIt() throws Exception {
        State.User ana = MyPageTest.logIn("ana");
        TeamApiRoutes.Team chess = team(ana, "Chess");
        State.User mina = server.state().userByHakunaId("mina");
        TeamApiRoutes.Application application = new TeamApiRoutes.Application();
        application.applicationId = server.state().nextId();
        application.userId = mina.userId;
        chess.applications.add(application);
        TeamActivity team = openTeam();
        MyPageTest.tap(team, R.id.close_button);
        TeamTimelineFragment timeline = (TeamTimelineFragment) team.getSupportFragmentManager().findFragmentByTag("TeamTimeline");
        assertNotNull(textIn(timeline.getView(), "New applications: 1"));
        assertFalse("rows, no empty text", timeline.binding.titleView.isShown());
        timeline.binding.recyclerView.getChildAt(0).performClick();
        Phone.settle(1000);
        // Opening the application's row marks it seen on the server.
        assertTrue(application.seen);
        MyPageTest.tap(team, R.id.accept);
        assertTrue(chess.members.containsKey(mina.userId));
        assertEquals(team.getString(R.string.toast_team_application_accept), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLeaderExpelsAMember() throws Exception {
        State.User ana = MyPageTest.logIn("ana");
        TeamApiRoutes.Team chess = team(ana, "Chess");
        State.User leo = server.state().userByHakunaId("leo");
        // Leo is added to the members directly, with a fresh membership id.
        chess.members.put(leo.userId, server.state().nextId());
        TeamActivity team = openTeam();
        MyPageTest.tap(team, R.id.info_text);
        TeamMemberManageFragment manage = (TeamMemberManageFragment) team.getSupportFragmentManager().findFragmentByTag("TeamMemberManageFragment");
        assertNotNull(textIn(manage.getView(), "Leo"));
        // Clicks the first action_button in the member list, then confirms the alert.
        manage.getView().findViewById(R.id.action_button).performClick();
        Phone.settle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_button_positive).performClick();
        Phone.settle(1000);
        assertFalse(chess.members.containsKey(leo.userId));
        // After the expel, the list no longer shows Leo.
        assertNull(textIn(manage.getView(), "Leo"));
    }

    /** The leader's Team Plus button, then the product dialog's buy button. */
    static void buyTeamPlus(TeamActivity team) {
        MyPageTest.tap(team, R.id.confirm_button);
        // The product dialog lives in the child fragment manager of the TeamMain fragment.
        TeamPlusDialogFragment plus = (TeamPlusDialogFragment) team.getSupportFragmentManager().findFragmentByTag("TeamMain")
                .getChildFragmentManager().findFragmentByTag("TeamPlusDialogFragment");
        plus.binding.actionButton.performClick();
        Phone.settle(1500);
    }

    @Test
    public void aLeaderBuysTeamPlusWithDiamonds() throws Exception {
        State.User ana = MyPageTest.logIn("ana");
        TeamApiRoutes.Team chess = team(ana, "Chess");
        ana.diamonds = 1000;
        buyTeamPlus(openTeam());
        // Buying takes the price from 1000 to 700 diamonds; the team gains plusAdded 5 and an
        // expiry time in the future.
        assertEquals(700, ana.diamonds);
        assertEquals(5, chess.plusAdded);
        assertTrue(chess.plusExpireAt > System.currentTimeMillis());
    }

    @Test
    public void teamPlusWithTooFewDiamondsOffersTheStore() throws Exception {
        State.User ana = MyPageTest.logIn("ana");
        TeamApiRoutes.Team chess = team(ana, "Chess");
        ana.diamonds = 100;
        buyTeamPlus(openTeam());
        // With 100 diamonds nothing is charged, plusExpireAt stays 0, and the latest dialog
        // carries the not-enough-diamonds title.
        assertEquals(100, ana.diamonds);
        assertEquals(0, chess.plusExpireAt);
        assertNotNull(textIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.not_enough_diamonds_title)));
    }

    /** The shown view under this one whose text is this. */
    static View textIn(View v, String text) {
        // Depth-first; only shown views with an exactly equal text match, and the first match in
        // child order is returned.
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = textIn(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
