package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import app.billing.ConsumeResponseListener;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import kotlin.Unit;

public final class ConsumeRequestMapper<T, R> implements Function {

  public final String purchaseToken;

  /**
   * Builds a lazy consume request against the connected client, completing with Unit on code 0.
   */
  @Override public Object apply(Object it) {
    final BillingRepository.ClientWithEvents init = (BillingRepository.ClientWithEvents) it;
    Single singleSource = Single.create(new SingleOnSubscribe<Unit>() {
      @Override public final void subscribe(final SingleEmitter<Unit> emitter) {
        BillingClient billingClient = init.billingClient;
        String token = purchaseToken;
        ConsumeResponseListener listener = new ConsumeResponseListener() {
          @Override public final void onConsumeResponse(int responseCode, String purchaseToken) {
            // Callbacks after disposal are dropped, so a late result never reaches a finished
            // emitter.
            if (!emitter.isDisposed()) {
              if (responseCode == 0) {
                emitter.onSuccess(Unit.INSTANCE);
              } else {
                BillingException error = new BillingException(responseCode);
                emitter.a(error);
              }
            }
          }
        };
        BillingClientImpl impl = (BillingClientImpl) billingClient;
        // A disconnected client fails with -1 and an empty token fails with 5, both before any
        // request is sent.
        if (!impl.c()) {
          listener.onConsumeResponse(-1, null);
        } else if (TextUtils.isEmpty(token)) {
          j.d.a.b.a.f("BillingClient",
              "Please provide a valid purchase token got from queryPurchases result.");
          listener.onConsumeResponse(5, token);
        } else {
          // The request is allowed 30000 ms; the third argument receives the listener and token
          // for the case where it does not finish.
          impl.b(new j.d.a.a.c(impl, token, listener), 30000L, new j.d.a.a.d(impl, listener, token));
        }
      }
    });
    return singleSource;
  }

  public ConsumeRequestMapper(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }
}
