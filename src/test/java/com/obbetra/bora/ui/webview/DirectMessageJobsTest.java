/*
 * Drives the app under Robolectric with a paused main looper against one StandInServer, which the
 * class starts before all tests and stops after them; each test logs out when it ends. The test
 * adds a chat room shared by leo and mina to the server state and opens it through a hakuna
 * chat-room link. It then checks that tapping notification in the room's setting dialog adds mina
 * to that room's muted set.
 */
package com.obbetra.bora.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.notification.NotifyJobsTest;

import standin.server.InboxAndStoreState;
import standin.server.StandInServer;
import standin.server.State;

/** Direct messages, for a logged-in member with a chat room on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DirectMessageJobsTest {
    /**
     * Shared by every test in the class; set once in startServer and stopped in stopServer.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = NotifyJobsTest.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs out as the app does, so the next test class starts as a visitor. */
    @After
    public void logOut() {
        Phone.logOut(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aChatRoomLinkOpensTheRoomOverTheListAndItsSettingMutesIt() throws Exception {
        // logIn returns mina's server-side user, so her userId can go into the room and be checked
        // in its muted set afterward.
        State.User mina = NotifyJobsTest.logIn("mina");
        State.User leo = server.state().userByHakunaId("leo");
        InboxAndStoreState.ChatRoom room = new InboxAndStoreState.ChatRoom();
        room.id = "dm-test";
        room.creatorId = leo.userId;
        room.users.add(leo.userId);
        room.users.add(mina.userId);
        // Holds the state's lock while adding the room, so the put does not interleave with other
        // code that synchronizes on the same state object.
        synchronized (server.state()) {
            server.state().inbox.chatRooms.put(room.id, room);
        }
        // The link first shows the list activity, which starts a second
        // DirectMessageWebViewActivity for the room. follow is called twice to reach the room on
        // top.
        DirectMessageWebViewActivity list = NotifyJobsTest.follow(
                NotifyJobsTest.launchAt("hakuna://chat-room/dm-test?title=Leo"), DirectMessageWebViewActivity.class);
        DirectMessageWebViewActivity chat = NotifyJobsTest.follow(list, DirectMessageWebViewActivity.class);
        WebView page = chat.findViewById(R.id.web_view);
        // The loaded URL doubles as the failure message, so a failed check shows which page loaded
        // instead of dm-test.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("dm-test"));
        Phone.tap(chat.findViewById(R.id.action_view));
        // Lets the paused looper run the tap's work so the settings dialog is attached before its
        // fragment is looked up by tag.
        Phone.settle(600);
        DialogFragment settings = (DialogFragment) chat.getSupportFragmentManager()
                .findFragmentByTag("DirectMessageSettingDialogFragment");
        Phone.tap(settings.getDialog().findViewById(R.id.notification));
        Phone.settle(1000);
        // room is the same object put into the server's chat-room map, so a mute made through the
        // app shows up in it directly.
        assertEquals(true, room.muted.contains(mina.userId));
    }
}
