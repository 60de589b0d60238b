/*
 * Injection provider that builds a new StoreWebViewModel on each get. The InstanceHolder keeps one
 * shared provider.
 */
package app.store.premium;

public final class StoreWebViewModelFactory implements javax.inject.Provider {

   @Override
   public Object get() {
      return new StoreWebViewModel();
   }

   public static final class InstanceHolder {
      public static final StoreWebViewModelFactory factory = new StoreWebViewModelFactory();
   }
}
