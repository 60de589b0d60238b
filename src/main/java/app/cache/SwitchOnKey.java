/*
 * SourceCallable's switchMap applies this to each key. Under the cache's overrides monitor it
 * compares the key with the stored one. It then either reuses the stored value or calls the
 * cache's loader and records results through CacheWriter, and it ends the chosen stream when
 * source emits.
 */
package app.cache;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Serves the cached value when the key matches, otherwise loads and caches it. */
public final class SwitchOnKey<T, R> implements io.reactivex.functions.Function {
  public final io.reactivex.Observable source;
  public final SourceCallable callable;

  @Override
  public Object apply(Object key) {
    io.reactivex.Observable result;
    synchronized (callable.cache.overrides) {
      ValueCache cache = callable.cache;
      Object cachedValue = cache.value;
      Object cachedKey = cache.key;
      Function2 keyEquals = cache.keyEquals;
      Boolean sameKey = null;
      // keyEquals decides when it is given and returns non-null. Otherwise equals is used, which
      // also counts two null keys as equal.
      if (keyEquals != null) {
        sameKey = (Boolean) keyEquals.invoke(cachedKey, key);
      }
      if (sameKey == null) {
        sameKey = Intrinsics.areEqual(cachedKey, key);
      }
      if (!sameKey) {
        cachedValue = null;
      }
      io.reactivex.Observable valueSource;
      // A matching key with no stored value still loads, as after clear() or before any load.
      if (cachedValue != null) {
        valueSource = io.reactivex.Observable.just(cachedValue);
      } else {
        io.reactivex.Observable loaded = (io.reactivex.Observable) callable.cache.loader.invoke(key);
        CacheWriter writer = new CacheWriter<>(this, key);
        valueSource = loaded.doOnNext(writer);
      }
      result = valueSource.takeUntil(source);
    }
    return result;
  }

  public SwitchOnKey(io.reactivex.Observable source, SourceCallable callable) {
    this.source = source;
    this.callable = callable;
  }
}
