/*
 * Retry predicate for the license-key request: it allows a retry for every error except an
 * ApiServiceException.
 */
package app.feature.streams;

import app.api.ApiServiceException;

public final class ServiceErrorFilter<T> implements io.reactivex.functions.Predicate<T> {

  public static final ServiceErrorFilter INSTANCE = new ServiceErrorFilter<>();

  @Override
  public boolean test(T it) {
    if (it == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // An ApiServiceException returns false, so it fails straight away without a retry. Other
    // errors, such as I/O errors, return true.
    return !(it instanceof ApiServiceException);
  }
}
