/*
 * Drives the host and viewer flows of MainActivity under Robolectric with a paused looper, against
 * one server started once per class by Phone.serve, and checks both the screens and the server's
 * State. Each test signs a new account up through HostLogin, builds the launcher through launch,
 * taps through views with the local tap and findText helpers, and waits with Phone.settle between
 * steps, since in paused looper mode posted work does not run on its own. The controller kept by
 * launch is what closeTheApp uses to log out and tear the activity down after each test. Helpers
 * such as startRoom, joinARoom, openPlayCenter and liveRoom chain these steps, so several tests
 * share one path into a live room.
 */
package com.obbetra.bora.ui.main.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.LooperMode;

import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.base.app.ResultReceiverActivity;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.gift.GiftListDialogFragment;
import com.obbetra.bora.ui.live.LiveRoomFragment;
import com.obbetra.bora.ui.store.StoreWebViewActivity;
import com.obbetra.bora.ui.playcenter.DiceOptionDialogFragment;
import com.obbetra.bora.ui.playcenter.PlayCenterDialogFragment;
import com.obbetra.bora.ui.playcenter.poll.PollOptionDialogFragment;

import standin.server.StandInServer;
import standin.server.DiceApiRoutes;
import standin.server.PollApiRoutes;
import standin.server.State;

/**
 * The host's jobs and the room interactions, from the launcher as a logged-in user: start a
 * broadcast from the main frame's start-live button, send a gift in a room (or, without diamonds,
 * be offered the store), open a poll from the
 * play center, set dice up.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HostJobsTest {
    /**
     * Shared by every test in the class and stopped only in stopServer, so users and rooms made by
     * one test stay for the later ones; that is why each test signs up with an email no other test
     * uses.
     */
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
     * Set only by launch; JUnit makes a new instance for each test, so it starts null every time,
     * and closeTheApp checks for that before tearing down.
     */
    private ActivityController<MainActivity> controller;

    /** As Phone.launch, keeping the activity's controller so the test can close the app again. */
    private MainActivity launch() {
        // The launcher intent the package manager gives for the app's own package, so MainActivity
        // starts as it would from the home screen.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Called before the activity is built, so whatever it sets is in place when setup runs the
        // activity through create, start and resume.
        Phone.granted();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // With the looper paused, work the activity posted during setup only runs inside this
        // settle.
        Phone.settle(1500);
        return controller.get();
    }

    /** The user logs out and the app is closed after each test, so its rooms and streams do not run on into the next. */
    @After
    public void closeTheApp() {
        if (controller == null) return;
        // Logs out while the activity still exists, since Phone.logOut takes it; a test whose user
        // is already logged out skips this step.
        if (LoginManager.INSTANCE.getLoggedIn()) {
            Phone.logOut(controller.get());
        }
        // Pause, stop and destroy in the platform's order; the settle after it lets work posted
        // during teardown run before the next test starts.
        controller.pause().stop().destroy();
        Phone.settle(500);
    }

    @Test
    public void startLiveCreatesTheRoomAndEntersIt() {
        HostLogin.signUp("host1@example.test", "Hana");
        MainActivity activity = launch();
        Phone.settle(500);
        tap(activity.findViewById(R.id.close_button)); // the main frame's start-live button
        Phone.settle(1000);
        // The start-live screen must be in the activity's fragment manager under its TAG before
        // the host button is used.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(StartLiveFragment.Companion.getTAG()));
        // The title is read before the room exists, so the check below can compare it with the
        // name the server stored.
        String title = ((android.widget.TextView) activity.findViewById(R.id.host_count_text)).getText().toString();
        tap(activity.findViewById(R.id.host_button)); // make the room
        Phone.settle(3000);

        // Finds the server's user by the Hakuna id LoginManager holds after sign-up, then the room
        // that user hosts; a null room fails the next assertion.
        State.User hana = server.state().userByHakunaId(LoginManager.INSTANCE.getHakunaId());
        State.Room room = server.state().roomHostedBy(hana.userId);
        assertNotNull("the server holds the new room", room);
        assertEquals("the title the screen showed", title, room.name);
        LiveRoomFragment live = liveRoom(activity);
        assertNotNull("the created room is entered", live);
        assertTrue(live.getEnterRoomInfo().isHost);
        com.facebook.drawee.view.SimpleDraweeView backdrop = live.requireView().findViewById(R.id.backdrop_image);
        // Three checks in one: the backdrop is visible, its height equals the whole room view's
        // height, and its drawee hierarchy has a placeholder image.
        assertTrue("the radio room's host background fills it", backdrop.isShown() && backdrop.getHeight() == live.requireView().getHeight() && backdrop.getHierarchy().hasPlaceholderImage());
        // A width above zero shows the profile view inside the host label has been laid out.
        assertTrue("the host's picture on the name tag", live.requireView().findViewById(R.id.host_label_view).findViewById(R.id.profile).getWidth() > 0);
    }

    @Test
    public void aPrivateRoomForTwoPickedFollowers() {
        HostLogin.signUp("host5@example.test", "Hana");
        State.User hana = server.state().userByHakunaId(LoginManager.INSTANCE.getHakunaId());
        // Each of leo, ana and mina is linked to Hana with State.follow before launch, so the
        // follower picker has three names to list.
        for (String id : new String[]{"leo", "ana", "mina"}) server.state().follow(server.state().userByHakunaId(id).userId, hana.userId);
        MainActivity activity = launch();
        tap(activity.findViewById(R.id.close_button));
        Phone.settle(1000);
        tap(activity.findViewById(R.id.host_list_container)); // the private audience
        Phone.settle(500);
        // The start-live screen starts ResultReceiverActivity, which starts the picker for a
        // result; Robolectric only records these starts, so the test builds each activity from the
        // intent the previous one queued.
        Intent toReceiver = shadowOf(activity).getNextStartedActivity();
        android.app.Activity receiver = Robolectric.buildActivity(ResultReceiverActivity.class, toReceiver).setup().get();
        Intent pick = shadowOf(receiver).getNextStartedActivityForResult().intent;
        PrivateAudienceSelectActivity picker = Robolectric.buildActivity(PrivateAudienceSelectActivity.class, pick).setup().get();
        Phone.settle(2000);
        // Only Leo and Ana are picked, leaving mina out; each badge is found through the parent
        // row of the name's text.
        for (String name : new String[]{"Leo", "Ana"}) tap(((View) Phone.findText(picker, name).getParent()).findViewById(R.id.badge_image));
        tap(picker.findViewById(R.id.confirm));
        // Hands the picker's result code and intent back to the receiver, as the platform would
        // when the picker finishes.
        shadowOf(receiver).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Phone.settle(500);
        RecyclerView picked = activity.findViewById(R.id.private_audience_list);
        // Both picked rows, positions 0 and 1, must be on screen and wider than one pixel.
        for (int i = 0; i < 2; i++) assertTrue("each picked follower's picture shows", standin.runner.AppSession.onScreen(picked.getChildAt(i)) && picked.getChildAt(i).getWidth() > 1);
        tap(activity.findViewById(R.id.host_button));
        Phone.settle(3000);

        State.Room room = server.state().roomHostedBy(hana.userId);
        assertTrue("the server holds a private room", room.privateRoom);
        // The invited set must equal exactly leo's and ana's user ids; mina's absence shows an
        // unpicked follower is left out.
        assertEquals(new java.util.HashSet<>(Arrays.asList(server.state().userByHakunaId("leo").userId,
                server.state().userByHakunaId("ana").userId)), room.invited);
    }

    @Test
    public void aFingerOnThePrivateAudienceRowOpensTheFollowerPicker() {
        HostLogin.signUp("host8@example.test", "Hana");
        MainActivity activity = launch();
        tap(activity.findViewById(R.id.close_button));
        Phone.settle(1000);
        View row = activity.findViewById(R.id.host_list_container);
        // a finger, not performClick: down and up in the row's middle
        float x = row.getWidth() / 2f, y = row.getHeight() / 2f;
        // Down at time 0 and up at 50, both at the same centre point, reach the row through
        // dispatchTouchEvent, so its own touch handling decides whether this is a click.
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Phone.settle(500);
        // Only the first hop is checked: the intent must name ResultReceiverActivity, through
        // which the picker is reached.
        Intent toReceiver = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the follower picker opens", toReceiver);
        assertEquals(ResultReceiverActivity.class.getName(), toReceiver.getComponent().getClassName());
    }

    @Test
    public void theKeywordPickerSetsTheRoomsKeyword() {
        HostLogin.signUp("host7@example.test", "Hana");
        MainActivity activity = launch();
        Phone.tap(activity.findViewById(R.id.close_button));
        Phone.settle(1000);
        for (int row : new int[]{R.id.host_subtitle, R.id.host_check_box}) // no room shows beside the rows
            assertEquals(activity.findViewById(R.id.host_list_container).getWidth(), activity.findViewById(row).getWidth());
        Phone.tap(activity.findViewById(R.id.host_subtitle)); // "Pick a keyword"
        Phone.settle(1500);
        // Phone.chooseInDialog picks Talk in the keyword dialog; the picked item is told apart
        // only by its text colour.
        Phone.chooseInDialog("Talk");
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Talk and Game drawn in different colours is the only sign of selection checked here.
        assertTrue("Talk shows as picked", Phone.findText(picker, "Talk").getCurrentTextColor() != Phone.findText(picker, "Game").getCurrentTextColor());
        Phone.chooseInDialog("Apply");
        boolean shown = false;
        // ORs over every dialog shown so far, counting one only if it is still showing and
        // contains a Talk text.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) shown |= d.isShowing() && Phone.findText(d.getWindow().getDecorView(), "Talk") != null;
        assertTrue("the room's details show the picked keyword", shown);
    }

    @Test
    public void aTitleLongerThanTwentyIsRefused() {
        HostLogin.signUp("host6@example.test", "Hana");
        MainActivity activity = launch();
        tap(activity.findViewById(R.id.close_button));
        Phone.settle(1000);
        tap(activity.findViewById(R.id.host_count_text)); // the title
        Phone.settle(1000);
        android.app.Dialog detail = ShadowDialog.getLatestDialog();
        EditText title = detail.findViewById(R.id.edit_title);
        title.setText("A summer night concert"); // 22
        Phone.settle(300);
        // The field keeps the first 20 of the 22 characters, so "A summer night concert" loses its
        // last two letters.
        assertEquals("A summer night conce", title.getText().toString());
        // The counter reads the length over the limit, 20/20 after the cut.
        assertEquals("20/20", ((android.widget.TextView) detail.findViewById(R.id.title_count_indicator)).getText().toString());
    }

    @Test
    public void aGiftLowersTheWalletAndReachesTheHost() {
        HostLogin.signUp("fan1@example.test", "Fan");
        State.User fan = server.state().userByHakunaId(LoginManager.INSTANCE.getHakunaId());
        // Fifty diamonds are put on the fan's account before launch, so the app loads a wallet
        // that can pay.
        server.state().chargeDiamonds(fan, 50);
        LiveRoomFragment live = joinARoom();
        // The host is found through the room the fan entered, by that room's hostId.
        State.User host = server.state().user(server.state().room(live.getEnterRoomInfo().roomInfo.getRoomId()).hostId);
        // Stars are read before the gift, so the check is on the increase, not on a total.
        long hostStars = host.receivedStars;
        sendTheFirstGift(live);

        // 50 charged, 40 expected: the first gift must cost 10 diamonds and give the host 10
        // stars; fan and host are the State.User objects read before the send.
        assertEquals("the rose's price left the wallet", 40, fan.diamonds);
        assertEquals("the host got the rose's stars", hostStars + 10, host.receivedStars);
        View gifts = live.getChildFragmentManager().findFragmentByTag("giftList").requireView();
        // The gift sheet must still be attached and show 40 as a text somewhere in its view.
        assertNotNull("the gift list's wallet reads the diamonds left", findText(gifts, "40"));
    }

    @Test
    public void withoutDiamondsAGiftOffersTheStore() {
        HostLogin.signUp("fan2@example.test", "Fan");
        // No chargeDiamonds call here, unlike the gift test, so the send ends in the store prompt.
        LiveRoomFragment live = joinARoom();
        sendTheFirstGift(live);
        // The prompt is the latest dialog shown; its "Go to store" text is clicked through its
        // clickable ancestor.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Go to store"));
        Phone.settle(500);

        // Read from the application's shadow, not an activity's, so a start made from any context
        // of the app is seen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the store is opened", started);
        assertEquals(StoreWebViewActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A room of the server's from its card in the room list, as a viewer. */
    private LiveRoomFragment joinARoom() {
        // Opens whichever of the server's rooms the list shows first; the test does not choose the
        // room.
        MainActivity activity = launch();
        Phone.settle(1500);
        // When no room name is on screen the card is null, and tap's assertNotNull fails.
        tap(shownRoomCard(activity));
        Phone.settle(3000);
        LiveRoomFragment live = liveRoom(activity);
        assertNotNull(live);
        return live;
    }

    /** The gift button, the first gift of the list, then send. */
    private static void sendTheFirstGift(LiveRoomFragment live) {
        tap(live.requireView().findViewById(R.id.image_text_button)); // the gift button
        Phone.settle(1500);
        // The gift sheet is a child of the room fragment, under the tag giftList.
        GiftListDialogFragment gifts = (GiftListDialogFragment) live.getChildFragmentManager().findFragmentByTag("giftList");
        assertNotNull(gifts);
        // Adapter position 0 is the first gift; it must already be laid out, or the holder is
        // null.
        RecyclerView.ViewHolder rose = gifts.binding.recyclerView.findViewHolderForAdapterPosition(0);
        tap(rose.itemView.findViewById(R.id.container));
        Phone.settle(300);
        tap(gifts.binding.actionButton);
        // Lets the send and whatever it posts run before the caller asserts on wallet and stars.
        Phone.settle(2000);
    }

    @Test
    public void theHostOpensAPollFromThePlayCenter() {
        LiveRoomFragment live = startRoom("host2@example.test");
        PollOptionDialogFragment poll = openPollOptions(live);
        poll.binding.searchInput.setText("Best snack?");
        // Rows 0 and 1 of the option list must be bound before their text is set.
        option(poll, 0).setText("Chips");
        option(poll, 1).setText("Fruit");
        tap(poll.binding.titleLayout.cancelButton); // the title bar's OK
        Phone.settle(1500);

        // The poll is read from the server's room, found by the id the fragment entered with.
        PollApiRoutes.Poll created = server.state().room(live.getEnterRoomInfo().roomInfo.getRoomId()).poll;
        assertNotNull("the server holds the poll", created);
        assertEquals("Best snack?", created.question);
        // Options must arrive in the order they were typed.
        assertEquals(Arrays.asList("Chips", "Fruit"), created.options);
    }

    @Test
    public void aPollWithAnEmptyOptionIsNotSent() {
        LiveRoomFragment live = startRoom("host3@example.test");
        PollOptionDialogFragment poll = openPollOptions(live);
        poll.binding.searchInput.setText("Best snack?");
        option(poll, 0).setText("Chips");
        // A single space counts as an empty option: the checks below expect no poll at all.
        option(poll, 1).setText(" ");
        tap(poll.binding.titleLayout.cancelButton);
        Phone.settle(1500);

        assertNull(server.state().room(live.getEnterRoomInfo().roomInfo.getRoomId()).poll);
        // Still added means the set-up dialog did not close after the refused send.
        assertTrue("the set-up stays open", poll.isAdded());
    }

    @Test
    public void theHostSetsUpDiceFromThePlayCenter() {
        LiveRoomFragment live = startRoom("host4@example.test");
        PlayCenterDialogFragment center = openPlayCenter(live);
        // Dice is found by its text inside the play center's dialog window.
        tap(findText(center.requireDialog().getWindow().getDecorView(), "Dice"));
        Phone.settle(1500);
        // Looked up by the tag DiceOptionDialogFragment among the room's child fragments.
        DiceOptionDialogFragment dice = (DiceOptionDialogFragment) live.getChildFragmentManager().findFragmentByTag("DiceOptionDialogFragment");
        assertNotNull("the dice set-up opens", dice);
        tap(dice.binding.rightView.getRoot()); // two dice
        tap(dice.binding.fee.cancelButton); // the title bar's OK
        Phone.settle(1500);

        DiceApiRoutes.Dice created = server.state().room(live.getEnterRoomInfo().roomInfo.getRoomId()).dice;
        assertNotNull("the server holds the room's dice", created);
        // A quantity of 2 follows from the right-hand choice tapped above.
        assertEquals(2, created.quantity);
    }

    @Test
    public void theCameraToggleTurnsTheCameraAndReadsItsState() {
        LiveRoomFragment live = startRoom("camera1@example.test");
        Phone.settle(2000); // the room's live channel is up
        State.Room room = server.state().room(live.getEnterRoomInfo().roomInfo.getRoomId());
        android.widget.TextView toggle = live.requireView().findViewById(R.id.camera_toggle_button);
        // Two rounds, for example starting off: the label reads Camera off, the tap turns it on
        // and it reads Camera on, the next tap turns it off again.
        for (int i = 0; i < 2; i++) { // on and off again
            // Read from the server each round, so the label is checked against the server's state,
            // not a count kept by the test.
            boolean wasOn = room.cameraOn;
            assertEquals(wasOn ? "Camera on" : "Camera off", toggle.getText().toString());
            Phone.tap(toggle);
            Phone.settle(1500);
            assertEquals("the server's camera follows the tap", !wasOn, room.cameraOn);
            // Equal to the colour list's default means the toggle is not left drawn in another
            // state after the tap.
            assertEquals("the toggle looks enabled again", toggle.getTextColors().getDefaultColor(), toggle.getCurrentTextColor());
        }
        // After two flips the label must still match the server's state.
        assertEquals(room.cameraOn ? "Camera on" : "Camera off", toggle.getText().toString());
    }

    @Test
    public void twoViewersReadAsTwoWatching() throws Exception {
        LiveRoomFragment live = startRoom("count1@example.test");
        Phone.settle(2000);
        for (String name : new String[]{"Pia", "Omar"}) { // two viewers' apps enter the room
            // Each viewer is a new server user, whose id is the lower-cased name and whose token
            // authorises a POST to the room's enter route; the app under test plays no part in
            // these entries.
            java.net.http.HttpRequest enter = java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.baseUrl() + "v1/live-room/" + live.getEnterRoomInfo().roomInfo.getRoomId() + "/enter"))
                    .header("Authorization", "Bearer " + server.state().newToken(server.state().addUser(name.toLowerCase(), name))).POST(java.net.http.HttpRequest.BodyPublishers.noBody()).build();
            // Any status other than 200 fails before the count is checked.
            assertEquals(200, java.net.http.HttpClient.newHttpClient().send(enter, java.net.http.HttpResponse.BodyHandlers.ofString()).statusCode());
        }
        Phone.settle(1500);
        // Only the two viewers count: the host who started the room is not in the expected 2.
        assertEquals("2 watching", ((android.widget.TextView) live.requireView().findViewById(R.id.viewer_count_text)).getText().toString());
    }

    /** Signs a new host up, starts the app and a broadcast from the start-live screen; the room entered. */
    private LiveRoomFragment startRoom(String email) {
        // Each caller passes an email used by no other test, since the server keeps its users for
        // the whole class.
        HostLogin.signUp(email, "Host");
        MainActivity activity = launch();
        Phone.settle(500);
        tap(activity.findViewById(R.id.close_button));
        Phone.settle(1000);
        tap(activity.findViewById(R.id.host_button));
        Phone.settle(3000);
        LiveRoomFragment live = liveRoom(activity);
        assertNotNull(live);
        return live;
    }

    /** The play center from the room's button, then its poll item. */
    private static PollOptionDialogFragment openPollOptions(LiveRoomFragment live) {
        PlayCenterDialogFragment center = openPlayCenter(live);
        tap(findText(center.requireDialog().getWindow().getDecorView(), "Poll"));
        Phone.settle(1500);
        PollOptionDialogFragment poll = (PollOptionDialogFragment) live.getChildFragmentManager().findFragmentByTag("PollOptionDialogFragment");
        assertNotNull("the poll set-up opens", poll);
        return poll;
    }

    private static PlayCenterDialogFragment openPlayCenter(LiveRoomFragment live) {
        tap(live.requireView().findViewById(R.id.play_center_button));
        Phone.settle(1500);
        PlayCenterDialogFragment center = null;
        // Scans the child fragments instead of using a tag; the loop does not stop early, so if
        // several play centres are attached the last one found is returned.
        for (Fragment f : live.getChildFragmentManager().getFragments()) {
            if (f instanceof PlayCenterDialogFragment) center = (PlayCenterDialogFragment) f;
        }
        assertNotNull("the play center opens", center);
        return center;
    }

    private static EditText option(PollOptionDialogFragment poll, int index) {
        // The row at index must be laid out; findViewHolderForAdapterPosition returns null for one
        // that is not.
        return poll.binding.optionList.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.option_input);
    }

    private static View findText(View view, String text) {
        // Depth-first, children in index order, returning the first TextView whose text equals the
        // string exactly; contentEquals compares a styled CharSequence by its characters, and null
        // means nothing matched.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View view) {
        assertNotNull(view);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }

    /** A card of one of the server's rooms that the room list shows. */
    private static View shownRoomCard(MainActivity activity) {
        // Rooms are tried in the order State.rooms gives them; the first whose name Phone.findText
        // finds in the activity wins.
        for (State.Room room : server.state().rooms()) {
            View v = Phone.findText(activity, room.name);
            if (v != null) return v;
        }
        return null;
    }

    private static LiveRoomFragment liveRoom(MainActivity activity) {
        // Only the activity's top-level fragments are searched; the first LiveRoomFragment is
        // returned, or null when no room has been entered.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveRoomFragment) return (LiveRoomFragment) f;
        }
        return null;
    }
}
