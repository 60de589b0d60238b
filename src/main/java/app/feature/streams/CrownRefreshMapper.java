package app.feature.streams;

import com.galtedor.bora.api.client.service.CrownApi;

import app.api.ApiClient;

/**
 * Ignores the incoming value beyond a null check and starts a new crown request for it.
 */
public final class CrownRefreshMapper<T, R> implements q3.a.d0.j_2 {

  public static final CrownRefreshMapper INSTANCE = new CrownRefreshMapper<>();

  @SuppressWarnings("unchecked")
  @Override
  public R apply(T it) {
    if (it == null) {
      j2.y.d.i.j("it");
      throw null;
    }
    return (R) ApiClient.createApi(CrownApi.class).getMyCrown().O();
  }
}
