/*
 * Recovers from any error in a purchase flow by replacing it with a single that emits the shared
 * PurchaseUnknown status. The outcome is therefore reported as unknown, and the error itself is
 * dropped.
 */
package app.store.premium;

import app.billing.result.PurchaseStatus;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseErrorMapper<T, R> implements Function<Throwable, Single<? extends PurchaseStatus.PurchaseUnknown>> {
  public static final PurchaseErrorMapper INSTANCE = new PurchaseErrorMapper();

  @Override
  public Single<PurchaseStatus.PurchaseUnknown> apply(Throwable it) {
    if (it != null) {
      return Single.just(PurchaseStatus.PurchaseUnknown.INSTANCE);
    }
    Intrinsics.checkNotNullParameter(null, "it");
    throw null;
  }
}
