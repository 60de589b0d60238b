/*
 * Consumer that SwitchOnKey attaches with doOnNext. Each loaded value is stored with its key in
 * the shared ValueCache, under the cache's overrides monitor, so it cannot interleave with edit,
 * clear or key lookups.
 */
package app.cache;

/** Stores a freshly loaded value under its key. */
public final class CacheWriter<T> implements io.reactivex.functions.Consumer {
  public final SwitchOnKey switchOnKey;
  public final Object key;

  @Override
  public final void accept(Object value) {
    synchronized (switchOnKey.callable.cache.overrides) {
      switchOnKey.callable.cache.key = key;
      switchOnKey.callable.cache.value = value;
    }
  }

  public CacheWriter(SwitchOnKey switchOnKey, Object key) {
    this.switchOnKey = switchOnKey;
    this.key = key;
  }
}
