/*
 * Retry rule for product list requests. It allows a retry while the attempt count is at most 3 and
 * the error is not a CancellationException.
 */
package app.store.premium;

import java.util.concurrent.CancellationException;

public final class ProductListRetryPredicate extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function2<Integer, Throwable, Boolean> {
   public static final ProductListRetryPredicate INSTANCE;

   static {
      ProductListRetryPredicate predicate = new ProductListRetryPredicate();
      INSTANCE = predicate;
   }

   public ProductListRetryPredicate() {
      super(2);
   }

   @Override
   public Boolean invoke(Integer count, Throwable e) {
      int intValue = count.intValue();
      String message = "productListRetryPredicate, count = " + intValue + ", e = " + e;
      boolean retry;
      // For example, count 3 with an IOException gives true, and count 4 gives false. A
      // CancellationException at count 1 also gives false.
      if (intValue <= 3 && !(e instanceof CancellationException)) {
         retry = true;
      } else {
         retry = false;
      }

      return retry;
   }
}
