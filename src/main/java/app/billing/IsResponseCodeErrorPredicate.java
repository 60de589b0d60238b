/*
 * Decides which errors the repository's retryWithBackoff call may retry, through one shared
 * instance.
 */
package app.billing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Matches billing errors with response code -1.
public final class IsResponseCodeErrorPredicate extends Lambda<Boolean> implements Function1<Throwable, Boolean> {

  public static final IsResponseCodeErrorPredicate INSTANCE;

  @Override public Boolean invoke(Throwable e) {
    // Any Throwable that is not a BillingException becomes null and yields false;
    // BillingException(3) gives false, BillingException(-1) gives true.
    BillingException error = (BillingException) (!(e instanceof BillingException) ? null : e);
    return error != null && error.responseCode == -1;
  }

  public IsResponseCodeErrorPredicate() {
    super(1);
  }

  static {
    IsResponseCodeErrorPredicate predicate = new IsResponseCodeErrorPredicate();
    INSTANCE = predicate;
  }
}
