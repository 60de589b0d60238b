/*
 * Builds the stream of enabled option sets for the options cache by fetching the additional
 * settings and reducing them to a set.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.service.SettingsApi;

import java.util.Set;

import app.api.ApiClient;

public final class EnabledOptionsStreamSource extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<Set<? extends Integer>>> implements kotlin.jvm.functions.Function1<Boolean, io.reactivex.Observable<Set<? extends Integer>>> {

  public static final EnabledOptionsStreamSource INSTANCE = new EnabledOptionsStreamSource();

  public EnabledOptionsStreamSource() {
    super(1);
  }

  @Override
  public io.reactivex.Observable<Set<? extends Integer>> invoke(Boolean availableOnRegion) {
    // The region flag is not read, so the same request is made in every case.
    return ApiClient.createApi(SettingsApi.class).getAdditionalSettings()
        .map(AdditionalSettingsMapper.INSTANCE)
        .toObservable();
  }
}
