/*
 * Builds composite Predicates. and, or and negate each return a new anonymous Predicate that calls
 * the given predicates again on every test, so their results are never cached.
 */
package app.webrtc.defaults;

import org.webrtc.Predicate;

public final class PredicateDefaults {
  public static Predicate and(Predicate instance, Predicate other) {
    return new Predicate() {
      @Override
      public boolean test(Object arg) {
        // The && short-circuits: if instance returns false, other.test is never run for that
        // argument.
        return instance.test(arg) && other.test(arg);
      }
    };
  }

  public static Predicate negate(Predicate instance) {
    return new Predicate() {
      @Override
      public boolean test(Object arg) {
        return !instance.test(arg);
      }
    };
  }

  public static Predicate or(Predicate instance, Predicate other) {
    return new Predicate() {
      @Override
      public boolean test(Object arg) {
        // The || short-circuits: if instance returns true, other.test is skipped.
        return instance.test(arg) || other.test(arg);
      }
    };
  }
}
