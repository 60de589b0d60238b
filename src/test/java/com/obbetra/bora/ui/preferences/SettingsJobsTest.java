/*
 * Robolectric tests for the settings screens, a remote-config default flag, effect prefetching by
 * background work, call-state handling and analytics events. They run against a server started
 * once per class and kept in MyPageTest's static field, so MyPageTest's logIn and next can be used
 * here. launch keeps the activity controller, and closeTheApp uses it after each test to log out
 * and destroy the activity. Every tap waits one second of looper time. Where work finishes late,
 * the test polls with Phone.settle before checking the server's State.
 */
package com.obbetra.bora.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import java.util.Set;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.main.mypage.MyPageTest;
import com.obbetra.bora.ui.main.start.HostLogin;
import com.obbetra.bora.ui.notification.NotificationSettingActivity;

import standin.server.State;

/** The settings part's jobs: the settings screens, feature flags, background work, audio and analytics. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = standin.runner.ImageMemory.class, instrumentedPackages = "com.facebook.imagepipeline.core") // Fresco prefetches as on the runner's phone
public class SettingsJobsTest {
    /**
     * Set by launch; it stays null if a test fails before launching.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        // Stored in MyPageTest's static field, which state() below also reads.
        MyPageTest.server = Phone.serve();
    }

    @AfterClass
    public static void stopServer() {
        MyPageTest.server.stop();
    }

    /**
     * Gives the server's live state, so assertions see changes as soon as the server applies them.
     */
    private static State state() {
        return MyPageTest.server.state();
    }

    /** As Phone.launch, keeping the controller so the app is closed after the test. */
    private MainActivity launch() {
        standin.runner.ManifestProviders.start(RuntimeEnvironment.getApplication());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Phone.granted();
        // setup() takes the activity through create, start and resume; the controller is kept for
        // closeTheApp.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Phone.settle(1500);
        return controller.get();
    }

    @After
    public void closeTheApp() {
        if (LoginManager.INSTANCE.getLoggedIn()) {
            // Logging out through the application context works even when no activity is running.
            Phone.logOut(RuntimeEnvironment.getApplication());
        }
        if (controller != null) controller.pause().stop().destroy();
        Phone.settle(500);
    }

    private static void tap(View view) {
        assertNotNull(view);
        Phone.tap(view);
        // A fixed one-second settle after every tap, so screen changes and server calls have run
        // before the next step.
        Phone.settle(1000);
    }

    @Test
    public void theSettingsTurnANoticeOffAndLetVisitorsIn() throws Exception {
        // The returned user's id is used below to read her notice options and settings on the
        // server.
        State.User mina = MyPageTest.logIn("mina");
        MainActivity main = launch();
        tap(main.findViewById(R.id.left_button));
        tap(main.findViewById(R.id.preferences));
        PreferencesActivity hub = MyPageTest.next(main, PreferencesActivity.class);

        tap(hub.findViewById(R.id.notifications));
        NotificationSettingActivity notices = MyPageTest.next(hub, NotificationSettingActivity.class);
        tap(Phone.findText(notices, notices.getString(R.string.noti_center_setting_title_new_post)));
        // Tapping the labelled new-post row switches it off, so option 11001 must be missing from
        // her set on the server.
        assertFalse("new posts are no longer notified", state().inbox.notificationOptions(mina.userId).contains(11001));

        tap(hub.findViewById(R.id.other_settings));
        OtherSettingsActivity other = MyPageTest.next(hub, OtherSettingsActivity.class);
        // The switch is found by its label text, so the labelled view must itself be the
        // CompoundButton.
        CompoundButton visitors = (CompoundButton) Phone.findText(other, other.getString(R.string.other_settings_item_visitor_entrance));
        assertFalse(visitors.isChecked());
        tap(visitors);
        // After one tap the server holds exactly {20001} for her, and the switch shows as checked.
        assertEquals(Set.of(20001), state().inbox.settings.get(mina.userId));
        assertTrue(visitors.isChecked());
    }

    @Test
    public void theRoomListShowsTheCountryTabItsRemoteFlagTurnsOn() {
        MainActivity main = launch();
        // remote_config_default_map.xml sets my_country_tab_enabled; the tab joins the visitor's tabs
        assertNotNull(Phone.findText(main, "My country"));
        assertNotNull(Phone.findText(main, "Popular"));
    }

    private LiveRoomFragment enterARoom() {
        MainActivity main = launch();
        // Tries rooms in the server's order and skips any whose name is not on the screen; the
        // first card that leads to a LiveRoomFragment ends the search.
        for (State.Room room : state().rooms()) {
            View card = Phone.findText(main, room.name);
            if (card == null) continue;
            tap(card);
            Phone.settle(3000);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof LiveRoomFragment) return (LiveRoomFragment) f;
            }
        }
        // Reached only when no listed room could be entered.
        throw new AssertionError("no room entered");
    }

    @Test
    public void enteringARoomPrefetchesTheEntranceAndGiftEffects() throws Exception {
        MyPageTest.logIn("leo");
        // The second element of the first entrance-effect entry is its URL; its last path segment
        // is the file name the server records when it serves the image.
        String effect = Uri.parse((String) state().inbox.entranceEffects.get(0)[1]).getLastPathSegment();
        enterARoom(); // the app prefetches once: an earlier test that entered a room may have fetched them
        // Up to ten one-second settles, stopping as soon as the server has served the image.
        for (int i = 0; i < 10 && !state().imagesServed.contains(effect); i++) Phone.settle(1000);
        // PreFetchingWorker, run by WorkManager, has Fresco fetch the effect image for its disk cache
        assertTrue("the effect image was fetched", state().imagesServed.contains(effect));
        String gift = "effect-" + state().gifts().get(0).itemId + ".webp"; // the room's gift list carries its effects' URLs
        for (int i = 0; i < 10 && !state().imagesServed.contains(gift); i++) Phone.settle(1000);
        assertTrue("a gift effect was fetched", state().imagesServed.contains(gift));
    }

    @Test
    public void aPhoneCallPutsTheHostAway() {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // another app holds the audio focus, so the room's streams watch the call state
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
                .setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        HostLogin.signUp("caller@example.test", "Cara");
        MainActivity main = launch();
        tap(main.findViewById(R.id.close_button)); // start live
        tap(main.findViewById(R.id.host_button));  // make the room
        Phone.settle(3000);
        // Maps the logged-in Hakuna id back to the server's user, then finds the room that user
        // hosts.
        State.User cara = state().userByHakunaId(LoginManager.INSTANCE.getHakunaId());
        State.Room room = state().roomHostedBy(cara.userId);
        assertNotNull(room);
        // Checks that she is not already away before the call, so the later check shows the call's
        // effect.
        assertFalse(room.afk.contains(cara.userId));

        // Ringing alone, without answering, is what the test expects to mark the host away.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        for (int i = 0; i < 24 && !room.afk.contains(cara.userId); i++) Phone.settle(500); // a busy machine answers late
        assertTrue("the host's slot is away during the call", room.afk.contains(cara.userId));
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // The same bounded polling of up to 24 half-second settles, this time waiting for the away
        // mark to clear.
        for (int i = 0; i < 24 && room.afk.contains(cara.userId); i++) Phone.settle(500);
        assertFalse("back after the call", room.afk.contains(cara.userId));
    }

    /** The events Amplitude holds in its store on the phone (nothing leaves it offline). */
    private static String amplitudeEvents() throws Exception {
        // the store of the process's Amplitude client (it keeps the one it opened first)
        java.lang.reflect.Field store = com.amplitude.api.AmplitudeClient.class.getDeclaredField("dbHelper");
        // dbHelper is a private field of the client, so reflection must make it accessible first.
        store.setAccessible(true);
        SQLiteDatabase db = ((android.database.sqlite.SQLiteOpenHelper) store.get(com.amplitude.api.Amplitude.getInstance())).getReadableDatabase();
        StringBuilder events = new StringBuilder();
        // Each row's event column is added with a newline after it; try-with-resources closes the
        // cursor.
        try (Cursor c = db.rawQuery("SELECT event FROM events", null)) {
            while (c.moveToNext()) events.append(c.getString(0)).append('\n');
        }
        return events.toString();
    }

    @Test
    public void aVisitorsTapsReachFirebaseAnalyticsAndAmplitude() throws Exception {
        // Clears the earlier tests' log lines, so only this test's analytics entries are searched.
        ShadowLog.clear();
        LiveRoomFragment room = enterARoom();
        tap(room.requireActivity().findViewById(R.id.mic_button)); // the room's ranking asks a visitor to log in
        Phone.settle(2000);
        boolean firebase = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Any Firebase Analytics log line that begins with the event's name is enough.
            firebase |= item.msg.startsWith("event login_page_open");
        }
        assertTrue("Firebase Analytics got the login page's opening", firebase);
        // Looks for the event type as a JSON fragment inside the stored event text.
        assertTrue("Amplitude stored the login page's opening", amplitudeEvents().contains("\"event_type\":\"login_page_open\""));
    }
}
