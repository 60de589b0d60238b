/*
 * Supplies the single-shot tracker stream: fetch the license key, build the tracker and store the
 * key, then fall back on error.
 */
package app.feature.streams;

import com.beltelor.multifacetrackerlib.UlsFaceTracker;

import app.data.optional.Optional;
import unnamed.LicenseKeyDecryptor;

public final class TrackerStreamSupplier extends kotlin.jvm.internal.Lambda<io.reactivex.Single<Optional<UlsFaceTracker>>> implements kotlin.jvm.functions.Function0<io.reactivex.Single<Optional<UlsFaceTracker>>> {

  public static final TrackerStreamSupplier INSTANCE = new TrackerStreamSupplier();

  public TrackerStreamSupplier() {
    super(0);
  }

  @Override
  public io.reactivex.Single<Optional<UlsFaceTracker>> invoke() {
    // Errors other than ApiServiceException are retried up to 3 times, giving at most 4 attempts.
    // The first onErrorReturn handles any remaining error. The second sees only an error thrown by
    // that first fallback.
    return FaceBeautyStreams.faceBeautyApi.getUlSeeLibraryKey()
        .retry(3L, ServiceErrorFilter.INSTANCE)
        .map(LicenseKeySaver.INSTANCE)
        .onErrorReturn(LicenseKeyDecryptor.CASE_0)
        .onErrorReturn(LicenseKeyDecryptor.CASE_1);
  }
}
