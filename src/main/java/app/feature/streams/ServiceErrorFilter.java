package app.feature.streams;

import app.api.ApiServiceException;

/**
 * Returns false only for ApiServiceException and its subclasses; null throws.
 */
public final class ServiceErrorFilter<T> implements q3.a.d0.k {

  public static final ServiceErrorFilter INSTANCE = new ServiceErrorFilter<>();

  @Override
  public boolean test(T it) {
    if (it == null) {
      j2.y.d.i.j("it");
      throw null;
    }
    return !(it instanceof ApiServiceException);
  }
}
