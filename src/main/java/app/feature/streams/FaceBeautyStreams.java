/*
 * Keeps the shared state for face beauty: the preferences, the face-beauty API client, a cache
 * holding the face tracker, and a cache of default beauty values keyed by the user's region. Saved
 * values live under four preference keys. Callers should check hasSavedBeautyValues before loading
 * them, or they get zeros. The tracker is built by createTracker once LicenseKeySaver has the
 * license key. The static fields depend on each other, so their textual order matters.
 */
package app.feature.streams;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galtedor.bora.api.client.model.BeautyEffectValue;
import com.galtedor.bora.api.client.service.FaceBeautyApi;
import com.obbetra.bora.App;
import com.obbetra.bora.common.login.LoginManager;
import com.beltelor.multifacetrackerlib.UlsFaceTracker;
import com.beltelor.multifacetrackerlib.UlsTrackerMode;

import app.api.ApiClient;
import app.cache.ConnectStrategy;
import app.cache.ExpiringCache;
import app.cache.ValueCache;
import app.data.optional.Optional;

public final class FaceBeautyStreams {

  public static final FaceBeautyStreams INSTANCE = new FaceBeautyStreams();

  /**
   * This is declared before the static block and before BeautyValueProvider can run, so it is
   * already set when used as the cache's fallback and as the logged-out value.
   */
  public static final BeautyEffectValue defaultBeautyValue =
      new BeautyEffectValue(0.6, 0.62, 0.54, 0.42);

  public static final Context appContext = App.getInstance();
  /**
   * This needs appContext, which is why it is declared after it. Reordering the two would pass a
   * null context.
   */
  public static final SharedPreferences preferences =
      PreferenceManager.getDefaultSharedPreferences(appContext);

  public static final FaceBeautyApi faceBeautyApi = ApiClient.createApi(FaceBeautyApi.class);

  /**
   * Built lazily from TrackerStreamSupplier, which fetches the license key and creates the
   * tracker.
   */
  public static final ExpiringCache<Optional<UlsFaceTracker>> trackerStream =
      new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, TrackerStreamSupplier.INSTANCE);

  public static final ValueCache<Optional<String>, BeautyEffectValue> beautyValueStream;

  static {
    // distinctUntilChanged drops repeated region values, so re-emitting the same region does not
    // start another default-values request.
    io.reactivex.Observable<Optional<String>> regions = LoginManager.INSTANCE.observeRegion().distinctUntilChanged();
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(regions, "LoginManager.observeRegi\u2026  .distinctUntilChanged()");
    beautyValueStream = new ValueCache<>(regions, BeautyValueProvider.INSTANCE, defaultBeautyValue, null, null);
  }

  private FaceBeautyStreams() {
  }

  public final boolean hasSavedBeautyValues() {
    // This is true only if all four keys exist. A partial save counts as none.
    return (preferences.contains("face_beauty_eyes")
        && preferences.contains("face_beauty_cheeks")
        && preferences.contains("face_beauty_jaws"))
        && preferences.contains("face_beauty_remainings");
  }

  public final BeautyEffectValue loadSavedBeautyValues() {
    // Any missing key reads as 0.0f, which is why hasSavedBeautyValues should be checked first.
    return new BeautyEffectValue(
        preferences.getFloat("face_beauty_eyes", 0.0f),
        preferences.getFloat("face_beauty_cheeks", 0.0f),
        preferences.getFloat("face_beauty_jaws", 0.0f),
        preferences.getFloat("face_beauty_remainings", 0.0f));
  }

  public static final Optional createTracker(FaceBeautyStreams streams, String licenseKey) {
    UlsFaceTracker ulsFaceTracker = null;
    try {
      // The builder tracks at most one face, in combined mode with high precision, and runs face
      // detection with its interval set to 200.
      ulsFaceTracker = new UlsFaceTracker.Builder(appContext, licenseKey)
          .faceDetectionInterval(200)
          .setTrackerMode(UlsTrackerMode.TRACK_COMBINED)
          .setHighPrecision(true)
          .setSticky(true)
          .maxFaces(1)
          .setUseAndroidFaceDetection(false)
          .build();
    } catch (Throwable th) {
      // Hands the failure to every planted log tree.
      timber.log.Timber.e(th);
    }
    // If building failed, ulsFaceTracker is still null here, and that null is what gets passed to
    // Optional.of.
    return Optional.Companion.of(ulsFaceTracker);
  }
}
