/*
 * Wraps a server purchase response into a PurchaseSuccess, together with the billing Purchase and
 * the purchase info captured at construction. A null response is rejected by Kotlin's parameter
 * null check.
 */
package app.store.premium;

import com.galtedor.bora.api.client.model.GooglePlayPurchaseInfo;
import com.galtedor.bora.api.client.model.PurchaseResponse;

import app.billing.result.PurchaseStatus;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseMapper<T, R> implements Function<PurchaseResponse, PurchaseStatus.PurchaseSuccess> {

  /**
   * Holds the billing Purchase, which is passed as the second PurchaseSuccess argument.
   */
  public final com.android.billingclient.api.Purchase skuDetails;
  public final GooglePlayPurchaseInfo purchaseInfo;

  public PurchaseMapper(com.android.billingclient.api.Purchase skuDetails, GooglePlayPurchaseInfo purchaseInfo) {
    this.skuDetails = skuDetails;
    this.purchaseInfo = purchaseInfo;
  }

  @Override
  public PurchaseStatus.PurchaseSuccess apply(PurchaseResponse it) {
    if (it != null) {
      return new PurchaseStatus.PurchaseSuccess(it, skuDetails, purchaseInfo);
    }
    Intrinsics.checkNotNullParameter(null, "it");
    throw null;
  }
}
