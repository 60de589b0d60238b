/*
 * Picks where the default face-beauty values come from, based on the region value the beauty cache
 * is keyed on.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.BeautyEffectValue;

import app.data.optional.Optional;

public final class BeautyValueProvider extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<BeautyEffectValue>> implements kotlin.jvm.functions.Function1<Optional<String>, io.reactivex.Observable<BeautyEffectValue>> {

  public static final BeautyValueProvider INSTANCE = new BeautyValueProvider();

  public BeautyValueProvider() {
    super(1);
  }

  @Override
  public io.reactivex.Observable<BeautyEffectValue> invoke(Optional<String> optionalLoginId) {
    // When a region is present, the defaults are requested from the face-beauty API. When it is
    // absent, the fixed local default is emitted at once without any network call.
    if (optionalLoginId.isPresent()) {
      // This reads FaceBeautyStreams statics, so those must be initialised before the cache first
      // invokes this provider.
      io.reactivex.Observable<BeautyEffectValue> remoteValues = FaceBeautyStreams.faceBeautyApi.getDefaultBeautyEffectValues().toObservable();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(remoteValues, "faceBeautyApi.getDefault\u2026          .toObservable()");
      return remoteValues;
    }
    io.reactivex.Observable<BeautyEffectValue> defaultValues = io.reactivex.Observable.just(FaceBeautyStreams.defaultBeautyValue);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(defaultValues, "Observable.just(DEFAULT_AUTO_VALUE)");
    return defaultValues;
  }
}
