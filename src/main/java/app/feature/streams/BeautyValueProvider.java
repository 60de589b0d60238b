package app.feature.streams;

import com.galtedor.bora.api.client.model.BeautyEffectValue;

import app.data.optional.Optional;

public final class BeautyValueProvider extends j2.y.d.j_2 implements j2.y.c.l<Optional<String>, q3.a.p<BeautyEffectValue>> {

  public static final BeautyValueProvider INSTANCE = new BeautyValueProvider();

  public BeautyValueProvider() {
    super(1);
  }

  /**
   * A present value fetches defaults from the server; an absent one uses defaultBeautyValue with
   * no request.
   */
  @Override
  public q3.a.p<BeautyEffectValue> invoke(Optional<String> optionalLoginId) {
    if (optionalLoginId.isPresent()) {
      q3.a.p<BeautyEffectValue> remoteValues = FaceBeautyStreams.faceBeautyApi.getDefaultBeautyEffectValues().O();
      j2.y.d.i.b(remoteValues, "faceBeautyApi.getDefault\u2026          .toObservable()");
      return remoteValues;
    }
    q3.a.p<BeautyEffectValue> defaultValues = q3.a.p.N(FaceBeautyStreams.defaultBeautyValue);
    j2.y.d.i.b(defaultValues, "Observable.just(DEFAULT_AUTO_VALUE)");
    return defaultValues;
  }
}
