package app.feature.streams;

import com.galtedor.bora.api.client.service.SettingsApi;

import java.util.Set;

import app.api.ApiClient;

public final class EnabledOptionsStreamSource extends j2.y.d.j_2 implements j2.y.c.l<Boolean, q3.a.p<Set<? extends Integer>>> {

  public static final EnabledOptionsStreamSource INSTANCE = new EnabledOptionsStreamSource();

  public EnabledOptionsStreamSource() {
    super(1);
  }

  @Override
  public q3.a.p<Set<? extends Integer>> invoke(Boolean availableOnRegion) {
    // A new SettingsApi client is created per call.
    return ApiClient.createApi(SettingsApi.class).getAdditionalSettings()
        .y(AdditionalSettingsMapper.INSTANCE)
        .O();
  }
}
