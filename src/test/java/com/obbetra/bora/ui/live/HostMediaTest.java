/*
 * Robolectric tests of the host's and the viewer's media paths, run against a local server that is
 * started once for the class. Each test signs a user up, launches MainActivity from the launcher
 * intent, drives its views with clicks and Phone.settle waits, and then checks the server's rooms,
 * its media broker, the app's preferences or the beauty settings. startRoom goes from the launcher
 * through the close and host buttons into a LiveRoomFragment. hostPublishes acts as the room
 * host's phone over a WebSocket, so a viewer has a stream to open. The activity controller and the
 * host's socket are kept in fields, so the @After methods can log out, destroy the activity and
 * close the socket between tests.
 */
package com.obbetra.bora.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.face.BeautyEffect;
import app.feature.streams.BeautyFilterSettings;
import app.feature.streams.FaceBeautyStreams;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.beauty.BeautyEffectDialogFragment;
import com.obbetra.bora.ui.beauty.BeautyEffectSlideBar;
import com.obbetra.bora.ui.main.start.HostLogin;
import com.obbetra.bora.ui.main.start.StartLiveFragment;

import standin.server.MediaBroker;
import standin.server.StandInServer;
import standin.server.State;

/** The host's media: a started broadcast publishes its stream on the media broker. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HostMediaTest {
    /**
     * Shared by every test of the class, so users, rooms and streams that one test adds are still
     * there for the later tests until stopServer.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test; each test then works on whatever state the earlier tests
        // left.
        server = Phone.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The activity the current test launched; closeTheApp tears it down after the test.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeTheApp() {
        if (controller == null) return;
        // The logout runs while the activity is still alive, because Phone.logOut takes it;
        // otherwise the login would carry into the next test.
        if (LoginManager.INSTANCE.getLoggedIn()) {
            Phone.logOut(controller.get());
        }
        // Pause, stop and destroy run in lifecycle order, and the settle lets the work they queue
        // finish before the next test starts.
        controller.pause().stop().destroy();
        Phone.settle(500);
    }

    @Test
    public void theHostsRoomPublishesItsStream() {
        LiveRoomFragment live = startRoom("media1@example.test");
        // Five seconds give the app time to publish the host's stream after the room opens.
        Phone.settle(5000);
        standin.server.State.Room room = server.state().room(live.getEnterRoomInfo().roomInfo.getRoomId());
        // The room's streams map is keyed by user id, so the host's entry names the stream that
        // the broker must now hold.
        assertTrue(server.mediaBroker().streams().containsKey(room.streams.get(room.hostId)));
    }

    @Test
    public void theHostsControlsReachTheRoom() {
        LiveRoomFragment live = startRoom("media2@example.test");
        State.Room room = server.state().room(live.getEnterRoomInfo().roomInfo.getRoomId());
        // The camera state is read before the toggle, so the final check holds whichever way the
        // room started.
        boolean cameraOn = room.cameraOn;
        live.requireView().findViewById(R.id.live_setting_button).performClick();
        Phone.settle(1000);
        LiveOptionDialogFragment options = (LiveOptionDialogFragment) live.getChildFragmentManager().findFragmentByTag("LiveOptionDialogFragment");
        assertNotNull("the host's options open", options);
        options.requireView().findViewById(R.id.toggle_button).performClick(); // mirror
        options.requireView().findViewById(R.id.mute).performClick(); // mic
        Phone.settle(500);
        // The two option toggles are checked in the default shared preferences, under the keys the
        // app writes them to.
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertTrue("mirrored", prefs.getBoolean("live_room_frame_flipped", false));
        assertTrue("muted", prefs.getBoolean("live_room_mic_muted", false));
        options.dismiss();
        live.requireView().findViewById(R.id.camera_toggle_button).performClick(); // the room's camera toggle
        Phone.settle(1500);
        // One toggle must flip the server's flag; for example, cameraOn true before the tap must
        // be false after it.
        assertEquals("the server's slot follows the camera toggle", !cameraOn, room.cameraOn);
    }

    @Test
    public void aBeautyFilterChoiceReachesTheFilterSettingsWhileTheTrackerStaysOff() {
        HostLogin.signUp("media3@example.test", "Host");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Phone.granted();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Phone.settle(2000);
        // Closing the first screen leaves the start-live screen, which is then found by its tag.
        controller.get().findViewById(R.id.close_button).performClick();
        Phone.settle(1000);
        Fragment start = controller.get().getSupportFragmentManager().findFragmentByTag(StartLiveFragment.Companion.getTAG());
        start.requireView().findViewById(R.id.beauty_button).performClick();
        Phone.settle(1000);
        BeautyEffectDialogFragment beauty = (BeautyEffectDialogFragment) start.getChildFragmentManager().findFragmentByTag("BeautyEffectDialogFragment");
        assertNotNull("the beauty effects open", beauty);
        // The search starts at the dialog's decor view because the dialog draws in its own window,
        // not in the activity's.
        android.widget.TextView label = Phone.findText(beauty.requireDialog().getWindow().getDecorView(), "Beauty on");
        Phone.tap(label); // beauty off, then on again: the label follows each tap
        Phone.settle(600);
        assertEquals("Beauty off", label.getText().toString());
        Phone.tap(label);
        Phone.settle(600);
        assertEquals("Beauty on", label.getText().toString());
        ViewPager2 pager = find(beauty.requireView(), ViewPager2.class);
        // The last page of the pager is the filter page; without smooth scrolling it lands there
        // at once.
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false); // the filter page
        Phone.settle(500);
        View pure = Phone.findText(beauty.requireActivity(), "Pure");
        // If Phone's search of the activity misses the label, this class's own findText searches
        // the dialog's window instead.
        if (pure == null) pure = findText(beauty.requireDialog().getWindow().getDecorView(), "Pure");
        assertNotNull(pure);
        while (!pure.isClickable()) pure = (View) pure.getParent();
        // The climb stops at the first clickable ancestor of the label, the item that takes the
        // tap.
        pure.performClick();
        Phone.settle(500);
        assertEquals(BeautyEffect.PURE, BeautyFilterSettings.INSTANCE.getCurrentFilter());
        // The filter choice must land in BeautyFilterSettings while the tracker stream keeps no
        // cached value.
        assertNull("the tracker, unlicensed, stays off", FaceBeautyStreams.trackerStream.cachedValue());
    }

    @Test
    public void theBeautyEffectsShowTheServersValues() {
        HostLogin.signUp("media4@example.test", "Host");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Phone.settle(2000);
        controller.get().findViewById(R.id.close_button).performClick();
        Phone.settle(1000);
        Fragment start = controller.get().getSupportFragmentManager().findFragmentByTag(StartLiveFragment.Companion.getTAG());
        start.requireView().findViewById(R.id.beauty_button).performClick();
        Phone.settle(1500);
        BeautyEffectDialogFragment beauty = (BeautyEffectDialogFragment) start.getChildFragmentManager().findFragmentByTag("BeautyEffectDialogFragment");
        // Auto is tapped first and Eyes last, so the slide bar is left showing the eyes' strength.
        for (String effect : new String[]{"Auto", "Eyes"}) {
            View v = findText(beauty.requireDialog().getWindow().getDecorView(), effect);
            while (!v.isClickable()) v = (View) v.getParent();
            v.performClick();
            Phone.settle(500);
        }
        // The server's first effect value times 100, rounded, must equal the bar's progress; for
        // example, 0.35 gives 35.
        assertEquals("the eyes' strength the server gave", Math.round(server.state().beautyEffectValues[0] * 100),
                ((BeautyEffectSlideBar) beauty.requireView().findViewById(R.id.slide_bar)).getProgress());
    }

    /**
     * Depth-first search that checks the view itself first, then each child in order; it returns
     * the first view of the type, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; hidden views
     * are searched too.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aViewerOpensAViewOnTheHostsStream() throws Exception {
        HostLogin.signUp("viewer1@example.test", "Vee");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Phone.granted();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Phone.settle(2000);
        State.Room room = null;
        View card = null;
        // Rooms are tried in the server's order, and the first one whose name shows on the home
        // screen is the one the viewer taps.
        for (State.Room r : server.state().rooms()) {
            card = Phone.findText(controller.get(), r.name);
            if (card != null) { room = r; break; }
        }
        assertNotNull(card);
        // The host publishes before the viewer taps, so the broker already has the stream the
        // viewer's view should attach to.
        String streamId = hostPublishes(room);
        while (!card.isClickable()) card = (View) card.getParent();
        card.performClick();
        Phone.settle(5000);
        MediaBroker.View view = null;
        // If several views are on the same stream, the last one wins.
        for (MediaBroker.View v : server.mediaBroker().views().values()) if (v.streamId.equals(streamId)) view = v;
        assertNotNull("the viewer's view on the host's stream", view);
        // A set answer shows that the viewer replied to the broker's offer for the stream.
        assertNotNull("the viewer answered the stream's offer (startStream)", view.answer);
    }

    /**
     * Static so that the static hostPublishes can set it.
     */
    private static okhttp3.WebSocket hostsPhone;

    @After
    public void hostHangsUp() {
        // Closed with code 1000, the WebSocket normal closure, and cleared, so the next test
        // starts with no open host socket.
        if (hostsPhone != null) hostsPhone.close(1000, null);
        hostsPhone = null;
    }

    /** The room's host publishes from its own phone (a plain WebSocket here) and reports the stream to the room. */
    private static String hostPublishes(State.Room room) throws Exception {
        State.User host = server.state().user(room.hostId);
        // A fresh token for the room's host lets the test act as that host, both on the broker
        // socket and on the REST call.
        String token = server.state().newToken(host);
        // The broker's first text message completes this future; any later message is ignored,
        // because a completed future does not change.
        java.util.concurrent.CompletableFuture<String> reply = new java.util.concurrent.CompletableFuture<>();
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        // The socket authenticates with basic credentials made of the host's hakunaId and the
        // token.
        hostsPhone = http.newWebSocket(new okhttp3.Request.Builder().url(server.mediaBrokerUri())
                .header("Authorization", okhttp3.Credentials.basic(host.hakunaId, token)).build(), new okhttp3.WebSocketListener() {
            @Override public void onMessage(okhttp3.WebSocket ws, String text) { reply.complete(text); }
        });
        // An SDP offer with one send-only audio section and one send-only video section, given as
        // the stream's offer.
        String offer = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=msid-semantic: WMS host\r\n"
                + "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\na=sendonly\r\na=msid:host ha\r\na=rtpmap:111 opus/48000/2\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\na=sendonly\r\na=msid:host hv\r\na=rtpmap:96 VP8/90000\r\n";
        com.fasterxml.jackson.databind.node.ObjectNode publish = new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode()
                .put("id", "1").put("request", "publishStream").put("offer", offer);
        publish.putObject("userData").put("hakunaId", host.hakunaId);
        hostsPhone.send(publish.toString());
        // Waits at most five seconds for the reply, and a timeout throws and fails the test; the
        // reply's streamId names the new stream.
        String streamId = new com.fasterxml.jackson.databind.ObjectMapper().readTree(reply.get(5, java.util.concurrent.TimeUnit.SECONDS)).get("streamId").asText();
        // POSTs the streamId as JSON to the room's stream endpoint with the host's bearer token.
        okhttp3.Response reported = http.newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "v1/live-room/" + room.roomId + "/stream")
                .header("Authorization", "Bearer " + token)
                .post(okhttp3.RequestBody.create("{\"streamId\":\"" + streamId + "\"}", okhttp3.MediaType.get("application/json"))).build()).execute();
        assertTrue(reported.isSuccessful());
        // Closing releases the response body.
        reported.close();
        return streamId;
    }

    /**
     * Signs up, launches the app, closes the first screen and taps host; after the waits it
     * returns the first LiveRoomFragment among the activity's fragments, and fails the test if
     * there is none.
     */
    private LiveRoomFragment startRoom(String email) {
        HostLogin.signUp(email, "Host");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Phone.granted();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Phone.settle(2000);
        MainActivity activity = controller.get();
        activity.findViewById(R.id.close_button).performClick();
        Phone.settle(1000);
        activity.findViewById(R.id.host_button).performClick();
        Phone.settle(3000);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveRoomFragment) return (LiveRoomFragment) f;
        }
        throw new AssertionError("no live room");
    }
}
