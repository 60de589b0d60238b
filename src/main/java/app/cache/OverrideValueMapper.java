/*
 * Unwraps a ValueCache.UpstreamOverride to its value, so SourceCallable can merge edited values
 * straight into the cache's output stream.
 */
package app.cache;

public final class OverrideValueMapper<T, R> implements io.reactivex.functions.Function<T, R> {
  public static final OverrideValueMapper INSTANCE = new OverrideValueMapper<>();

  @Override
  public Object apply(Object o) {
    ValueCache.UpstreamOverride it = (ValueCache.UpstreamOverride) o;
    return it.value;
  }
}
