/*
 * Injection provider that returns a new ManagerIdStore on each get. SingletonHolder keeps one
 * shared instance of the provider itself, not of the store.
 */
package app.live.event.message;

import javax.inject.Provider;

public final class ManagerIdStoreProvider implements Provider {
  @Override
  public Object get() {
    return new ManagerIdStore();
  }

  public static final class SingletonHolder {
    public static final ManagerIdStoreProvider instance;

    static {
      instance = new ManagerIdStoreProvider();
    }
  }
}
