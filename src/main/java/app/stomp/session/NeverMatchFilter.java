/*
 * Predicate that rejects every item, so a filter using it lets nothing through.
 */
package app.stomp.session;

public final class NeverMatchFilter<T> implements io.reactivex.functions.Predicate {
  public static final NeverMatchFilter INSTANCE = new NeverMatchFilter<>();

  @Override
  public final boolean test(Object it) {
    return false;
  }
}
