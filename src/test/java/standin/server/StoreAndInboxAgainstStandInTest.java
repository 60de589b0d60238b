package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.api.RxCallAdapterFactory;
import app.billing.BillingRepository;
import app.device.JsonMapperHolder;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PaidBillingForTests;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galtedor.bora.api.client.model.CreateDMChatRoomRequest;
import com.galtedor.bora.api.client.model.GooglePlayPurchaseInfo;
import com.galtedor.bora.api.client.model.NotificationInfo;
import com.galtedor.bora.api.client.model.NotificationToggleOptionUpdateRequest;
import com.galtedor.bora.api.client.model.SendMessageRequest;
import com.galtedor.bora.api.client.model.UpdateChatRoomPreferenceRequest;
import com.galtedor.bora.api.client.service.ChatApi;
import com.galtedor.bora.api.client.service.GooglePlayApi;
import com.galtedor.bora.api.client.service.NotificationApi;
import com.galtedor.bora.api.client.service.WalletApi;

import io.reactivex.observers.TestObserver;

import java.util.List;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The app's Play billing client (on the billing stand-in) and its Retrofit interfaces against the
 * server stand-in: a paid purchase is credited once and consumed, an unpaid one credits nothing;
 * direct messages raise the notification and chat badges as the user's settings allow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StoreAndInboxAgainstStandInTest {
    private StandInServer server;
    /**
     * The interceptor reads this when each request is sent, possibly on a thread other than the
     * test's, hence volatile; while it is still null the header becomes "Bearer null".
     */
    private volatile String token;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        server.seedDemo();
        // The lambda reads token per request rather than once at build time, so one client serves
        // every user the test switches to.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        // The app's own Jackson mapper and Rx call adapter make requests and errors behave as they
        // do in the app, including failures that surface as ApiServiceException.
        retrofit = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(JacksonConverterFactory.create(JsonMapperHolder.getMapper()))
                .addCallAdapterFactory(new RxCallAdapterFactory()).build();
    }

    @After
    public void tearDown() {
        // Resets the billing stub's static paid mode so the next test starts unpaid again.
        PaidBillingForTests.set(false);
        server.stop();
    }

    /**
     * Launches one purchase flow for an in-app product priced at 1990000 micros, that is 1.99 USD.
     * It returns the first list the repository emits, or an empty list if the flow completes
     * without emitting one.
     */
    private List<Purchase> buy(BillingRepository billing, Activity activity, String sku) throws Exception {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSkuDetails(new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\"}"))
                .build();
        TestObserver<List<Purchase>> bought = billing.launchBillingFlow(activity, params).test();
        // The billing stub posts its listener callbacks to the main looper, and idling the looper
        // runs them; without this the flow would have no result yet to assert.
        shadowOf(Looper.getMainLooper()).idle();
        bought.assertNoErrors().assertComplete();
        return bought.valueCount() == 0 ? List.of() : bought.values().get(0);
    }

    @Test
    public void paidPurchaseIsCreditedOnceAndConsumedUnpaidCreditsNothing() throws Exception {
        // A fresh user, whose wallet the test expects to start at zero diamonds.
        State.User buyer = server.state().addUser("buyer", "Buyer");
        token = server.state().newToken(buyer);
        GooglePlayApi play = retrofit.create(GooglePlayApi.class);
        WalletApi wallet = retrofit.create(WalletApi.class);
        // The diamond store page the app opens offers the Play products through its bridge.
        String store = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "web/diamond-store").build())
                .execute().body().string();
        assertTrue(store.contains("HakunaJs.startPurchase('diamond_100')"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingRepository billing = new BillingRepository(activity);

        // While unpaid, the stub ends the flow as cancelled, so no purchase comes back and the
        // wallet stays at zero.
        assertTrue(buy(billing, activity, "diamond_100").isEmpty());
        assertEquals(0, wallet.getMyWallet().blockingGet().getDiamondInfo().getCurrentDiamonds());

        PaidBillingForTests.set(true);
        Purchase purchase = buy(billing, activity, "diamond_100").get(0);
        // "1.99" and "USD" match the price that the buy helper put in the product details.
        GooglePlayPurchaseInfo info = new GooglePlayPurchaseInfo(purchase.getSku(), purchase.getPurchaseToken(), "1.99", "USD");
        // The first report of a token credits the wallet, and a second report of the same token
        // changes nothing, so the balance ends at exactly 100.
        assertTrue(play.notifyGooglePlayPurchase(info).blockingGet().getDiamondChanged());
        assertFalse(play.notifyGooglePlayPurchase(info).blockingGet().getDiamondChanged());
        assertEquals(100, wallet.getMyWallet().blockingGet().getDiamondInfo().getCurrentDiamonds());
        play.notifyGooglePlayPurchaseConsumed(purchase.getPurchaseToken()).blockingAwait();
        // Read from server state, since the consume call completes without a body to check.
        assertTrue(server.state().inbox.playPurchases.get(purchase.getPurchaseToken()).consumed);

        // Another user cannot claim the same token.
        token = server.state().newToken(server.state().userByHakunaId("leo"));
        try {
            play.notifyGooglePlayPurchase(info).blockingGet();
            // An AssertionError is not an ApiServiceException, so it escapes the catch and fails
            // the test if the second user is credited.
            throw new AssertionError("credited twice");
        } catch (app.api.ApiServiceException e) {
            assertEquals(GooglePlayApiRoutes.PURCHASE_OF_OTHER_USER, e.errorResponse.getCode());
        }
        assertEquals(0, server.state().userByHakunaId("leo").diamonds);
    }

    @Test
    public void directMessagesRaiseBadgesAsSettingsAllow() {
        State s = server.state();
        State.User mina = s.userByHakunaId("mina");
        State.User leo = s.userByHakunaId("leo");
        // Both tokens are minted up front, so switching sides later is a plain assignment to
        // token.
        String minaToken = s.newToken(mina);
        String leoToken = s.newToken(leo);
        NotificationApi notifications = retrofit.create(NotificationApi.class);
        ChatApi chat = retrofit.create(ChatApi.class);

        token = minaToken;
        String roomId = chat.createDMChatRoom(new CreateDMChatRoomRequest(leo.userId)).blockingGet().getId();
        chat.sendMessage(roomId, new SendMessageRequest("hi")).blockingAwait();

        token = leoToken;
        assertTrue(notifications.hasNewNotification().blockingGet());
        assertTrue(notifications.hasNewChatMessage().blockingGet());
        NotificationInfo notice = notifications.listNotifications(null, null).blockingGet().getNotifications().get(0);
        // The deep link names the room that was just created and carries the sender's display name
        // as its title.
        assertEquals("hakuna://chat-room/" + roomId + "?title=Mina", notice.getDeepLink());
        // Both notices are acknowledged before either flag is read again.
        notifications.checkNotification(notice.getNotificationId()).blockingAwait();
        notifications.checkNewChatMessageNotification().blockingAwait();
        assertFalse(notifications.hasNewNotification().blockingGet());
        assertFalse(notifications.hasNewChatMessage().blockingGet());

        // Leo mutes the room and turns off DM notifications: a new message and a new room raise nothing.
        chat.updateChatRoomPreference(roomId, new UpdateChatRoomPreferenceRequest(false)).blockingAwait();
        notifications.updateNotificationToggleOption(new NotificationToggleOptionUpdateRequest(1001001, false)).blockingAwait();
        // Confirms that the option is off before any new message is sent, so the silent checks
        // below test the setting and not an update that failed.
        assertFalse(notifications.getNotificationSettings().blockingGet().getEnabledOptions().contains(1001001));
        token = minaToken;
        chat.sendMessage(roomId, new SendMessageRequest("still there?")).blockingAwait();
        // The leave and the second create call exercise the new-room case while the option is off.
        chat.leaveChatRoom(roomId).blockingAwait();
        chat.createDMChatRoom(new CreateDMChatRoomRequest(leo.userId)).blockingGet();
        token = leoToken;
        assertFalse(notifications.hasNewChatMessage().blockingGet());
        assertFalse(notifications.hasNewNotification().blockingGet());
        // Only the notice from the first message remains; nothing sent after the settings change
        // added one.
        assertEquals(1, notifications.listNotifications(null, null).blockingGet().getNotifications().size());
    }
}
