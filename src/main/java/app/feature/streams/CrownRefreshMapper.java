/*
 * Turns each incoming tick into a new request for the current user's crown, returned as an
 * Observable for flatMap.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.service.CrownApi;

import app.api.ApiClient;

public final class CrownRefreshMapper<T, R> implements io.reactivex.functions.Function<T, R> {

  public static final CrownRefreshMapper INSTANCE = new CrownRefreshMapper<>();

  @SuppressWarnings("unchecked")
  @Override
  public R apply(T it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    // The tick value is only null-checked and then ignored, so every tick starts its own request.
    return (R) ApiClient.createApi(CrownApi.class).getMyCrown().toObservable();
  }
}
