/*
 * Shared no-op BiConsumer for a purchase response: whichever of the response or the error arrives
 * is ignored.
 */
package app.store.premium;

import com.galtedor.bora.api.client.model.PurchaseResponse;

import io.reactivex.functions.BiConsumer;

public final class PurchaseBiConsumer<T1, T2> implements BiConsumer<PurchaseResponse, Throwable> {
  public static final PurchaseBiConsumer INSTANCE = new PurchaseBiConsumer();

  @Override
  public final void accept(PurchaseResponse response, Throwable throwable) {
  }
}
