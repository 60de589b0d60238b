package com.obbetra.bora.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.main.mypage.MyPageTest;

import app.feature.streams.ProfileCache;

import standin.server.StandInServer;
import standin.server.State;
import standin.server.TeamApiRoutes;

/** Teams from my page: create one with a symbol; the server refuses an empty or too long name. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TeamTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.serve();
        MyPageTest.server = server;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void logOut() {
        new MyPageTest().logOut();
    }

    /** My page, team, create: the form with this name and the first symbol, then confirmed. */
    static TeamActivity createTeam(String name) {
        MainActivity main = MyPageTest.openMyPage();
        MyPageTest.tap(main, R.id.team);
        TeamActivity team = MyPageTest.next(main, TeamActivity.class);
        // the create button waits for the profile (a restriction on creating teams would be in it)
        for (int i = 0; i < 150 && ProfileCache.INSTANCE.getProfile() == null; i++) Phone.settle(100);
        MyPageTest.tap(team, R.id.action_button);
        for (int i = 0; i < 50 && team.findViewById(R.id.team_name) == null; i++) Phone.settle(100);
        ((EditText) team.findViewById(R.id.team_name)).setText(name);
        assertTrue(team.findViewById(R.id.icon_image).isShown());
        MyPageTest.tap(team, R.id.icon_image);
        RecyclerView symbols = team.findViewById(R.id.recycler_view);
        symbols.getChildAt(0).performClick();
        Phone.settle(300);
        // the symbol list's title action keeps the pick and goes back to the form
        team.getSupportFragmentManager().findFragmentByTag("SymbolListFragment").getView()
                .findViewById(R.id.action_view).performClick();
        Phone.settle(500);
        team.getSupportFragmentManager().findFragmentByTag("UpdateTeamFragment").getView()
                .findViewById(R.id.action_view).performClick();
        Phone.settle(500);
        CreateTeamConfirmDialogFragment confirm = (CreateTeamConfirmDialogFragment) team.getSupportFragmentManager()
                .findFragmentByTag("UpdateTeamFragment").getChildFragmentManager().findFragmentByTag("CreateTeamConfirmDialogFragment");
        confirm.getView().findViewById(R.id.confirm_button).performClick();
        Phone.settle(1500);
        return team;
    }

    static TeamApiRoutes.Team teamOf(State.User user) {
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
        createTeam("ABCDEFGHIJK");
        assertNull(teamOf(leo));
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.toast_create_team_name_too_long), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyTeamNameIsRefused() throws Exception {
        State.User mina = MyPageTest.logIn("mina");
        createTeam("   ");
        assertNull(teamOf(mina));
    }
}
