package app.feature.streams;

import com.galtedor.bora.api.client.model.AdditionalSettingsInfo;

/**
 * Maps AdditionalSettingsInfo to the set of enabled option ids; null input throws.
 */
public final class AdditionalSettingsMapper<T, R> implements q3.a.d0.j_2<T, R> {

  public static final AdditionalSettingsMapper INSTANCE = new AdditionalSettingsMapper<>();

  @SuppressWarnings("unchecked")
  @Override
  public R apply(T it) {
    if (it == null) {
      j2.y.d.i.j("it");
      throw null;
    }
    return (R) j2.u.f.S(((AdditionalSettingsInfo) it).getEnabledOptions());
  }
}
