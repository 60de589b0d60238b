package com.obbetra.bora;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.main.MainFrameFragment;

import standin.server.StandInServer;

/** The app starts as the phone starts it: App.onCreate, the launcher activity, the room list from the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStartTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theLauncherShowsTheRoomListTheServerServes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        MainActivity activity = Phone.launch();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MainFrameFragment.Companion.getTAG()));
        assertNotNull(Phone.findText(activity, "Popular"));
        // a live room of the server's, on the featured strip
        assertNotNull(Phone.findText(activity, "Speedrun practice"));
    }
}
