/*
 * Passes only ValueCache overrides marked fromUpstream. SourceCallable uses it to end a running
 * value stream, and edit always emits false, so edits alone never end one.
 */
package app.cache;

public final class OverrideChangedFilter<T> implements io.reactivex.functions.Predicate {
  public static final OverrideChangedFilter INSTANCE =
    new OverrideChangedFilter<>();

  @Override
  public boolean test(Object o) {
    ValueCache.UpstreamOverride it = (ValueCache.UpstreamOverride) o;
    return it.fromUpstream;
  }
}
