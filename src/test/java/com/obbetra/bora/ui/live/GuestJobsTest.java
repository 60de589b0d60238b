package com.obbetra.bora.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.HostBackgroundView;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.main.start.HostLogin;
import com.obbetra.bora.ui.store.StoreWebViewActivity;

import app.api.RxCallAdapterFactory;
import app.device.JsonMapperHolder;
import app.live.room.FollowerInviteAdapter;
import app.live.room.InviteGuestAdapter;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import standin.server.StandInServer;
import standin.server.State;

/**
 * Guests, follower invites and live boosts, from the launcher as a logged-in user: the host invites
 * a viewer to a guest slot, cancels the invitation or dismisses the guest; a viewer takes an open
 * slot and leaves it, or accepts or rejects the host's invitation.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuestJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Phone.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Kept so the after hook can tear the activity down. It stays null when a test never launches,
     * as in the dim test, and the hook then returns early.
     */
    private ActivityController<MainActivity> controller;

    /** The user logs out and the app is closed after each test, so its rooms do not run on into the next. */
    @After
    public void closeTheApp() {
        if (controller == null) return;
        // Tests that end logged out skip the wait for a logout.
        if (LoginManager.INSTANCE.getLoggedIn()) {
            Phone.logOut(controller.get());
        }
        // Taking the activity through pause, stop and destroy closes the room's screen, and the
        // settle lets the calls this fires finish before the next test begins.
        controller.pause().stop().destroy();
        Phone.settle(500);
    }

    /**
     * Unlike Phone.launch, this keeps the controller for the after hook and does not start
     * ManifestProviders.
     */
    private MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Phone.granted();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Phone.settle(1500);
        return controller.get();
    }

    /** A new host signs up and goes live from the start-live screen (one guest slot); a viewer is in the room. */
    private LiveRoomFragment goLive(String email, State.User viewer) {
        return goLive(email, viewer, 0);
    }

    /**
     * A positive amount is charged to the host's server account after sign-up and before launch,
     * so it is already in place when the app loads. Zero, as the two-argument form passes, leaves
     * the wallet untouched.
     */
    private LiveRoomFragment goLive(String email, State.User viewer, long diamonds) {
        HostLogin.signUp(email, "Host");
        if (diamonds > 0) server.state().chargeDiamonds(server.state().userByHakunaId(LoginManager.INSTANCE.getHakunaId()), diamonds);
        MainActivity activity = launch();
        Phone.settle(500);
        activity.findViewById(R.id.close_button).performClick(); // the main frame's start-live button
        Phone.settle(1000);
        activity.findViewById(R.id.host_button).performClick();
        Phone.settle(3000);
        // a loaded machine may take longer to make and enter the room
        for (int i = 0; i < 20 && MainActivity.liveRoomFragmentOf(activity) == null; i++) Phone.settle(500);
        LiveRoomFragment live = (LiveRoomFragment) MainActivity.liveRoomFragmentOf(activity);
        assertNotNull("the created room is entered", live);
        assertTrue(live.isHost());
        // The viewer is added under the state's lock because the server's threads read the same
        // State while they answer the app.
        synchronized (server.state()) {
            room(live).participants.add(viewer.userId);
        }
        LiveRoomFragment.getBinding(live).emojiButton.performClick(); // the host's controls show on a tap
        return live;
    }

    private static State.Room room(LiveRoomFragment live) {
        // Returns the server's record for the room the fragment entered. Tests hold on to it and
        // see later changes, so it is the record itself that the assertions read.
        return server.state().room(live.getEnterRoomInfo().roomInfo.getRoomId());
    }

    /** The host taps the first guest slot's invite button, picks the viewer and sends the invitation. */
    private static void inviteToTheSlot(LiveRoomFragment live, String hakunaId) {
        // The left guest background is the first guest slot; its invite button opens the
        // invite-guest dialog.
        View slot = LiveRoomFragment.getBinding(live).guestBackgroundLeft;
        tap(slot.findViewById(R.id.invite_button));
        Phone.settle(1500);
        DialogFragment dialog = (DialogFragment) live.getChildFragmentManager().findFragmentByTag("InviteGuestDialogFragment");
        assertNotNull("the invite-guest dialog opens", dialog);
        RecyclerView list = dialog.requireDialog().findViewById(R.id.viewer_list);
        InviteGuestAdapter adapter = (InviteGuestAdapter) list.getAdapter();
        // Walks the dialog's rows until the id matches. An id missing from the list runs past the
        // end of items and fails with an exception instead of an assertion.
        int row = 0;
        while (!hakunaId.equals(adapter.items.get(row).getHakunaId())) row++;
        // The row's action button selects the viewer, and the subtitle view then sends the
        // invitation.
        tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.action_button));
        Phone.settle(300);
        tap(dialog.requireDialog().findViewById(R.id.subtitle)); // send
        Phone.settle(1500);
    }

    @Test
    public void theHostInvitesAViewerToASlotAndCancels() {
        State.User zoe = server.state().addUser("zoe1", "Zoe");
        LiveRoomFragment live = goLive("guesthost1@example.test", zoe);
        inviteToTheSlot(live, "zoe1");
        State.Room room = room(live);
        assertEquals("the server holds one invitation", 1, room.invitations.size());
        // The single invitation must name the invited user, not the host or the other participant.
        assertEquals(zoe.userId, room.invitations.values().iterator().next().userId);

        // While the invitation is pending, the same slot shows a cancel button; after it is tapped
        // the server's invitation map must be empty.
        tap(LiveRoomFragment.getBinding(live).guestBackgroundLeft.findViewById(R.id.invite_cancel_button));
        Phone.settle(1500);
        assertTrue("the invitation is cancelled", room.invitations.isEmpty());
    }

    @Test
    public void theHostOpensThreeGuestSlots() {
        LiveRoomFragment live = goLive("guesthost6@example.test", server.state().addUser("zoe6", "Zoe"));
        tap(LiveRoomFragment.getBinding(live).guestSettingButton);
        Phone.settle(1000);
        DialogFragment settings = (DialogFragment) live.getChildFragmentManager().findFragmentByTag("LiveGuestSettingDialogFragment");
        // Three-guest layout, then open mode, then save. The server should hold the three-guest
        // layout with an open slot, and the right background, the third slot, becomes visible.
        tap(settings.requireDialog().findViewById(R.id.three_guest_button));
        tap(settings.requireDialog().findViewById(R.id.open_mode_layout));
        tap(settings.requireDialog().findViewById(R.id.action_button)); // save
        Phone.settle(1500);

        State.Room room = room(live);
        assertEquals("SLOT_LAYOUT_THREE_GUEST", room.slotLayout);
        assertTrue(room.guestSlotOpen);
        assertEquals("the third slot shows", View.VISIBLE, LiveRoomFragment.getBinding(live).guestBackgroundRight.getVisibility());
    }

    @Test
    public void theHostDismissesAGuestAndOffersTheSlotAgain() {
        State.User zoe = server.state().addUser("zoe2", "Zoe");
        LiveRoomFragment live = goLive("guesthost2@example.test", zoe);
        inviteToTheSlot(live, "zoe2");
        State.Room room = room(live);
        // Exactly one invitation exists, so the first key is its id.
        long invitationId = room.invitations.keySet().iterator().next();
        // The guest accepts with their own token through the API, the way their app would, while
        // the host's screen only observes.
        as(zoe).acceptGuestInvitation(room.roomId, invitationId).blockingGet(); // Zoe's app accepts
        Phone.settle(1500);
        // The server's guest map is keyed by slot, and the left slot is key 2.
        assertEquals(Long.valueOf(zoe.userId), room.guests.get(2));

        tap(LiveRoomFragment.getBinding(live).guestBackgroundLeft.findViewById(R.id.expel_button));
        Phone.settle(1500);
        assertTrue("the guest is off the slot", room.guests.isEmpty());

        inviteToTheSlot(live, "zoe2"); // the slot is offered again
        // A count of exactly one after the new invitation shows that the accepted invitation no
        // longer counts.
        assertEquals("the server holds the new invitation", 1, room.invitations.size());
    }

    /** A new member signs up and enters, from its card, a room with three open guest slots. */
    private LiveRoomFragment joinAnOpenRoom(String email, String title) {
        // The host's id is derived from the title's hash, so each title gets its own host account.
        State.User host = server.state().addUser("host-" + title.hashCode(), "Host");
        State.Room room = server.state().addRoom(host, title);
        // These fields are set on the server's room before the viewer signs up, so the app sees an
        // open three-slot room from its first load.
        room.guestSlotOpen = true;
        room.slotLayout = "SLOT_LAYOUT_THREE_GUEST";
        HostLogin.signUp(email, "Vera");
        MainActivity activity = launch();
        LiveRoomFragment live = LiveRoomViewerTest.joinFromCard(activity, title);
        assertTrue(!live.isHost());
        return live;
    }

    @Test
    public void aViewerTakesAnOpenSlotAndLeavesIt() {
        LiveRoomFragment live = joinAnOpenRoom("vera1@example.test", "Open stage");
        State.Room room = room(live);
        // myId is the viewer's server user id as a string. It is parsed so that it compares equal
        // to the Long the guest map holds.
        long vera = Long.parseLong(live.getEnterRoomInfo().myId);
        tap(LiveRoomFragment.getBinding(live).guestBackgroundLeft.findViewById(R.id.join_button));
        Phone.settle(2000);
        assertEquals("the viewer is on slot 2", Long.valueOf(vera), room.guests.get(2));
        // isShown is false when the button or any of its parents is hidden, so this passes
        // whichever of them hides it.
        assertTrue("no follow button on a guest seat", !LiveRoomFragment.getBinding(live).guestBackgroundLeft.findViewById(R.id.menu_button).isShown());

        tap(LiveRoomFragment.getBinding(live).guestBackgroundLeft.findViewById(R.id.leave_button));
        Phone.settle(2000);
        assertTrue("the slot is free again", room.guests.isEmpty());
    }

    @Test
    public void aViewerRejectsTheHostsInvitationThenAcceptsTheNext() {
        LiveRoomFragment live = joinAnOpenRoom("vera2@example.test", "Open mic");
        State.Room room = room(live);
        String vera = live.getEnterRoomInfo().myId;
        // The host side is played through the API with the host's own token; the invitation then
        // reaches the viewer's app as a Yes or No dialog.
        LiveRoomApi host = as(server.state().user(room.hostId));

        host.inviteLiveRoomGuest(room.roomId, vera).blockingGet();
        Phone.settle(1500);
        tap(dialogButton("No"));
        Phone.settle(1500);
        // A rejection must clear the invitation without seating anyone, so that the second
        // invitation starts from an empty room.
        assertTrue("the invitation is gone", room.invitations.isEmpty());
        assertTrue("no guest", room.guests.isEmpty());

        host.inviteLiveRoomGuest(room.roomId, vera).blockingGet();
        Phone.settle(1500);
        tap(dialogButton("Yes"));
        Phone.settle(1500);
        // vera is a String here, so Long.valueOf parses it for the comparison with the map's Long.
        assertEquals("the viewer is on the invited slot", Long.valueOf(vera), room.guests.get(2));
    }

    @Test
    public void theHostInvitesAFollowerIntoTheRoom() {
        State.User zoe = server.state().addUser("zoe3", "Zoe");
        State.User leo = server.state().addUser("leo3", "Leo"); // in the room already
        LiveRoomFragment live = goLive("guesthost3@example.test", leo);
        State.Room room = room(live);
        // The follow is created on the server after the room is live, so the follower list that
        // the dialog then loads should show this follower first.
        server.state().follow(zoe.userId, room.hostId);
        tap(LiveRoomFragment.getBinding(live).rightIconButton); // invite followers
        Phone.settle(1500);
        DialogFragment dialog = (DialogFragment) live.getChildFragmentManager().findFragmentByTag("LiveInviteFollowerDialogFragment");
        assertNotNull("the follower list opens", dialog);
        RecyclerView list = dialog.requireDialog().findViewById(R.id.follower_list);
        FollowerInviteAdapter adapter = (FollowerInviteAdapter) list.getAdapter();
        assertEquals("Zoe", adapter.items.get(0).getDisplayName());
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.confirm_button));
        Phone.settle(1500);
        // Confirming lets the follower into the room's invited set; it does not put them on a
        // guest slot.
        assertTrue("Zoe is let into the room", room.invited.contains(zoe.userId));
    }

    @Test
    public void theHostBuysALiveBoostForDiamonds() {
        State.User leo = server.state().addUser("leo4", "Leo");
        // 800 diamonds are charged before launch and 500 remain after one boost, so the test fixes
        // a boost's price at 300.
        LiveRoomFragment live = goLive("guesthost4@example.test", leo, 800);
        State.Room room = room(live);
        State.User host = server.state().user(room.hostId);
        buyBoost(live);

        assertEquals("the room is boosted", 1, room.boostCount);
        assertEquals("the boost's price left the wallet", 500, host.diamonds);
        assertNotNull("the room is told", LiveRoomViewerTest.find(LiveRoomFragment.getBinding(live).messageList, "used a live boost"));
        // The popup stays open after the purchase and is reused for the second boost; its count
        // goes from 1 to 2 without reopening.
        DialogFragment popup = (DialogFragment) live.getChildFragmentManager().findFragmentByTag("LiveBoost");
        assertNotNull("the popup counts it", LiveRoomViewerTest.find(popup.requireDialog().getWindow().getDecorView(), "Boosts in use: 1"));
        tap(popup.requireDialog().findViewById(R.id.live_boost_button)); // a second boost, from the popup
        Phone.settle(1000);
        tap(dialogButton("Boost"));
        Phone.settle(2000);
        assertNotNull("the popup counts both", LiveRoomViewerTest.find(popup.requireDialog().getWindow().getDecorView(), "Boosts in use: 2"));
        assertNotNull("and the time lengthens", LiveRoomViewerTest.find(popup.requireDialog().getWindow().getDecorView(), "19:"));
    }

    @Test
    public void aLiveBoostIsBoughtWithDiamondsCreditedAfterTheProfileLoaded() {
        LiveRoomFragment live = goLive("guesthost7@example.test", server.state().addUser("leo7", "Leo"));
        // The diamonds are charged after the profile has loaded, so the app's loaded profile does
        // not show them. The boost is bought only if the dialog checks the server's balance.
        server.state().chargeDiamonds(server.state().user(room(live).hostId), 500); // bought on another phone
        buyBoost(live);
        assertEquals("the dialog judges by the server's balance and buys", 1, room(live).boostCount);
    }

    /** Opens the room's live boost and buys one: Boost, then Boost in the confirmation. */
    private static void buyBoost(LiveRoomFragment live) {
        // Both the room's button and the popup's button lead to a confirmation. With too few
        // diamonds, tapping Boost there leads on to the store offer that the no-diamonds test
        // taps.
        tap(LiveRoomFragment.getBinding(live).liveBoost);
        Phone.settle(1500);
        DialogFragment boost = (DialogFragment) live.getChildFragmentManager().findFragmentByTag("LiveBoost");
        assertNotNull("the live boost opens", boost);
        tap(boost.requireDialog().findViewById(R.id.live_boost_button));
        Phone.settle(1000);
        tap(dialogButton("Boost"));
        Phone.settle(2000);
    }

    @Test
    public void withoutDiamondsALiveBoostOffersTheStore() {
        LiveRoomFragment live = goLive("guesthost5@example.test", server.state().addUser("leo5", "Leo"));
        buyBoost(live);
        tap(dialogButton("Go to store"));
        Phone.settle(500);

        // The store is started through the application's queue, and a boost count of zero shows
        // that nothing was bought.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StoreWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("no boost", 0, room(live).boostCount);
    }

    /** A guest slot opening under a dimmed host moves the dim to the half-screen picture; the full-screen one is not left dimmed. */
    @Test
    public void theHostsDimMovesWhenAGuestSlotOpens() {
        // Built directly, without a launch, so controller stays null and no server call is
        // involved.
        HostBackgroundView background = new HostBackgroundView(RuntimeEnvironment.getApplication(), null);
        // Only the third argument differs between the two calls, so any change in the foregrounds
        // comes from that flag alone.
        HostBackgroundView.bindState(background, false, false, true, null, false); // no guests, camera off
        HostBackgroundView.bindState(background, false, false, false, null, false); // a guest slot opens
        // The dim is carried as a view foreground: it must be cleared on the full-screen content
        // layout and set on the banner layout.
        assertNull(background.findViewById(R.id.content_layout).getForeground());
        assertNotNull(background.findViewById(R.id.banner_layout).getForeground());
    }

    /** The room API as this user's app calls it. */
    private static LiveRoomApi as(State.User user) {
        // A fresh token for the user from the server's state; the interceptor adds it to every
        // request as a bearer header.
        String token = server.state().newToken(user);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        // Uses JsonMapperHolder's mapper and RxCallAdapterFactory, so the calls return Rx types
        // that the tests wait on with blockingGet.
        return new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(JacksonConverterFactory.create(JsonMapperHolder.getMapper()))
                .addCallAdapterFactory(new RxCallAdapterFactory()).build().create(LiveRoomApi.class);
    }

    /** The button of the latest dialog with this text. */
    private static View dialogButton(String text) {
        // Only the latest dialog's positive and negative buttons are checked, and the text has to
        // match exactly.
        for (int id : new int[]{R.id.alert_button_positive, R.id.alert_button_negative}) {
            android.widget.TextView button = ShadowDialog.getLatestDialog().findViewById(id);
            if (button != null && text.contentEquals(button.getText())) return button;
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Unlike Phone.tap, this taps the view itself, never a clickable parent, and does not check
     * that it is on the screen. A null, hidden or disabled view fails the test before the click.
     */
    private static void tap(View view) {
        assertNotNull(view);
        assertEquals("shown", View.VISIBLE, view.getVisibility());
        assertTrue("enabled", view.isEnabled());
        view.performClick();
    }
}
