/*
 * Builds the pipeline behind ValueCache.replayed each time that stream is subscribed. Keys come
 * from the stored key and upstream. Each new key or reset is switched to SwitchOnKey's value
 * stream, and values from the overrides subject are merged in alongside.
 */
package app.cache;

import java.util.concurrent.Callable;


public final class SourceCallable<V> implements Callable {
  public final ValueCache cache;
  public final io.reactivex.Observable upstream;

  @Override
  public Object call() {
    io.reactivex.Observable result;
    synchronized (cache.overrides) {
      io.reactivex.Observable cachedKey;
      // With no stored key, an empty source takes the place of the cached key.
      if (cache.key == null) {
        cachedKey = io.reactivex.Observable.empty();
      } else {
        cachedKey = io.reactivex.Observable.just(cache.key);
      }
      // distinctUntilChanged drops upstream's first key when it equals the stored key, so a key
      // arriving from both sources is passed on once.
      io.reactivex.Observable keySources = io.reactivex.Observable.merge(cachedKey, upstream).distinctUntilChanged();
      // Pairing with the reset BehaviorSubject makes clear() re-emit the latest key, so the switch
      // runs again for it.
      io.reactivex.Observable reset = io.reactivex.Observable.combineLatest(keySources, cache.resetSignal, new FirstValueSelector<>());
      io.reactivex.Observable overrideValues = cache.overrides.filter(OverrideChangedFilter.INSTANCE);
      result = io.reactivex.Observable.merge(cache.overrides.map(OverrideValueMapper.INSTANCE), reset.switchMap(new SwitchOnKey<>(overrideValues, this)));
    }
    return result;
  }

  public SourceCallable(ValueCache cache, io.reactivex.Observable upstream) {
    this.cache = cache;
    this.upstream = upstream;
  }
}
