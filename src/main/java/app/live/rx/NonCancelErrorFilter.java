/*
 * test returns false only for PermissionCancelledException, including its subclasses, and true for
 * every other throwable, so genuine failures continue downstream.
 */
package app.live.rx;

import app.permission.PermissionCancelledException;

import io.reactivex.functions.Predicate;

/**
 * Filters out permission cancellation errors.
 */
public final class NonCancelErrorFilter<T> implements Predicate {
  public static final NonCancelErrorFilter instance = new NonCancelErrorFilter();

  @Override public boolean test(Object o) {
    Throwable throwable = (Throwable) o;
    return !(throwable instanceof PermissionCancelledException);
  }
}
