/*
 * Runs the profile popup under Robolectric against one local server that is started before the
 * first test and stopped after the last. Each test seeds users, a team, a room or the message
 * price into the server's state. It then opens the popup, either from a deep link or from a live
 * room's viewer list, taps through the popup and its dialogs, and asserts on the server's state or
 * on the next started activity. The looper is paused, so each tap is followed by Phone.settle to
 * run the queued work. Tests undo the teams, rooms and price they change, and the @After step logs
 * out, because the server outlives each test.
 */
package com.obbetra.bora.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import com.facebook.AccessToken;
import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.login.LoginFragment;
import com.obbetra.bora.ui.main.start.HostLogin;
import com.obbetra.bora.ui.notification.NotifyJobsTest;

import standin.server.StandInServer;
import standin.server.State;

/** The profile popup: a visitor's Follow (the login, then the follow); the host's expel. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfilePopupJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Phone.serve();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @After
    public void logOut() {
        // Logs out through the app, clears the Facebook SDK's token and drops the sign-in id
        // property, so the next test starts logged out even if this one set them.
        Phone.logOut(RuntimeEnvironment.getApplication());
        AccessToken.setCurrentAccessToken(null);
        System.clearProperty("bora.signin.id");
    }

    @Test
    public void aVisitorsFollowLeadsToTheLoginAndThenToTheFollow() {
        // The follower is linked to a Facebook id, so the login below finds an existing account
        // and does not branch into sign-up.
        State.User pia = server.state().addUser("pia", "Pia");
        server.state().link("facebook", "fb-pia", pia);
        // The user is looked up, not added, so the server's state must already hold this id.
        State.User mina = server.state().userByHakunaId("mina");
        MainActivity activity = NotifyJobsTest.launchAt("hakuna://mini-profile/mina");
        ProfilePopupDialogFragment popup = null;
        // The deep link opens the popup as a fragment, found by type here; if several matched, the
        // last one would be kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfilePopupDialogFragment) popup = (ProfilePopupDialogFragment) f;
        }
        assertNotNull(popup);
        // While logged out, Follow does not follow; it opens the login fragment under the tag
        // checked below.
        Phone.tap(ProfilePopupDialogFragment.getBinding(popup).followButton);
        Phone.settle(500);
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("login_fragment");
        assertNotNull(login);
        System.setProperty("bora.signin.id", "fb-pia"); // the stand-in signs in this Facebook account
        Phone.tap(login.binding.facebookLoginButton);
        Phone.settle(3000);
        // No second tap on Follow follows the login, so the follow is carried out on its own once
        // the login succeeds.
        assertEquals(pia.hakunaId, LoginManager.INSTANCE.getHakunaId());
        assertTrue(server.state().follows(pia.userId, mina.userId));
    }

    @Test
    public void theTeamRowOfAMembersProfileOpensHisTeam() {
        HostLogin.signUp("ota@example.test", "Ota");
        State.User uma = server.state().addUser("uma", "Uma");
        // The team is written straight into the server's state, with the profile's user as leader
        // and member, so the popup shows its name as a row.
        standin.server.TeamApiRoutes.Team team = new standin.server.TeamApiRoutes.Team();
        team.teamId = server.state().nextId();
        team.name = "Night Owls";
        team.leaderId = uma.userId;
        team.members.put(uma.userId, server.state().nextId());
        server.state().teams.put(team.teamId, team);
        MainActivity activity = NotifyJobsTest.launchAt("hakuna://mini-profile/uma");
        // The popup is a dialog, so the team name is searched for in the latest dialog's view tree
        // rather than in the activity.
        Phone.tap(Phone.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Night Owls"));
        Phone.settle(500);
        // The team is removed before the assertion, so a failing assertion still leaves the shared
        // state clean.
        server.state().teams.remove(team.teamId);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.obbetra.bora.ui.team.TeamActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aHostShortOfDiamondsForAMessageIsOfferedTheStore() {
        // A nonzero price for a direct message; it is set back to 0 before the assertion, as the
        // room is removed too.
        server.state().inbox.dmPrice = 50;
        HostLogin.signUp("ivy@example.test", "Ivy");
        MainActivity activity = Phone.launch();
        LiveRoomFragment fragment = LiveRoomViewerTest.startLive(activity, "Ivy live");
        State.Room room = server.state().room(fragment.getEnterRoomInfo().roomInfo.getRoomId());
        // The viewer is added to the room's participants directly, which puts them in the viewer
        // list the popup is opened from.
        room.participants.add(server.state().addUser("yan", "Yan").userId);
        Phone.tap(LiveRoomFragment.getBinding(fragment).emojiButton);
        ProfilePopupDialogFragment popup = LiveRoomViewerTest.openProfileFromViewerList(activity, fragment, "yan");
        // The message button; one dialog is confirmed with OK, and the next one offers the store,
        // whose choice must start the store activity.
        Phone.tap(popup.getDialog().findViewById(R.id.second_image_view));
        Phone.settle(1500);
        Phone.chooseInDialog("OK");
        Phone.settle(1500);
        Phone.chooseInDialog("Go to store");
        server.state().inbox.dmPrice = 0;
        server.state().removeRoom(room.roomId);
        android.content.Intent store = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.obbetra.bora.ui.store.StoreWebViewActivity.class.getName(), store.getComponent().getClassName());
    }

    @Test
    public void theHostSendsAViewerOutFromHisProfile() {
        HostLogin.signUp("kai@example.test", "Kai");
        MainActivity activity = Phone.launch();
        LiveRoomFragment fragment = LiveRoomViewerTest.startLive(activity, "Kai live");
        State.Room room = server.state().room(fragment.getEnterRoomInfo().roomInfo.getRoomId());
        State.User zed = server.state().addUser("zed", "Zed");
        room.participants.add(zed.userId);
        Phone.tap(LiveRoomFragment.getBinding(fragment).emojiButton);
        ProfilePopupDialogFragment popup = LiveRoomViewerTest.openProfileFromViewerList(activity, fragment, "zed");
        // The more button opens a menu whose send-out choice asks for confirmation; only after OK
        // does the server record the dismissal.
        Phone.tap(popup.getDialog().findViewById(R.id.more));
        Phone.settle(500);
        Phone.chooseInDialog("Send out of the room");
        Phone.chooseInDialog("OK");
        Phone.settle(1500);
        assertTrue(room.dismissed.contains(zed.userId));
        // The popup closes once the viewer is sent out, so it is accepted as either being removed
        // or already detached.
        assertTrue(popup.isRemoving() || !popup.isAdded());
        server.state().removeRoom(room.roomId);
    }
}
