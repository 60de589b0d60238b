/*
 * Turns one PurchasesResult from launchBillingFlow into the Maybe that method returns.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import java.util.List;

// Maps a purchases update to its purchases, to nothing for response code 1, or to an error.
public final class PurchasesResultMapper<T, R> implements Function {

  public static final PurchasesResultMapper INSTANCE = new PurchasesResultMapper();

  @Override public Object apply(Object o) {
    BillingRepository.PurchasesResult it = (BillingRepository.PurchasesResult) o;
    Maybe maybe;
    switch (it.responseCode) {
      case 0:
        List<Purchase> purchases = it.purchases;
        // Code 0 with a null list also completes empty rather than emitting.
        if (purchases != null) {
          maybe = Maybe.just(purchases);
        } else {
          maybe = Maybe.empty();
        }
        break;
      // Code 1 gives no value and no error, so launchBillingFlow's Maybe simply completes.
      case 1:
        maybe = Maybe.empty();
        break;
      default:
        // Any other code, e.g. 7, fails with BillingException(7).
        maybe = Maybe.error(new BillingException(it.responseCode));
        break;
    }
    Maybe result = maybe;
    return result;
  }
}
