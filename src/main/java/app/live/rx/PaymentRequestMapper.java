package app.live.rx;

import com.obbetra.bora.ui.MainActivity;

import app.payment.PaymentRequest;
import app.store.premium.BillingRepository;

import io.reactivex.functions.Function;

public final class PaymentRequestMapper<T, R> implements Function {
  public final MainActivity activity;
  public final PaymentRequest request;

  @Override public Object apply(Object o) {
    String it = (String) o;
    // The billing repository is read from the activity on each emission, paired with the request
    // given at construction.
    final BillingRepository paymentHelper = activity.paymentHelper;
    return paymentHelper.queryAndNotifyPurchases(request, it);
  }

  public PaymentRequestMapper(MainActivity activity, PaymentRequest request) {
    this.activity = activity;
    this.request = request;
  }
}
