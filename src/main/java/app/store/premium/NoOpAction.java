package app.store.premium;

/**
 * Shared stateless action that does nothing when the notify stream completes.
 */
public final class NoOpAction implements io.reactivex.functions.Action {
   public static final NoOpAction INSTANCE;

   static {
      NoOpAction action = new NoOpAction();
      INSTANCE = action;
   }

   @Override
   public final void run() {
      // nothing to do once all purchases are handled
   }
}
