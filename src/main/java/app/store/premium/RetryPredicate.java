/*
 * Retry rule with two modes, each retrying up to 3 times and never on CancellationException.
 */
package app.store.premium;

import com.galtedor.bora.api.client.model.ApiErrorResponse;

import java.util.concurrent.CancellationException;

import app.api.ApiServiceException;

// mode 1: notify-purchase retry check, mode 0: consume retry check
public final class RetryPredicate extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function2<Integer, Throwable, Boolean> {
   public final int mode;
   public final Object repository;

   public RetryPredicate(int mode, Object repository) {
      super(2);
      this.mode = mode;
      this.repository = repository;
   }

   @Override
   public Boolean invoke(Integer count, Throwable e) {
      boolean retry = false;
      if (this.mode != 0) {
         if (this.mode != 1) {
            // Any mode other than 0 or 1 throws a NullPointerException here.
            throw null;
         }
         int intValue = count.intValue();
         String message = "notifyPurchaseRetryPredicate, count = " + intValue + ", e = " + e;
         if (e instanceof ApiServiceException) {
            Integer[] codes = ((BillingRepository) this.repository).retryErrorCodes;
            ApiErrorResponse response = ((ApiServiceException) e).errorResponse;
            // With a null errorResponse the lookup is for null, which is never in the array, so
            // the count rule below decides.
            if (kotlin.collections.ArraysKt.contains(codes, response != null ? Integer.valueOf(response.getCode()) : null)) {
               return retry;
            }
         }
         // For example, code 40000 at count 2 gives true, while code 70001 at count 1 already
         // returned false above.
         if (intValue <= 3 && !(e instanceof CancellationException)) {
            retry = true;
         }
         return retry;
      }
      int intValue = count.intValue();
      String message = "notifyConsumeRetryPredicate, count = " + intValue + ", e = " + e;
      // Mode 0 stops only for isAlreadyOwnedError, so code 20002 is still retried here. The
      // repository must be a BillingRepository, or the cast fails.
      return !BillingRepository.isAlreadyOwnedError((BillingRepository) this.repository, e) && intValue <= 3
            && !(e instanceof CancellationException) ? true : retry;
   }
}
