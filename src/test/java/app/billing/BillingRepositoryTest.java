package app.billing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import io.reactivex.observers.TestObserver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillingRepositoryTest {

  // The Play Billing stand-in ends every purchase flow as cancelled by the user: the flow must
  // complete with no purchase, so nothing is passed on to be credited.
  @Test
  public void cancelledPurchaseYieldsNoPurchase() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BillingRepository repository = new BillingRepository(activity);
    BillingFlowParams params = BillingFlowParams.newBuilder()
        .setSkuDetails(new SkuDetails("{\"productId\":\"diamond_100\",\"type\":\"inapp\"}"))
        .build();

    TestObserver<List<Purchase>> observer = repository.launchBillingFlow(activity, params).test();
    shadowOf(Looper.getMainLooper()).idle();

    observer.assertNoErrors();
    observer.assertComplete();
    assertEquals(0, observer.valueCount());
  }
}
