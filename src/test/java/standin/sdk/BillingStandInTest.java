package standin.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The Play Billing stand-in answers unpaid: nothing the app does through it yields a purchase.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class BillingStandInTest {
  private final List<Integer> updateCodes = new ArrayList<>();
  private final List<List<Purchase>> updates = new ArrayList<>();

  private BillingClient connectedClient() {
    BillingClient client = BillingClient.newBuilder(RuntimeEnvironment.getApplication())
        .setListener((code, purchases) -> {
          updateCodes.add(code);
          updates.add(purchases);
        })
        .build();
    int[] setup = {Integer.MIN_VALUE};
    client.startConnection(new BillingClientStateListener() {
      @Override
      public void onBillingSetupFinished(int responseCode) {
        setup[0] = responseCode;
      }

      @Override
      public void onBillingServiceDisconnected() {}
    });
    shadowOf(getMainLooper()).idle();
    assertEquals(BillingClient.BillingResponse.OK, setup[0]);
    assertTrue(client.isReady());
    return client;
  }

  @Test
  public void purchaseFlowEndsCancelledWithoutPurchases() throws Exception {
    BillingClient client = connectedClient();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SkuDetails details = new SkuDetails("{\"productId\":\"premium_monthly\",\"type\":\"subs\"}");
    int launch = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
    shadowOf(getMainLooper()).idle();

    assertEquals(BillingClient.BillingResponse.OK, launch);
    assertEquals(Collections.singletonList(BillingClient.BillingResponseCode.USER_CANCELED), updateCodes);
    assertNull(updates.get(0));
    Purchase.PurchasesResult owned = client.queryPurchases(BillingClient.SkuType.SUBS);
    assertEquals(BillingClient.BillingResponse.OK, owned.getResponseCode());
    assertTrue(owned.getPurchasesList().isEmpty());
  }

  @Test
  public void storeKnowsNoProductsAndNothingCanBeConsumed() {
    BillingClient client = connectedClient();
    List<Object> answers = new ArrayList<>();
    client.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
        .setSkusList(Collections.singletonList("diamond_100")).setType(BillingClient.SkuType.INAPP).build(),
        (code, list) -> {
          answers.add(code);
          answers.add(list);
        });
    client.consumeAsync("token-1", (code, token) -> answers.add(code));
    shadowOf(getMainLooper()).idle();

    assertEquals(BillingClient.BillingResponse.OK, answers.get(0));
    assertEquals(Collections.emptyList(), answers.get(1));
    assertEquals(BillingClient.BillingResponse.ITEM_NOT_OWNED, answers.get(2));
  }

  @Test
  public void closedClientIsDisconnected() {
    BillingClient client = connectedClient();
    client.endConnection();
    assertEquals(BillingClient.BillingResponse.SERVICE_DISCONNECTED,
        client.queryPurchases(BillingClient.SkuType.INAPP).getResponseCode());
  }
}
