package app.cache;

import java.util.concurrent.Callable;

import q3.a.e0.e.e.v;

public final class SourceCallable<V> implements Callable {
  public final ValueCache cache;
  public final q3.a.p upstream;

  /**
   * Runs once per subscription, so each subscriber starts from the key stored at that moment.
   */
  @Override
  public Object call() {
    q3.a.p result;
    synchronized (cache.overrides) {
      q3.a.p cachedKey;
      // With no stored key, v.f takes the place of the cached key.
      if (cache.key == null) {
        cachedKey = v.f;
      } else {
        cachedKey = q3.a.p.N(cache.key);
      }
      q3.a.p keySources = j.h.a.d.f.n.t.b.O1(cachedKey, upstream).u();
      q3.a.p reset = q3.a.p.i(keySources, cache.resetSignal, new FirstValueSelector<>());
      // Edits reach subscribers through the OverrideValueMapper branch, not through SwitchOnKey.
      q3.a.p overrideValues = cache.overrides.C(OverrideChangedFilter.INSTANCE);
      result = q3.a.p.P(cache.overrides.O(OverrideValueMapper.INSTANCE), reset.d0(new SwitchOnKey<>(overrideValues, this)));
    }
    return result;
  }

  public SourceCallable(ValueCache cache, q3.a.p upstream) {
    this.cache = cache;
    this.upstream = upstream;
  }
}
