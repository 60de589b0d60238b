package app.store.premium;

/**
 * Shared consumer for payment errors. It casts the item to Throwable and builds a message string
 * from it.
 */
public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {
   public static final ErrorLogConsumer INSTANCE;

   static {
      ErrorLogConsumer consumer = new ErrorLogConsumer<>();
      INSTANCE = consumer;
   }

   @Override
   public void accept(Object o) {
      Throwable error = (Throwable) o;
      String message = "payment error, " + error;
   }
}
