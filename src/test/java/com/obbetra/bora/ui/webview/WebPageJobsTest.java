/*
 * Opens the web pages reachable from my page under Robolectric against one StandInServer shared by
 * the class. It checks which URL each web view loaded and what the JavaScript bridges registered
 * on the page return. Helpers search nested fragment managers for a tag, read a web view's last
 * loaded URL and build expected URLs from WebPageType's base URL. Each test logs a member in,
 * opens my page, taps a row and follows the activity or full-screen dialog that opens. After each
 * test the member is logged out and ProfileCache is emptied, so the next test starts fresh.
 */
package com.obbetra.bora.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import com.android.billingclient.api.PaidBillingForTests;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.InstanceIdResult;
import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.MainActivity;
import com.obbetra.bora.ui.main.mypage.MyPageTest;
import com.obbetra.bora.ui.notification.NotifyJobsTest;
import com.obbetra.bora.ui.store.ItemStoreWebViewActivity;
import com.obbetra.bora.ui.store.PremiumWebViewActivity;
import com.obbetra.bora.ui.store.StoreWebViewActivity;

import app.chat.webview.ActivityJsBridge;
import app.data.FeedbackFormSubmitter;
import app.data.FeedbackMailer;
import app.chat.webview.BaseJsBridge;
import app.feature.streams.ProfileCache;
import app.login.WebPageType;
import app.store.premium.WebAppInterface;
import standin.server.StandInServer;
import standin.server.State;

/** The web pages a member opens from my page, and the bridges the pages call. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebPageJobsTest {
    /**
     * Started once for the class in startServer and stopped in stopServer.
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

    @After
    public void logOut() {
        Phone.logOut(RuntimeEnvironment.getApplication());
        // ProfileCache is a singleton. Without clearing it, profiles loaded in one test would
        // still be there in the next.
        ProfileCache.INSTANCE.clear();
    }

    /** Taps the view with this id as a user does (refused when it is not on the screen). */
    static void tap(android.app.Activity activity, int id) {
        Phone.tap(activity.findViewById(id));
        // Settles the paused looper after each tap, so the activity or dialog the tap opens is in
        // place before the caller looks for it.
        Phone.settle(1000);
    }

    /** The page a web view loaded last. */
    static String loaded(WebView page) {
        // Robolectric records the last URL handed to the web view. A javascript: call counts too,
        // so the premium test can read a script call from here.
        return shadowOf(page).getLastLoadedUrl();
    }

    static String web(String path) {
        // For example, web("/wallet?") is the base URL with /wallet? appended. Callers compare
        // with startsWith, so the query the app adds after ? can vary.
        return WebPageType.baseUrl() + path;
    }

    /** The shown fragment under this tag, anywhere in the activity. */
    static Fragment shown(FragmentManager manager, String tag) {
        // Searches depth first: each fragment's tag is checked before its children, so the first
        // match in fragment order wins. It returns null when nothing matches, which callers use to
        // prove that a dialog has closed.
        for (Fragment f : manager.getFragments()) {
            if (tag.equals(f.getTag())) return f;
            Fragment inner = shown(f.getChildFragmentManager(), tag);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The full-screen page the app shows now, its page checked. */
    static WebView fullScreenPage(FragmentActivity activity, String path) {
        // A null lookup passes the cast unchanged, so a missing dialog is reported by the
        // assertNotNull below rather than by a cast error.
        DialogFragment page = (DialogFragment) shown(activity.getSupportFragmentManager(), "FSWPDF");
        assertNotNull("no full-screen page", page);
        WebView view = page.getDialog().findViewById(R.id.detail_web_view);
        // Only the path prefix is checked; the query string the app appends does not matter.
        assertTrue(loaded(view), loaded(view).startsWith(web(path)));
        return view;
    }

    @Test
    public void theStarWalletLoadsItsPageAndCashOutOpensTheServersPage() throws Exception {
        NotifyJobsTest.logIn("mina");
        MainActivity main = MyPageTest.openMyPage();
        tap(main, R.id.star_wallet);
        StoreWebViewActivity wallet = MyPageTest.next(main, StoreWebViewActivity.class);
        assertNotNull(Phone.findText(wallet, "Star wallet"));
        assertTrue(loaded(wallet.findViewById(R.id.web_view)).startsWith(web("/wallet?")));
        tap(wallet, R.id.header_text);
        // The header tap starts an ACTION_VIEW intent instead of a page inside the app.
        // Robolectric queues that intent, and getNextStartedActivity takes it off the queue.
        Intent cashOut = shadowOf(wallet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cashOut.getAction());
        // The cash-out URL is the server's base URL plus web/cash-out, with the logged-in member's
        // hakuna id as a query parameter.
        assertEquals(server.baseUrl() + "web/cash-out?hakunaId=mina", cashOut.getDataString());
    }

    @Test
    public void anUnpaidSubscriptionLeavesTheMemberWithoutPremium() throws Exception {
        State.User leo = NotifyJobsTest.logIn("leo");
        // Set before the premium page opens, so the purchase started below finishes unpaid.
        PaidBillingForTests.set(false);
        MainActivity main = MyPageTest.openMyPage();
        tap(main, R.id.premium_container);
        PremiumWebViewActivity premium = MyPageTest.next(main, PremiumWebViewActivity.class);
        WebView page = premium.findViewById(R.id.web_view);
        assertTrue(loaded(page), loaded(page).startsWith(web("/premium?")));
        // The page reaches the app through the interface registered as HakunaJs. The test calls it
        // directly, as the page's script would.
        PremiumWebViewActivity.JsBridge bridge = (PremiumWebViewActivity.JsBridge) shadowOf(page).getJavascriptInterface("HakunaJs");
        assertTrue(bridge.getProductPriceInfoListJson(), bridge.getProductPriceInfoListJson().contains("premium_monthly"));
        bridge.startPurchase("premium_monthly");
        Phone.settle(1500);
        // The purchase result goes back to the page by loading a javascript: URL. The last loaded
        // URL is therefore the Premium.purchaseFinished call, with false for unpaid.
        assertTrue(loaded(page), loaded(page).startsWith("javascript:Premium.purchaseFinished(\"premium_monthly\", false"));
        // An unpaid purchase leaves leo out of the server's premium set, and the premium activity
        // stays open.
        assertFalse(server.state().inbox.premium.contains(leo.userId));
        assertFalse(premium.isFinishing());
    }

    @Test
    public void theItemStoreInventoryAndGiftBoxLoadTheirPages() throws Exception {
        NotifyJobsTest.logIn("ana");
        MainActivity main = MyPageTest.openMyPage();
        tap(main, R.id.item_store);
        ItemStoreWebViewActivity store = MyPageTest.next(main, ItemStoreWebViewActivity.class);
        WebView page = store.findViewById(R.id.web_view);
        assertTrue(loaded(page), loaded(page).startsWith(web("/item-store?")));
        // The page's "more diamonds" link opens the diamond store, for a result.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "hakuna://diamond-store"));
        // The diamond store is started for a result, so it is read from the for-result queue
        // rather than from getNextStartedActivity.
        assertEquals(StoreWebViewActivity.class.getName(),
                shadowOf(store).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(main, R.id.inventory);
        ItemStoreWebViewActivity inventory = MyPageTest.next(main, ItemStoreWebViewActivity.class);
        assertNotNull(Phone.findText(inventory, "Inventory"));
        assertTrue(loaded(inventory.findViewById(R.id.web_view)).startsWith(web("/inventory?")));
        // The gift box is reached by a deep link, not by a my-page row.
        ItemStoreWebViewActivity gifts = NotifyJobsTest.follow(
                NotifyJobsTest.launchAt("hakuna://item-inventory/gift"), ItemStoreWebViewActivity.class);
        assertTrue(loaded(gifts.findViewById(R.id.web_view)).startsWith(web("/gift-box?")));
        // The page's close button calls the bridge.
        ((ActivityJsBridge) shadowOf((WebView) gifts.findViewById(R.id.web_view)).getJavascriptInterface("HakunaJs")).closeWindow();
        // closeWindow on the bridge finishes the activity that owns the web view.
        assertTrue(gifts.isFinishing());
    }

    @Test
    public void aPageReachesTheAppThroughItsBridgesAndLinks() throws Exception {
        NotifyJobsTest.logIn("leo");
        MainActivity main = MyPageTest.openMyPage();
        tap(main, R.id.my_level);
        WebView level = fullScreenPage(main, "/level?");
        // The level page's HakunaJs is a BaseJsBridge, and its feature API endpoint is the
        // server's base URL.
        BaseJsBridge app = (BaseJsBridge) shadowOf(level).getJavascriptInterface("HakunaJs");
        assertEquals(server.baseUrl(), app.getFeatureApiEndpoint());
        assertEquals("ANDROID", app.getPlatform());
        WebAppInterface firebase = (WebAppInterface) shadowOf(level).getJavascriptInterface("HakunaFirebaseJs");
        System.setProperty("bora.config.premium_page_display", "hidden"); // text and number flags as -Dbora.config. sets them
        System.setProperty("bora.config.hot_badge_index", "3");
        // Read between setting and clearing the properties, so only this call sees them. The text
        // flag comes back as a JSON string and the number flag as a JSON number.
        String config = firebase.getRemoteConfig();
        System.clearProperty("bora.config.premium_page_display");
        System.clearProperty("bora.config.hot_badge_index");
        assertTrue(config, config.contains("\"premium_page_display\":\"hidden\"") && config.contains("\"hot_badge_index\":3"));
        // Only checks that logging an event with a JSON parameter string does not throw.
        firebase.logEvent("level_page_view", "{\"level\":1}");
        // A link on the page opens the star ranking over it.
        assertTrue(shadowOf(level).getWebViewClient().shouldOverrideUrlLoading(level, "hakuna://ranking?type=STAR"));
        // Gives the ranking dialog opened by the link time to show before the ranking page is
        // looked up.
        Phone.settle(600);
        fullScreenPage(main, "/ranking?");
        // The link's type=STAR arrives in the page URL in lower case.
        assertTrue(loaded(fullScreenPage(main, "/ranking?")).contains("type=star"));
    }

    @Test
    public void anUnrankedMembersBadgeOpensTheGuidePopup() throws Exception {
        State.User ana = NotifyJobsTest.logIn("ana");
        // A member with no received stars is unranked. That is why the rank badge opens the WVDF
        // guide popup here, while for mina it opens the ranking page.
        assertEquals(0, ana.receivedStars);
        MainActivity main = MyPageTest.openMyPage();
        tap(main, R.id.rank_text);
        DialogFragment popup = (DialogFragment) shown(main.getSupportFragmentManager(), "WVDF");
        WebView page = popup.getDialog().findViewById(R.id.web_view);
        assertTrue(loaded(page), loaded(page).startsWith(web("/guide/my-page?")));
        assertEquals(server.baseUrl(), ((BaseJsBridge) shadowOf(page).getJavascriptInterface("HakunaJs")).getFeatureApiEndpoint());
    }

    @Test
    public void theGuidePopupOffersOnlyItsOkButton() throws Exception {
        assertEquals(0, NotifyJobsTest.logIn("ana").receivedStars);
        MainActivity main = MyPageTest.openMyPage();
        tap(main, R.id.rank_text);
        DialogFragment popup = (DialogFragment) shown(main.getSupportFragmentManager(), "WVDF");
        // The guide popup hides its skip button and shows only confirm.
        assertEquals(android.view.View.GONE, popup.getDialog().findViewById(R.id.skip_button).getVisibility());
        assertEquals(android.view.View.VISIBLE, popup.getDialog().findViewById(R.id.confirm_button).getVisibility());
    }

    @Test
    public void myPageOpensLevelRankingFanPagesHelpAndFeedback() throws Exception {
        NotifyJobsTest.logIn("mina");
        MainActivity main = MyPageTest.openMyPage();
        // Each row pairs a view id name with the path prefix of the page it should open.
        // getIdentifier resolves the id from its name at run time.
        String[][] rows = {{"my_level", "/level?"}, {"rank_text", "/ranking?"}, {"fan_board", "/fan-board/mina?"}, {"fan_ranking", "/fan-ranking?"}};
        for (String[] row : rows) {
            tap(main, main.getResources().getIdentifier(row[0], "id", main.getPackageName()));
            fullScreenPage(main, row[1]);
            // the page's close button
            Phone.tap(((DialogFragment) shown(main.getSupportFragmentManager(), "FSWPDF")).getDialog().findViewById(R.id.close));
            Phone.settle(300);
            // shown returns null once the close button has dismissed the dialog, so each row
            // starts with no full-screen page open.
            assertNull(shown(main.getSupportFragmentManager(), "FSWPDF"));
        }
        tap(main, R.id.help);
        // Help starts an activity whose data is the help URL, carrying the member's hakuna id in
        // the entry.360007157313 parameter.
        Uri help = shadowOf(main).getNextStartedActivity().getData();
        assertTrue(help.toString(), help.toString().startsWith(web("/help?")));
        assertEquals("mina", help.getQueryParameter("entry.360007157313"));
        tap(main, R.id.feedback);
        // The started intent carries the mail intent in EXTRA_INTENT. That inner intent is
        // ACTION_SENDTO, and its text includes the member's hakuna id.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Hakuna id: mina"));
    }

    @Test
    public void helpAndFeedbackOpenWhenTheInstanceIdTaskFails() throws Exception {
        NotifyJobsTest.logIn("mina");
        MainActivity main = MyPageTest.openMyPage();
        // offline: the instance-id task fails, so the form goes without the id and the mail without the token
        Task<InstanceIdResult> failed = Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
        new FeedbackFormSubmitter<InstanceIdResult>(WebPageType.HELP_CENTER.urlBuilder().toString(), main).onComplete(failed);
        Uri help = shadowOf(main).getNextStartedActivity().getData();
        assertEquals("mina", help.getQueryParameter("entry.360007157313"));
        // With the task failed, the form URL still has the hakuna id but no entry.43274648
        // parameter.
        assertNull(help.getQueryParameter("entry.43274648"));
        new FeedbackMailer(main).onComplete(failed);
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail still goes out, with the token written as null.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("FCM Token: null"));
    }
}
