package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import j.d.a.a.k;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PurchasesQueryMapper<T, R> implements Function {

  public final String skuType;

  /**
   * Queries owned purchases of one SKU type synchronously and emits the list or an error.
   */
  @Override public Object apply(Object o) {
    BillingRepository.ClientWithEvents init = (BillingRepository.ClientWithEvents) o;
    BillingClient billingClient = init.billingClient;
    String type = skuType;
    Purchase.PurchasesResult result;
    BillingClientImpl impl = (BillingClientImpl) billingClient;
    // Codes: -1 when disconnected, 5 for an empty type, -3 on timeout or cancellation, 6 on any
    // other exception.
    if (!impl.c()) {
      result = new Purchase.PurchasesResult(-1, null);
    } else if (TextUtils.isEmpty(type)) {
      result = j.d.b.a.a.b0("BillingClient", "Please provide a valid SKU type.", 5, null);
    } else {
      Future future = impl.b(new k(impl, type), 5000L, null);
      try {
        // Blocks the calling thread for at most 5000 ms.
        result = (Purchase.PurchasesResult) future.get(5000L, TimeUnit.MILLISECONDS);
      } catch (TimeoutException | CancellationException timeout) {
        result = new Purchase.PurchasesResult(-3, null);
      } catch (Exception e) {
        result = new Purchase.PurchasesResult(6, null);
      }
    }

    Purchase.PurchasesResult purchasesResult = result;
    List purchases = purchasesResult.a;
    // Any nonzero code becomes a BillingException; the list is emitted only on code 0.
    return purchasesResult.b != 0 ? Observable.error(new BillingException(purchasesResult.b))
        : Observable.N(purchases);
  }

  public PurchasesQueryMapper(String skuType) {
    this.skuType = skuType;
  }
}
