/*
 * Function that maps each string to the result of notifyUnconsumedPurchases on the activity's
 * billing repository, passing the held request along with that string. The repository is read from
 * the activity on every call rather than cached.
 */
package app.live.rx;

import com.obbetra.bora.ui.MainActivity;

import app.store.premium.BillingRepository;

import io.reactivex.functions.Function;

public final class PaymentRequestMapper<T, R> implements Function {
  public final MainActivity activity;
  public final app.billing.BillingRepository request;

  @Override public Object apply(Object o) {
    String it = (String) o;
    final BillingRepository paymentHelper = activity.billingRepository;
    return paymentHelper.notifyUnconsumedPurchases(request, it);
  }

  public PaymentRequestMapper(MainActivity activity, app.billing.BillingRepository request) {
    this.activity = activity;
    this.request = request;
  }
}
