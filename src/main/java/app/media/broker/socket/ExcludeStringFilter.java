package app.media.broker.socket;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

/**
 * Filters only when a string not equal to provided value is received.
 */
public final class ExcludeStringFilter<T> implements io.reactivex.functions.Predicate {
    public final Ref.ObjectRef expected;

    @Override
    public boolean test(Object o) {
      String it = (String) o;
      // The element is read on every test, so later changes to it apply at once. Null equals only
      // null.
      return !Objects.equals(it, (String) this.expected.element);
    }

    public ExcludeStringFilter(Ref.ObjectRef expected) {
      this.expected = expected;
    }
}
