/*
 * Robolectric tests of the live room from the app's side, run against one local server shared by
 * the class. Users join a room from its card, from a link or from a push, then chat, follow the
 * host, send the free star and leave; others start their own room and dismiss, report, message or
 * appoint a viewer. Each test then checks the server's state, its request counts, its channel
 * broker or the app's views. Helpers launch MainActivity, log in through the Facebook login path
 * as a user the server has been told of, and reach the viewer list's rows through its adapter.
 * Since the server's rooms and users outlive each test, many tests undo their changes so later
 * tests find the room list as they expect.
 */
package com.obbetra.bora.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.firebase.messaging.RemoteMessage;
import com.obbetra.bora.common.notification.FCMService;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.facebook.FacebookLoginProvider;
import com.obbetra.bora.common.login.facebook.FacebookLoginToken;

import java.util.ArrayList;
import java.util.List;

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
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.main.RoomDetailDialogFragment;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;
import app.live.room.LiveRoomRepository2;
import app.ui.common.RoomNavigationRequest;
import com.galtedor.bora.api.client.model.LiveRoomCreateRequest;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.live.room.ParticipantListAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import com.obbetra.bora.ui.main.EnterFrom;

import standin.server.StandInServer;
import standin.server.State;

/** Live room as a viewer: join a room from its card, its live channel, chat, host edits, viewers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveRoomViewerTest {
    /**
     * One server for the whole class; its rooms, users and counters carry over from test to test.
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
     * Every controller this test launched, in launch order; destroyActivities logs out through the
     * first one and destroys them all.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /** MainActivity from the launcher (intent null) or with this intent; destroyed after the test. */
    MainActivity launch(Intent intent) {
        if (intent == null) {
            // With no intent given, the launcher's intent opens the app as a tap on its icon
            // would.
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        }
        Phone.granted();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(controller);
        Phone.settle(1500);
        return controller.get();
    }

    /**
     * The live room's views animate: its activities go, so no frame of theirs runs into the next
     * test; a logged-in user logs out (the app's login state outlives the test's application).
     */
    @After
    public void destroyActivities() {
        // The logout needs a live activity, so it runs before the destroys, and only when some
        // activity was launched.
        if (LoginManager.INSTANCE.getLoggedIn() && !started.isEmpty()) {
            Phone.logOut(started.get(0).get());
        }
        for (ActivityController<MainActivity> controller : started) controller.pause().stop().destroy();
        Phone.settle(200);
    }

    /** Taps the room card with this title and waits for the room to open. */
    static LiveRoomFragment joinFromCard(MainActivity activity, String title) {
        View card = Phone.findText(activity, title);
        while (!card.isClickable()) card = (View) card.getParent();
        card.performClick();
        Phone.settle(3000);
        // MainActivity.liveRoomFragmentOf gives the room that opened, or null, which fails the
        // check below.
        LiveRoomFragment room = (LiveRoomFragment) MainActivity.liveRoomFragmentOf(activity);
        assertNotNull("the live room opens", room);
        return room;
    }

    /** The first shown text view under this view whose text contains this (a chat line carries badge spans before the name). */
    static TextView find(View view, String text) {
        // A GONE or INVISIBLE view is skipped together with everything under it, so only text the
        // user could see can match.
        if (view.getVisibility() != View.VISIBLE) return null;
        // A contains match, so a chat line with badge text before "vera: hello room" still matches
        // that string.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static State.Room room(String title) {
        // The first server room whose name is exactly this title; if none has it, the test fails
        // with the title as the message.
        for (State.Room r : server.state().rooms()) if (title.equals(r.name)) return r;
        throw new AssertionError(title);
    }

    @Test
    public void tappingARoomCardEntersTheRoomAndSubscribesToItsChannel() {
        State.Room room = room("Speedrun practice");
        // Read before the app starts, so the check works whatever earlier tests left; joining must
        // add exactly one subscriber, for example 2 before and 3 after.
        int subscribers = server.broker().subscribers(room.channelName);
        MainActivity activity = launch(null);
        LiveRoomFragment fragment = joinFromCard(activity, "Speedrun practice");
        assertEquals(room.roomId, fragment.getEnterRoomInfo().roomInfo.getRoomId());
        // The server must list the app's own id among the room's participants.
        assertTrue(room.participants.contains(Long.valueOf(fragment.getEnterRoomInfo().myId)));
        assertEquals(subscribers + 1, server.broker().subscribers(room.channelName));
    }

    /** MainActivity opened with this link (a hakuna:// link, or a push's deep link when push). */
    LiveRoomFragment openLink(String link, boolean push) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // The "nt" extra set to LIVE_START makes the intent arrive as a push would; the test then
        // checks that the room records EnterFrom.Push.
        if (push) intent.putExtra("nt", "LIVE_START");
        MainActivity activity = launch(intent);
        // A further wait on top of launch's own, for the linked room to open.
        Phone.settle(3000);
        return (LiveRoomFragment) MainActivity.liveRoomFragmentOf(activity);
    }

    @Test
    public void theJoinroomAndJoinuserLinksAndAPushEnterTheRoom() {
        State.Room songs = room("Late night songs");
        assertEquals(songs.roomId, openLink("hakuna://joinroom/" + songs.roomId, false).getEnterRoomInfo().roomInfo.getRoomId());
        State.Room talk = room("Ask me anything");
        // The joinuser link names a user, not a room; leo's link must open "Ask me anything".
        assertEquals(talk.roomId, openLink("hakuna://joinuser/leo", false).getEnterRoomInfo().roomInfo.getRoomId());
        LiveRoomFragment fromPush = openLink("hakuna://joinroom/" + talk.roomId, true);
        assertEquals(talk.roomId, fromPush.getEnterRoomInfo().roomInfo.getRoomId());
        assertTrue(fromPush.getEnterRoomInfo().enterFrom instanceof EnterFrom.Push);
    }

    /** Logs in through the app's Facebook login as this (new) user of the server's. */
    static State.User logIn(MainActivity activity, String hakunaId) {
        // The user's display name is its hakunaId, so chat lines read like "vera: hello room".
        State.User user = server.state().addUser(hakunaId, hakunaId);
        // The server is told of a facebook account "fb-" plus the hakunaId, the same id that the
        // access token below carries.
        server.state().link("facebook", "fb-" + hakunaId, user);
        AccessToken token = new AccessToken("fb-token-" + hakunaId, "app", "fb-" + hakunaId);
        // subscribe starts the login; the settle gives it time to finish.
        LoginManager.INSTANCE.login(activity, new FacebookLoginProvider(), new FacebookLoginToken(token)).subscribe();
        Phone.settle(2000);
        // The app's hakunaId after the wait shows that the login reached this user.
        assertEquals(hakunaId, LoginManager.INSTANCE.getHakunaId());
        return user;
    }

    /** Taps a view the user sees (a hidden one fails the test), then lets the app settle. */
    static void tap(View view) {
        Phone.tap(view);
        Phone.settle(800);
    }

    @Test
    public void aChatMessageSentInTheRoomShowsInItsChatList() {
        MainActivity activity = launch(null);
        logIn(activity, "vera");
        LiveRoomFragment fragment = joinFromCard(activity, "Speedrun practice");
        EditText input = activity.findViewById(R.id.edit_text);
        for (String message : new String[] {"hello room", "second line"}) {
            // Each round taps the message view so the input shows, types, waits for the send
            // button to enable, and then sends.
            tap(activity.findViewById(R.id.live_message_view));
            assertTrue(input.isShown());
            input.setText(message);
            Phone.settle(500); // the send button enables once the text is in
            tap(activity.findViewById(R.id.send_button));
            Phone.settle(1500);
        }
        assertNotNull(find(LiveRoomFragment.getBinding(fragment).messageList, "vera: hello room"));
        assertNotNull(find(LiveRoomFragment.getBinding(fragment).messageList, "vera: second line"));

        // a blank message is not sent from the keyboard's send key
        String sent = "POST v1/live-room/" + fragment.getEnterRoomInfo().roomInfo.getRoomId() + "/messages";
        // The count after the two sends; the blank send below must leave it unchanged.
        int messages = server.router().counts.get(sent);
        tap(activity.findViewById(R.id.live_message_view));
        input.setText("   ");
        // The keyboard's send action on whitespace only must post nothing, and the text must stay
        // in the input.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Phone.settle(1500);
        assertEquals(messages, (int) server.router().counts.get(sent));
        assertEquals("   ", input.getText().toString());
    }

    @Test
    public void aViewerFollowsTheHostFromItsNameTag() {
        MainActivity activity = launch(null);
        State.User finn = logIn(activity, "finn");
        joinFromCard(activity, "Late night songs");
        State.Room room = room("Late night songs");
        com.obbetra.bora.base.widget.UserNameTag tag = activity.findViewById(R.id.host_label_view);
        // The name tag must show the host's display name as the server has it.
        assertEquals(server.state().user(room.hostId).displayName, tag.binding.nameView.getText().toString());
        tap(tag.binding.menuButton);
        Phone.settle(1500);
        // The menu button on the tag makes finn a follower of the host on the server.
        assertTrue(server.state().follows(finn.userId, room.hostId));
        // Finn is taken off the server's participant list, so later tests see the room as before.
        room.participants.remove(finn.userId);
    }

    @Test
    public void aViewerSendsTheFreeStarAfterAMinuteInTheRoom() {
        MainActivity activity = launch(null);
        State.User gil = logIn(activity, "gil");
        joinFromCard(activity, "Ask me anything");
        State.Room room = room("Ask me anything");
        View star = activity.findViewById(R.id.send_free_star_button);
        // Before a minute has passed the star is not lit, so this tap must send nothing.
        tap(star); // not lit yet: nothing is sent
        assertTrue(!room.freeStarSent.contains(gil.userId));
        // The server's entry time is set 61 seconds back and the main looper then idles 61
        // seconds, so both the server and the app count the full minute.
        room.enteredAt.put(gil.userId, System.currentTimeMillis() - 61_000L); // a minute in the room, on the server's clock too
        org.robolectric.shadows.ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(star.isActivated());
        long stars = server.state().user(room.hostId).stars;
        tap(star);
        Phone.settle(1500);
        // The star adds exactly one to the host's stars, and the button then goes away.
        assertEquals(stars + 1, server.state().user(room.hostId).stars);
        assertEquals(View.GONE, star.getVisibility());
        room.participants.remove(gil.userId); // the room list's order stays as the later tests find it
    }

    @Test
    public void leavingWithinTheMinuteLogsNoFreeStarAppearance() {
        MainActivity activity = launch(null);
        logIn(activity, "tess");
        joinFromCard(activity, "Ask me anything");
        // Logs are cleared here, so only what the exit and the page after it log is checked.
        ShadowLog.clear();
        tap(activity.findViewById(R.id.exit_button));
        // The positive button of the confirm dialog completes the exit.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alert_button_positive));
        Phone.settle(3000);
        // Nothing logged under FirebaseAnalytics during the exit may name
        // live_freestar_send_appear.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            assertTrue(item.msg, !item.msg.contains("live_freestar_send_appear"));
        }
    }

    @Test
    public void leavingTheRoomSendsOneLeave() {
        MainActivity activity = launch(null);
        logIn(activity, "lena");
        LiveRoomFragment fragment = joinFromCard(activity, "Speedrun practice");
        String leave = "POST v1/live-room/" + fragment.getEnterRoomInfo().roomInfo.getRoomId() + "/leave";
        // getOrDefault covers a route that was never called before this test.
        int before = server.router().counts.getOrDefault(leave, 0);
        java.util.List<Object> exits = new java.util.ArrayList<>();
        // Collects every exit signal of the activity; one visit must give exactly one.
        activity.exitSignalStream.subscribe(exits::add);
        tap(activity.findViewById(R.id.exit_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alert_button_positive));
        Phone.settle(3000);
        assertEquals(before + 1, (int) server.router().counts.getOrDefault(leave, 0));
        assertEquals(1, exits.size()); // one visit counts once toward the review prompt
        // After the exit no live room fragment is left in the activity.
        assertEquals(null, MainActivity.liveRoomFragmentOf(activity));
    }

    /** A new room of this user's, entered as its host the way the start-live screen enters it. */
    static LiveRoomFragment startLive(MainActivity activity, String title) {
        // Creates the room through the repository as the logged-in user, with the no-guest slot
        // layout; blockingGet waits on this thread for the server's answer.
        EnterRoomInfo created = LiveRoomRepository2.INSTANCE.createRoom(new LiveRoomCreateRequest(
                title, false, false, "SLOT_LAYOUT_NO_GUEST", null, null, null, null, null, null)).blockingGet();
        // The created room's info goes to the room view model, which opens the room.
        activity.getRoomViewModel().navigate(new RoomNavigationRequest.CreateRequest(created));
        Phone.settle(3000);
        LiveRoomFragment room = (LiveRoomFragment) MainActivity.liveRoomFragmentOf(activity);
        // The opened room must know that this user is its host.
        assertTrue(room.isHost());
        return room;
    }

    @Test
    public void theHostSeesItsViewersAndPutsOneOut() {
        MainActivity activity = launch(null);
        logIn(activity, "hana");
        LiveRoomFragment fragment = startLive(activity, "Hana live");
        State.Room room = server.state().room(fragment.getEnterRoomInfo().roomInfo.getRoomId());
        // Zoe is added to the room on the server only; the app does nothing to add her.
        State.User zoe = server.state().addUser("zoe", "Zoe");
        room.participants.add(zoe.userId);

        // the host's room opens with its controls hidden; a tap shows them
        LiveRoomFragment.getBinding(fragment).emojiButton.performClick();
        // With the controls shown, the audience button opens the viewer list under the tag
        // "viewerlist".
        activity.findViewById(R.id.audience_list_button).performClick();
        Phone.settle(1500);
        DialogFragment viewers = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("viewerlist");
        // Zoe's row of the list (made by its adapter: the dialog's window gets no layout pass here), then its close button
        RecyclerView list = viewers.getDialog().findViewById(R.id.list_view);
        ParticipantListAdapter adapter = (ParticipantListAdapter) list.getAdapter();
        // The list shown and the title view hidden mean the list has rows.
        assertTrue("rows, no empty text", list.getVisibility() == View.VISIBLE && viewers.getDialog().findViewById(R.id.title_view).getVisibility() != View.VISIBLE);
        int row = 0;
        while (!"zoe".equals(adapter.participants.get(row).getHakunaId())) row++;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        assertEquals("Zoe", ((TextView) holder.itemView.findViewById(R.id.name_text)).getText().toString());
        // The row's close button asks for confirmation, and the latest dialog's positive button
        // confirms it.
        holder.itemView.findViewById(R.id.close_button).performClick();
        Phone.settle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_button_positive).performClick();
        Phone.settle(1500);
        // The server must record Zoe as dismissed and drop her from the participants.
        assertTrue(room.dismissed.contains(zoe.userId));
        assertTrue(!room.participants.contains(zoe.userId));
    }

    /** Opens Zoe's profile from her row of the viewer list, then picks this entry of the popup's more menu. */
    static void pickFromZoesMenu(MainActivity activity, LiveRoomFragment fragment, String entry) {
        // The popup is always opened for zoe2, whatever entry is picked.
        ProfilePopupDialogFragment popup = openProfileFromViewerList(activity, fragment, "zoe2");
        View more = popup.getDialog().findViewById(R.id.more);
        // The more button must be visible before it is clicked.
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        Phone.settle(500);
        // The more menu is the latest AlertDialog, and its entries are the items of its list view.
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int i = 0;
        while (!entry.equals(items.getAdapter().getItem(i).toString())) i++;
        // The entry is found by its text and clicked through the list view as a user's tap would
        // be.
        items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
        Phone.settle(1500);
    }

    /**
     * Opens the viewer list, binds this user's row and taps its picture, then dismisses the list
     * so only the profile popup stays; returns the popup found by its tag.
     */
    static ProfilePopupDialogFragment openProfileFromViewerList(MainActivity activity, LiveRoomFragment fragment, String hakunaId) {
        activity.findViewById(R.id.audience_list_button).performClick();
        Phone.settle(1500);
        DialogFragment viewers = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("viewerlist");
        RecyclerView list = viewers.getDialog().findViewById(R.id.list_view);
        ParticipantListAdapter adapter = (ParticipantListAdapter) list.getAdapter();
        int row = 0;
        while (!hakunaId.equals(adapter.participants.get(row).getHakunaId())) row++;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        ((ParticipantListAdapter.ParticipantViewHolder) holder).binding.profileImage.performClick();
        Phone.settle(1500);
        viewers.dismiss();
        return (ProfilePopupDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("profilepopupdialog");
    }

    @Test
    public void aViewerReportedFromTheRoomIsReportedWithTheRoom() {
        MainActivity activity = launch(null);
        logIn(activity, "noa");
        LiveRoomFragment fragment = startLive(activity, "Noa live");
        State.Room room = server.state().room(fragment.getEnterRoomInfo().roomInfo.getRoomId());
        room.participants.add(server.state().addUser("zoe3", "Zoe").userId);
        LiveRoomFragment.getBinding(fragment).emojiButton.performClick();

        ProfilePopupDialogFragment popup = openProfileFromViewerList(activity, fragment, "zoe3");
        popup.getDialog().findViewById(R.id.report).performClick();
        Phone.settle(500);
        // Counted after the report button and before the reason, since the report is sent only
        // once a reason is chosen.
        int before = server.state().reports.size();
        Phone.chooseInDialog("Insults");
        Phone.settle(2000);
        assertEquals(before + 1, server.state().reports.size());
        // Each report is an array whose third item is the JSON body; the new report sits at the
        // old size, so with 4 reports before, it is at index 4.
        com.fasterxml.jackson.databind.JsonNode report = (com.fasterxml.jackson.databind.JsonNode) server.state().reports.get(before)[2];
        assertEquals("zoe3", report.get("hakunaId").asText());
        assertEquals(room.roomId, report.get("roomId").asLong());
        assertEquals("Your report was sent.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The room is removed, so it stays out of the room list the later tests tap.
        server.state().removeRoom(room.roomId);
    }

    @Test
    public void theHostOpensADirectMessageFromAViewersProfile() {
        MainActivity activity = launch(null);
        logIn(activity, "pia").diamonds = 100; // a new chat costs diamonds
        LiveRoomFragment fragment = startLive(activity, "Pia live");
        State.Room room = server.state().room(fragment.getEnterRoomInfo().roomInfo.getRoomId());
        room.participants.add(server.state().addUser("zoe4", "Zoe").userId);
        LiveRoomFragment.getBinding(fragment).emojiButton.performClick();

        ProfilePopupDialogFragment popup = openProfileFromViewerList(activity, fragment, "zoe4");
        tap(popup.getDialog().findViewById(R.id.second_image_view)); // the DM button
        Phone.settle(1500);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alert_button_positive)); // start the chat
        Phone.settle(2000);
        // The next activity the app started must be the direct-message web view.
        Intent dm = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.obbetra.bora.ui.webview.DirectMessageWebViewActivity.class.getName(), dm.getComponent().getClassName());
        server.state().removeRoom(room.roomId);
    }

    @Test
    public void theHostAppointsAndRemovesAManager() {
        MainActivity activity = launch(null);
        logIn(activity, "mira");
        LiveRoomFragment fragment = startLive(activity, "Mira live");
        State.Room room = server.state().room(fragment.getEnterRoomInfo().roomInfo.getRoomId());
        State.User zoe = server.state().addUser("zoe2", "Zoe");
        room.participants.add(zoe.userId);
        LiveRoomFragment.getBinding(fragment).emojiButton.performClick();

        pickFromZoesMenu(activity, fragment, activity.getString(R.string.profile_option_appoint_manager));
        // Appointing, then dismissing, goes through the same menu, and the server's managers set
        // must follow each step.
        assertTrue(room.managers.contains(zoe.userId));
        pickFromZoesMenu(activity, fragment, activity.getString(R.string.profile_option_dismiss_manager));
        assertTrue(!room.managers.contains(zoe.userId));
        server.state().removeRoom(room.roomId); // out of the room list the later tests tap
    }

    @Test
    public void aViewerSeesTheTitleTheHostEdits() throws Exception {
        MainActivity activity = launch(null);
        State.User uma = logIn(activity, "uma");
        joinFromCard(activity, "Ask me anything");
        State.Room room = room("Ask me anything");
        // A token the server makes for the room's host lets this PUT act as the host; it carries
        // the new name and a keywordId.
        java.net.http.HttpRequest edit = java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.baseUrl() + "v1/live-room/" + room.roomId))
                .header("Authorization", "Bearer " + server.state().newToken(server.state().user(room.hostId))) // the host's app
                .PUT(java.net.http.HttpRequest.BodyPublishers.ofString("{\"name\":\"Ask me more\",\"keywordId\":\"talk\"}")).build();
        // The server must accept the edit with status 200.
        assertEquals(200, java.net.http.HttpClient.newHttpClient().send(edit, java.net.http.HttpResponse.BodyHandlers.ofString()).statusCode());
        Phone.settle(1500);
        // After the wait, the viewer's title text must show the edited name.
        assertNotNull(find(activity.findViewById(R.id.room_title_text), "Ask me more"));
        room.name = "Ask me anything"; // as the later tests find it
        // The name is restored and uma is taken out of the room, so the later tests find it
        // unchanged.
        room.participants.remove(uma.userId);
    }

    @Test
    public void theHostEditsTheTitleWelcomeMessageAndNotice() {
        MainActivity activity = launch(null);
        logIn(activity, "ivo");
        LiveRoomFragment fragment = startLive(activity, "Ivo live");
        State.Room room = server.state().room(fragment.getEnterRoomInfo().roomInfo.getRoomId());
        LiveRoomFragment.getBinding(fragment).emojiButton.performClick();

        // live settings, then the room's title and welcome message
        activity.findViewById(R.id.live_setting_button).performClick();
        Phone.settle(500);
        DialogFragment options = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("LiveOptionDialogFragment");
        // The subtitle entry must be visible in the host's options; its click opens the room
        // detail dialog.
        assertEquals(View.VISIBLE, options.getDialog().findViewById(R.id.subtitle_text).getVisibility());
        options.getDialog().findViewById(R.id.subtitle_text).performClick();
        Phone.settle(500);
        RoomDetailDialogFragment detail = (RoomDetailDialogFragment) fragment.getChildFragmentManager().findFragmentByTag(RoomDetailDialogFragment.TAG);
        // keywordInput holds the title and searchInput the welcome message; the checks below show
        // that the click on cancelText is what sends both.
        detail.binding.keywordInput.setText("Ivo sings");
        detail.binding.searchInput.setText("Welcome in!");
        detail.binding.cancelText.performClick();
        Phone.settle(1500);
        assertEquals("Ivo sings", room.name);
        assertEquals("Welcome in!", room.welcomeMessage);
        assertNotNull("the new title shows in the room", find(activity.findViewById(R.id.room_title_text), "Ivo sings"));

        // live settings, then the notice
        activity.findViewById(R.id.live_setting_button).performClick();
        Phone.settle(500);
        options = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("LiveOptionDialogFragment");
        // The title entry of the options opens the notice dialog under the tag
        // "NoticeDetailFragment".
        options.getDialog().findViewById(R.id.title_text).performClick();
        Phone.settle(500);
        NoticeDialogFragment notice = (NoticeDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("NoticeDetailFragment");
        // inputField holds the notice, and the click on hintView sends it.
        notice.binding.inputField.setText("Requests at 9");
        notice.binding.hintView.performClick();
        Phone.settle(1500);
        assertEquals("Requests at 9", room.notice);
        assertNotNull("the notice shows in the room", find(LiveRoomFragment.getBinding(fragment).noticeView, "Requests at 9"));
    }

    @Test
    public void aViewerInARoomIsShownNoFanBoardPush() {
        MainActivity activity = launch(null);
        State.User ida = logIn(activity, "ida");
        // Cleared so that the repository's entered-room cache holds only the room this test joins.
        LiveRoomRepository2.enteredRoomCache.clear(); // rooms earlier tests left
        joinFromCard(activity, "Speedrun practice");
        Bundle data = new Bundle();
        data.putString("type", "FanBoardNewPostFcmEvent");
        data.putString("title", "Fan board");
        data.putString("body", "A new post");
        // Delivers a fan board push straight to a newly created FCMService, in the form a
        // messaging message takes.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
        Phone.settle(1500);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // While the viewer is in a room, no posted notification may carry the push's title.
        for (Notification shown : shadowOf(manager).getAllNotifications()) {
            assertNotEquals("Fan board", shadowOf(shown).getContentTitle().toString());
        }
        // Ida is taken off the room's participants, so later tests find the room as before.
        room("Speedrun practice").participants.remove(ida.userId);
    }
}
