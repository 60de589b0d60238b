package com.obbetra.bora.ui.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import standin.server.StandInServer;
import standin.server.State;

/**
 * The host's jobs and the room interactions, from the launcher as a logged-in user: start a
 * broadcast from the main frame's start-live button, send a gift in a room.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HostJobsTest {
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
    public void startLiveCreatesTheRoomAndEntersIt() {
        HostLogin.signUp("host1@example.test", "Hana");
        MainActivity activity = Phone.launch();
        tap(activity.findViewById(R.id.close_button)); // the main frame's start-live button
        Phone.settle(1000);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(StartLiveFragment.Companion.getTAG()));
        tap(activity.findViewById(R.id.host_button)); // make the room
        Phone.settle(3000);

        State.User hana = server.state().userByHakunaId(com.obbetra.bora.common.login.LoginManager.INSTANCE.getHakunaId());
        State.Room room = server.state().roomHostedBy(hana.userId);
        assertNotNull("the server holds the new room", room);
        assertEquals("host1@example.test", room.name); // the title is the profile's name until edited
        LiveRoomFragment live = liveRoom(activity);
        assertNotNull("the created room is entered", live);
        assertTrue(live.getEnterRoomInfo().isHost);
    }

    @Test
    public void aGiftLowersTheWalletAndReachesTheHost() {
        HostLogin.signUp("fan1@example.test", "Fan");
        State.User fan = server.state().userByHakunaId(com.obbetra.bora.common.login.LoginManager.INSTANCE.getHakunaId());
        server.state().chargeDiamonds(fan, 50);
        MainActivity activity = Phone.launch();
        Phone.settle(1500);
        tap(shownRoomCard(activity));
        Phone.settle(3000);
        LiveRoomFragment live = liveRoom(activity);
        assertNotNull(live);
        State.User host = server.state().user(server.state().room(live.getEnterRoomInfo().roomInfo.getRoomId()).hostId);
        long hostStars = host.receivedStars;
        tap(live.requireView().findViewById(R.id.image_text_button)); // the gift button
        Phone.settle(1500);
        GiftListDialogFragment gifts = (GiftListDialogFragment) live.getChildFragmentManager().findFragmentByTag("giftList");
        assertNotNull(gifts);
        RecyclerView list = gifts.binding.recyclerView;
        RecyclerView.ViewHolder rose = list.findViewHolderForAdapterPosition(0);
        tap(rose.itemView.findViewById(R.id.container));
        Phone.settle(300);
        tap(gifts.binding.actionButton);
        Phone.settle(2000);

        assertEquals("the rose's price left the wallet", 40, fan.diamonds);
        assertEquals("the host got the rose's stars", hostStars + 10, host.receivedStars);
    }

    private static void tap(View view) {
        assertNotNull(view);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }

    /** A card of one of the server's rooms that the room list shows. */
    private static View shownRoomCard(MainActivity activity) {
        for (State.Room room : server.state().rooms()) {
            View v = Phone.findText(activity, room.name);
            if (v != null) return v;
        }
        return null;
    }

    private static LiveRoomFragment liveRoom(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveRoomFragment) return (LiveRoomFragment) f;
        }
        return null;
    }
}
