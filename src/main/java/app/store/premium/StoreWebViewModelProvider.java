/*
 * Supplies a new StoreWebViewModel2 on every get call. The single provider instance is created
 * when the nested Holder class is first loaded, which happens on first access to Holder.INSTANCE.
 */
package app.store.premium;

public final class StoreWebViewModelProvider implements javax.inject.Provider {
  public static final class Holder {
    public static final StoreWebViewModelProvider INSTANCE;

    static {
      StoreWebViewModelProvider instance = new StoreWebViewModelProvider();
      INSTANCE = instance;
    }
  }

  @Override
  public Object get() {
    return new StoreWebViewModel2();
  }
}
