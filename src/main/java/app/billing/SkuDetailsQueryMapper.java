/*
 * Maps a connected ClientWithEvents to a lazily created Observable for the SKU details query
 * described by params.
 */
package app.billing;

import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public final class SkuDetailsQueryMapper<T, R> implements Function {

  public final SkuDetailsParams params;

  @Override public Object apply(Object o) {
    BillingRepository.ClientWithEvents init = (BillingRepository.ClientWithEvents) o;
    // Hands SkuDetailsSource this mapper and the client; a fresh source, and so a fresh
    // Observable, is made for each client.
    ObservableOnSubscribe source = new SkuDetailsSource(this, init);
    Observable observable = Observable.create(source);
    return observable;
  }

  public SkuDetailsQueryMapper(SkuDetailsParams params) {
    this.params = params;
  }
}
