package com.obbetra.bora.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import com.android.billingclient.api.PaidBillingForTests;
import com.obbetra.bora.Phone;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.notification.NotifyJobsTest;

import java.util.List;
import java.util.stream.Collectors;

import standin.server.InboxAndStoreState;
import standin.server.StandInServer;
import standin.server.State;

/** The diamond store, for a logged-in member, with the billing stand-in as it ships (unpaid). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StoreJobsTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = NotifyJobsTest.serve();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Opens the diamond store from its link and buys a product through the page's bridge; the page. */
    static WebView buy(String productId) {
        StoreWebViewActivity store = NotifyJobsTest.follow(NotifyJobsTest.launchAt("hakuna://diamond-store"),
                StoreWebViewActivity.class);
        // The bridge is looked up on this WebView's shadow by the name under which it was added.
        WebView page = store.findViewById(R.id.web_view);
        // The page's "buy" button calls the bridge.
        ((StoreWebViewActivity.StoreJsBridge) shadowOf(page).getJavascriptInterface("HakunaJs")).startPurchase(productId);
        // Lets the billing flow and the server's crediting run before the caller reads the page's
        // last URL.
        Phone.settle(1500);
        return page;
    }

    @Test
    public void anUnpaidPurchaseCreditsNothing() throws Exception {
        State.User mina = NotifyJobsTest.logIn("mina");
        long before = mina.diamonds;
        PaidBillingForTests.set(false);
        WebView page = buy("diamond_100");
        // The URL itself is the failure message; the callback must report diamond_100 with false.
        assertTrue(shadowOf(page).getLastLoadedUrl(),
                shadowOf(page).getLastLoadedUrl().startsWith("javascript:DiamondStore.purchaseFinished(\"diamond_100\", false"));
        assertEquals(before, mina.diamonds);
        // An unpaid purchase leaves no purchase record for her on the server.
        assertTrue(server.state().inbox.playPurchases.values().stream().noneMatch(p -> p.userId == mina.userId));
    }

    @Test
    public void aPaidPurchaseIsCreditedOnceAndConsumed() throws Exception {
        State.User leo = NotifyJobsTest.logIn("leo");
        long before = leo.diamonds;
        PaidBillingForTests.set(true);
        // The finally block puts billing back to unpaid even when an assertion fails, so later
        // tests start from the unpaid default.
        try {
            WebView page = buy("diamond_500");
            assertTrue(shadowOf(page).getLastLoadedUrl(),
                    shadowOf(page).getLastLoadedUrl().startsWith("javascript:DiamondStore.purchaseFinished(\"diamond_500\", true"));
            assertEquals(before + 500, leo.diamonds);
            List<InboxAndStoreState.PlayPurchase> mine = server.state().inbox.playPurchases.values().stream()
                    .filter(p -> p.userId == leo.userId).collect(Collectors.toList());
            // Exactly one record for him shows the purchase was credited once; consumed must be
            // set on it.
            assertEquals(1, mine.size());
            assertTrue(mine.get(0).consumed);
        } finally {
            PaidBillingForTests.set(false);
        }
    }

    @Test
    public void aPurchaseLeftPendingIsCreditedAtStart() throws Exception {
        State.User ana = NotifyJobsTest.logIn("ana");
        long before = ana.diamonds;
        PaidBillingForTests.set(false);
        // Billing reports diamond_100 as already owned before the app starts, so launching alone
        // must credit the 100 diamonds.
        PaidBillingForTests.own("diamond_100", "inapp");
        Phone.launch();
        assertEquals(before + 100, ana.diamonds);
        PaidBillingForTests.set(false);
    }
}
