/*
 * Maps a connected ClientWithEvents to a Single that consumes one purchase token, succeeding with
 * Unit on response code 0 and failing with a BillingException that carries any other code.
 */
package app.billing;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeResponseListener;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import kotlin.Unit;

public final class ConsumeRequestMapper<T, R> implements Function {

  public final String purchaseToken;

  @Override public Object apply(Object it) {
    final BillingRepository.ClientWithEvents init = (BillingRepository.ClientWithEvents) it;
    Single singleSource = Single.create(new SingleOnSubscribe<Unit>() {
      // Nothing is sent until subscription, and each subscription issues its own consumeAsync
      // call.
      @Override public final void subscribe(final SingleEmitter<Unit> emitter) {
        BillingClient billingClient = init.billingClient;
        String token = purchaseToken;
        ConsumeResponseListener listener = new ConsumeResponseListener() {
          @Override public final void onConsumeResponse(int responseCode, String purchaseToken) {
            // A response that arrives after the Single is disposed is ignored.
            if (!emitter.isDisposed()) {
              if (responseCode == 0) {
                emitter.onSuccess(Unit.INSTANCE);
              } else {
                BillingException error = new BillingException(responseCode);
                emitter.onError(error);
              }
            }
          }
        };
        // Uses the token stored at construction, not the one passed back to the listener.
        billingClient.consumeAsync(token, listener);
      }
    });
    return singleSource;
  }

  public ConsumeRequestMapper(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }
}
