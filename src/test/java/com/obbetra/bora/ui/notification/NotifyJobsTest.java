package com.obbetra.bora.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import com.galtedor.bora.api.client.model.LoginResponse;
import com.obbetra.bora.Phone;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.google.GoogleLoginProvider;
import com.obbetra.bora.common.notification.FCMService;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.store.StoreWebViewActivity;
import com.obbetra.bora.ui.team.TeamActivity;
import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.obbetra.bora.R;

import app.device.JsonMapperHolder;
import standin.runner.PlayServices;
import standin.runner.ScheduledJobs;
import standin.server.LoginApiRoutes;
import standin.server.StandInServer;
import standin.server.State;

/** The notify part's jobs, for a logged-in member of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {ScheduledJobs.class, PlayServices.class})
public class NotifyJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        serve();
    }

    /** The server stand-in these helpers log in to (the other part tests share them). */
    public static StandInServer serve() throws Exception {
        // Sets the static field as well as returning it, so a caller from another class and logIn
        // here use the same server.
        return server = Phone.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Stores the session as the app does once a provider login has answered. */
    public static State.User logIn(String hakunaId) throws Exception {
        // The server field must already be set by serve, and the id must name a user the server's
        // State knows.
        State.User user = server.state().userByHakunaId(hakunaId);
        // Builds the JSON the server's login route would answer for this user with a fresh token,
        // then reads it into the client's LoginResponse through the app's own mapper.
        String json = LoginApiRoutes.loginResponse(server, user, server.state().newToken(user)).toString();
        LoginResponse response = JsonMapperHolder.getMapper().readValue(json, LoginResponse.class);
        // blockingAwait makes the session setup finish before the test goes on to launch.
        LoginManager.INSTANCE.observeSetupLogin(RuntimeEnvironment.getApplication(), new GoogleLoginProvider(),
                response, LoginManager.Via.LOGIN).blockingAwait();
        return user;
    }

    /** Starts the activity the app asked for last, as the phone would. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes and removes the next recorded start, so calling follow twice on one activity walks
        // through its starts in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        Phone.settle(1500);
        return activity;
    }

    @Test
    public void notificationCenterListsTheServersNotices() throws Exception {
        State.User mina = logIn("mina");
        server.state().inbox.notify(mina, 10001, "EVENT", "Diamond sale", "Diamonds for less", "hakuna://diamond-store");
        MainActivity main = Phone.launch();
        Phone.tap(main.findViewById(R.id.menu_button));
        Phone.settle(600);
        NotificationCenterActivity center = follow(main, NotificationCenterActivity.class);
        // The unread dot is checked before the notice is tapped.
        assertTrue("an unread notice has its dot", center.findViewById(R.id.unread_dot).isShown());
        Phone.tap(Phone.findText(center, "Diamond sale"));
        Phone.settle(300);
        follow(center, StoreWebViewActivity.class);
    }

    /** The launcher opened at a link, as the phone opens it for a hakuna:// link. */
    public static MainActivity launchAt(String link) {
        // The launcher intent turned into a VIEW of the link.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        Phone.granted();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Phone.settle(1500);
        return activity;
    }

    @Test
    public void deepLinksOpenTheirScreensAndAnUnknownHostNothing() throws Exception {
        logIn("mina");
        // Each launchAt builds a new MainActivity, and follow checks what that one activity
        // started.
        follow(launchAt("hakuna://team"), TeamActivity.class);
        follow(launchAt("hakuna://chat-room/r1?title=Leo"), DirectMessageWebViewActivity.class);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the chat list opened beneath the room
        }
        MainActivity unknown = launchAt("hakuna://no-such-host/1");
        // A link with an unknown host must start nothing from the launcher.
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void theTokenReachesTheServerAndAPushsNoticeOpensItsLink() throws Exception {
        State.User mina = logIn("mina");
        MainActivity main = Phone.launch();
        assertTrue(ScheduledJobs.run() > 0); // the phone runs the registration job the login enqueued
        Phone.settle(1500);
        // The token list kept for mina must hold at least one entry once the job has run.
        assertFalse(server.state().inbox.fcmTokens.get(mina.userId).isEmpty());
        Bundle data = new Bundle();
        // A data-only message; the checks below expect its title on the shown notification and its
        // star-wallet link to end in StoreWebViewActivity.
        data.putString("type", "TeamActivityAddedFcmEvent");
        data.putString("title", "Team news");
        data.putString("body", "Your team has a new post");
        data.putString("deepLink", "hakuna://star-wallet");
        // The service is built and onMessageReceived is called directly, as the messaging library
        // would on delivery.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Phone.settle(1500);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification, so a second one posted for the same message fails the test.
        assertEquals(1, shown.size());
        assertEquals("Team news", shadowOf(shown.get(0)).getContentTitle().toString());
        // The tap: the platform hands the notification's intent to the running launcher.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Called directly, since the launcher is already running and receives the tap as a new
        // intent.
        main.onNewIntent(tap);
        Phone.settle(600);
        follow(main, StoreWebViewActivity.class);
    }
}
