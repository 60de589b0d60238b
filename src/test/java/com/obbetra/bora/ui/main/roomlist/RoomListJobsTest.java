/*
 * Exercises the room list on the main screen against a StandInServer started once for the class,
 * whose State is kept in a static field and changed by the tests directly. It covers tabs and the
 * following strip, the filter dialog, user search, an agent's warning, the ranking page, a banner
 * link and a mini profile opened from a deep link. signIn links a Google id to a server user and
 * logs in through LoginManager; text, onScreen, shown and find walk views and fragment managers to
 * reach what is displayed. This class does not reset server state between tests, so rooms,
 * follows, reports and blocks stay, and report checks compare with a count taken beforehand.
 */
package com.obbetra.bora.ui.main.roomlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import app.feature.streams.ProfileCache;
import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.common.login.google.GoogleLoginProvider;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment;
import com.obbetra.bora.ui.search.SearchActivity;
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import standin.server.State;
import standin.server.StandInServer;

/** Room list jobs from the start: tabs, filter, user search, report, ranking page, mini profile. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RoomListJobsTest {
    private static StandInServer server;
    /**
     * Shortcut to server.state(), set once in serve and shared by all tests.
     */
    private static State state;

    @BeforeClass
    public static void serve() throws Exception {
        server = Phone.serve();
        state = server.state();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @After
    public void logOut() {
        // The logout runs only when logged in, because theFilterHidesPrivateRooms runs as a
        // visitor.
        if (LoginManager.INSTANCE.getLoggedIn()) {
            Phone.logOut(RuntimeEnvironment.getApplication());
        }
    }

    /** Signs the server's user in through the Google provider, as the login screen does. */
    private State.User signIn(String hakunaId) {
        State.User user = state.userByHakunaId(hakunaId);
        // The Google id g-<hakunaId> (g-mina for mina) is linked to the user first, so a login
        // with that account resolves to this server user.
        state.link("google", "g-" + hakunaId, user);
        // The GoogleSignInAccount is built directly from that id, a fixed id token and the user's
        // display name, and blockingAwait waits for the login to finish.
        LoginManager.INSTANCE.login(RuntimeEnvironment.getApplication(), new GoogleLoginProvider(),
                new GoogleSignInAccount("g-" + hakunaId, "id-token", null, user.displayName, null)).blockingAwait();
        // as in a fresh process: no profile cached from an earlier test's user
        ProfileCache.INSTANCE.clear();
        Phone.settle(1500);
        return user;
    }

    private static void tap(View view) {
        Phone.tap(view);
        Phone.settle(800);
    }

    private static TextView text(View root, String text) {
        // A view that is not VISIBLE ends the search down that branch, so text under a hidden or
        // gone group is never found, though views beside the shown page still count.
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the displayed CharSequence, spans included, with the string
        // character by character.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        // Depth-first search in child order that returns the first match, or null if there is
        // none.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a view on the screen shows this text (pages beside the shown one hold texts too). */
    private static boolean onScreen(View root, String text) {
        // Unlike text, each matching TextView must also pass AppSession.onScreen, and the search
        // moves on past matches that fail it, so a copy on a neighboring pager page does not
        // count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && standin.runner.AppSession.onScreen(root)) return true;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (onScreen(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    private static void choose(String item) {
        Phone.chooseInDialog(item);
    }


    /**
     * Looks through each top-level fragment and, through find, all of its nested child fragments,
     * and returns the first instance of type, or null.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            T found = find(f, type);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends Fragment> T find(Fragment f, Class<T> type) {
        if (type.isInstance(f)) return type.cast(f);
        // The child manager is read only for added fragments, since getChildFragmentManager throws
        // for a fragment that has no host.
        if (!f.isAdded()) return null;
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            T found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Unlike MyPageTest.next, this expects the target itself as the very next started activity,
     * with no ResultReceiverActivity hop.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Phone.settle(1000);
        return activity;
    }

    @Test
    public void tabsShowTheServersRoomsAndTheFollowingStripItsFollows() {
        State.User mina = signIn("mina");
        state.follow(mina.userId, state.userByHakunaId("leo").userId);
        MainActivity activity = Phone.launch();
        // Mina is in Korea: her own room is on Popular (her region); Leo, live, on the following strip.
        RoomListFragment list = shown(activity, RoomListFragment.class);
        // The title must be on screen inside the pager; text alone would also find it on a page
        // next to the shown one.
        assertTrue(standin.runner.AppSession.onScreen(text(RoomListFragment.getBinding(list).pager, "Late night songs")));
        assertTrue(onScreen(RoomListFragment.getBinding(list).following.getRoot(), "Leo"));
        // Game is a tab label: tapping it must select that tab, and the pager must move to the
        // same position.
        tap(Phone.findText(activity, "Game"));
        TabLayout tabs = RoomListFragment.getBinding(list).tab.getRoomListTab();
        assertNotNull(text(tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView(), "Game"));
        assertEquals(tabs.getSelectedTabPosition(), RoomListFragment.getBinding(list).pager.getCurrentItem());
        Phone.settle(1500); // no game room in her region: the page says so
        assertTrue(onScreen(RoomListFragment.getBinding(list).pager, "No live rooms right now."));
    }

    @Test
    public void theFilterHidesPrivateRooms() {
        State.Room secret = state.addRoom(state.addUser("kai", "Kai"), "Invite only");
        // The flag is set on the same room object the server lists, so the app receives it as
        // private.
        secret.privateRoom = true;
        // the most watched room comes first on Popular
        for (State.User u : state.users()) secret.participants.add(u.userId);
        // There is no signIn here, so the list loads as a visitor.
        MainActivity activity = Phone.launch();
        RoomListFragment list = shown(activity, RoomListFragment.class);
        View pages = RoomListFragment.getBinding(list).pager;
        assertTrue(onScreen(pages, "Invite only"));
        tap(RoomListFragment.getBinding(list).tabHeader.getFilter());
        RoomListFilterDialogFragment filter = shown(activity, RoomListFilterDialogFragment.class);
        // The filter opens with private rooms included, and the toggle shows this as checked.
        assertTrue(filter.binding.toggle.isChecked());
        // Unchecking the toggle and saving must remove the private room from every page and set
        // the view model's includePrivateRooms to false.
        tap(filter.binding.toggle);
        tap(filter.binding.saveButton);
        Phone.settle(1500);
        // text searches every page in the pager, so null means no page shows the private room's
        // title.
        assertNull(text(pages, "Invite only"));
        assertFalse(RoomListFragment.getRoomListViewModelOf(list).includePrivateRooms());
        // the dialog opens again with the saved choice; Radio alone: no radio room is live
        tap(RoomListFragment.getBinding(list).tabHeader.getFilter());
        filter = shown(activity, RoomListFilterDialogFragment.class);
        assertFalse(filter.binding.toggle.isChecked());
        tap(filter.requireView().findViewById(R.id.type_radio));
        tap(filter.binding.saveButton);
        Phone.settle(1500);
        assertTrue(onScreen(pages, "No live rooms right now."));
    }

    @Test
    public void searchFindsUsersByNameAndOpensTheirProfile() {
        signIn("leo"); // the header's search shows to members
        MainActivity main = Phone.launch();
        // In the main header, avatar_view opens search.
        tap(main.findViewById(R.id.avatar_view));
        SearchActivity search = next(main, SearchActivity.class);
        EditText input = search.findViewById(R.id.search_input);
        // A query that matches nobody must show no Mina before the partial query min lists her.
        input.setText("nobody-like-this");
        Phone.settle(1500);
        assertNull(Phone.findText(search, "Mina"));
        input.setText("min");
        Phone.settle(1500);
        TextView mina = Phone.findText(search, "Mina");
        assertNotNull(mina);
        // the row's picture opens the mini profile
        tap(((View) mina.getParent()).findViewById(R.id.profile_image));
        // The mini profile is a dialog fragment on SearchActivity, reached through the activity's
        // fragment managers.
        ProfilePopupDialogFragment popup = shown(search, ProfilePopupDialogFragment.class);
        assertNotNull(text(popup.requireView(), "Mina"));
    }

    @Test
    public void anAgentWarnsTheHostOfARoomFromTheList() {
        // Leo is an agent in Korea: Mina's room is on his Popular tab
        State.User leo = state.userByHakunaId("leo");
        // Both values are set on the server's user before signIn, so the app receives them with
        // the login.
        leo.agent = true;
        leo.region = "KR";
        signIn("leo");
        MainActivity activity = Phone.launch();
        RoomListFragment list = shown(activity, RoomListFragment.class);
        TextView room = text(RoomListFragment.getBinding(list).pager, "Late night songs");
        // Walks up from the room title to the first long-clickable ancestor, the room card, and a
        // long press on it opens the menu that offers Warn.
        View card = room;
        while (!card.isLongClickable()) card = (View) card.getParent();
        card.performLongClick();
        Phone.settle(500);
        choose("Warn");
        // The count is taken after Warn and before the reason is chosen, so exactly one report
        // must be added, and its second field must read warning.
        int before = state.reports.size();
        choose("Away from the camera");
        Phone.settle(1000);
        assertEquals(before + 1, state.reports.size());
        assertEquals("warning", state.reports.get(before)[1]);
    }

    @Test
    public void theRankingStripsMoreButtonOpensTheRankingPage() {
        signIn("mina");
        MainActivity activity = Phone.launch();
        RoomListFragment list = shown(activity, RoomListFragment.class);
        // The ranking strip's more button opens a full-screen web page dialog, whose url argument
        // must contain /ranking?.
        tap(RoomListFragment.getBinding(list).ranking.getMoreButton());
        FullScreenWebPageDialogFragment page = shown(activity, FullScreenWebPageDialogFragment.class);
        assertNotNull(page);
        assertTrue(page.requireArguments().getString("url").contains("/ranking?"));
    }

    @Test
    public void aBannerOpensItsLink() {
        signIn("mina");
        MainActivity activity = Phone.launch();
        RoomListFragment list = shown(activity, RoomListFragment.class);
        tap(RoomListFragment.getBinding(list).eventBanner.pager.findViewById(R.id.avatar_view));
        Intent link = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("hakuna://ranking", link.getDataString());
    }

    @Test
    public void theMiniProfileLinkShowsTheUserWhoIsFollowedReportedAndWhoseIdIsCopied() {
        State.User ana = signIn("ana");
        State.User mina = state.userByHakunaId("mina");
        Phone.granted();
        // MainActivity is built directly with an ACTION_VIEW intent for mina's mini-profile link,
        // as if the link had been opened from outside the app.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("hakuna://mini-profile/mina"))).setup().get();
        Phone.settle(2000);
        ProfilePopupDialogFragment popup = shown(activity, ProfilePopupDialogFragment.class);
        assertNotNull(text(popup.requireView(), "Mina"));
        tap(ProfilePopupDialogFragment.getBinding(popup).followButton);
        assertTrue(state.follows(ana.userId, mina.userId));
        // A long press on the profile image must copy the user's id, mina, to the clipboard.
        ProfilePopupDialogFragment.getBinding(popup).profileImageView.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("mina", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(popup.requireView().findViewById(R.id.report));
        // The count is taken once the report menu is open, so choosing a reason must add exactly
        // one report whose second field reads user.
        int before = state.reports.size();
        choose("Insults");
        assertEquals(before + 1, state.reports.size());
        assertEquals("user", state.reports.get(before)[1]);
    }

    @Test
    public void theMiniProfilesMoreMenuBlocksTheUser() {
        State.User ana = signIn("ana");
        Phone.granted();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("hakuna://mini-profile/leo"))).setup().get();
        Phone.settle(2000);
        ProfilePopupDialogFragment popup = shown(activity, ProfilePopupDialogFragment.class);
        // The more menu offers Block and then asks for confirmation; after OK, Leo must be in
        // Ana's block set on the server.
        tap(popup.requireView().findViewById(R.id.more));
        choose("Block");
        choose("OK");
        Phone.settle(1000);
        assertTrue(state.blocks.get(ana.userId).contains(state.userByHakunaId("leo").userId));
    }
}
