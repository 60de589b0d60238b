package app.api;

import android.util.ArrayMap;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galtedor.bora.api.client.model.LoginResponse;
import com.galtedor.bora.api.client.service.ImageApi;
import com.galtedor.bora.api.client.service.LoginApi;

import j2.y.d.w;

import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.util.List;

import q3.a.v;

import s3.c0;
import s3.f0;

import v3.e0;
import v3.i0;

/**
 * Creates API clients.
 */
final public class ApiClient {

  public static final f0.a configureClient(ApiClient receiver, f0.a clientBuilder) {
    if (receiver == null) {
      throw null;
    }
    return clientBuilder;
  }

  /**
   * The returned builder has a base URL, a Jackson converter using the shared ObjectMapper, and
   * ApiCallAdapterFactory.
   */
  public static final e0.b newRetrofitBuilder(ApiClient receiver, String str) {
    if (receiver == null) {
      throw null;
    }
    e0.b retrofitBuilder = new e0.b();
    retrofitBuilder.a(str);
    ObjectMapper objectMapper = (ObjectMapper) objectMapperLazy.getValue();
    // A null mapper fails here with "mapper == null".
    if (objectMapper == null) {
      throw new NullPointerException("mapper == null");
    }
    v3.k0.b.a converterFactory = new v3.k0.b.a(objectMapper);
    List<v3.j_2.a> converterFactories = retrofitBuilder.d;
    i0.b(converterFactory, "factory == null");
    converterFactories.add(converterFactory);
    ApiCallAdapterFactory callAdapterFactory = new ApiCallAdapterFactory();
    List<v3.c.a> callAdapterFactories = retrofitBuilder.e;
    i0.b(callAdapterFactory, "factory == null");
    callAdapterFactories.add(callAdapterFactory);
    j2.y.d.i.b(retrofitBuilder, "Retrofit.Builder()\n     …lingCallAdapterFactory())");
    return retrofitBuilder;
  }

  /**
   * Every builder reuses the single CookieManager, so all three Retrofit clients share one cookie
   * store.
   */
  public final f0.a newClientBuilder() {
    f0.a clientBuilder = new f0.a();
    clientBuilder.j = new c0((CookieManager) cookieManagerLazy.getValue());
    return clientBuilder;
  }

  public static v<LoginResponse> loginResponse;

  public static final j2.a.k[] delegates = {w.e(
      new j2.y.d.r(w.a(ApiClient.class),
          "cookieManager",
          "getCookieManager()Ljava/net/CookieManager;")), w.e(
          new j2.y.d.r(w.a(ApiClient.class),
              "objectMapper",
              "getObjectMapper()Lcom/fasterxml/jackson/databind/ObjectMapper;")), w.e(
          new j2.y.d.r(w.a(ApiClient.class),
              "retrofitWithoutToken",
              "getRetrofitWithoutToken()Lretrofit2/Retrofit;")), w.e(
          new j2.y.d.r(w.a(ApiClient.class),
              "retrofitWithToken",
              "getRetrofitWithToken()Lretrofit2/Retrofit;")), w.e(
          new j2.y.d.r(w.a(ApiClient.class),
              "retrofitForImage",
              "getRetrofitForImage()Lretrofit2/Retrofit;")), w.e(
          new j2.y.d.r(w.a(ApiClient.class),
              "deviceIdList",
              "getDeviceIdList()Ljava/util/List;"))};
  public static final ApiClient INSTANCE = new ApiClient();
  public static final j2.f cookieManagerLazy = q3.a.h0.a.F2(CookieManagerProvider.INSTANCE);
  public static final j2.f objectMapperLazy = q3.a.h0.a.F2(ObjectMapperProvider.INSTANCE);
  public static final j2.f retrofitWithoutTokenLazy = q3.a.h0.a.F2(RetrofitFactory.WITHOUT_TOKEN);
  public static final j2.f retrofitWithTokenLazy = q3.a.h0.a.F2(RetrofitFactory.WITH_TOKEN);
  public static final j2.f retrofitForImageLazy = q3.a.h0.a.F2(RetrofitFactory.IMAGE);
  public static final ArrayMap<Class<?>, Object> proxyCache = new ArrayMap<>();
  public static final Object proxyLock = new Object();
  public static final j2.f deviceIdListLazy = q3.a.h0.a.F2(DeviceIdProvider.INSTANCE);

  /**
   * At most one proxy per service interface. Later calls return the cached instance.
   */
  public final <T> T createApi(final Class<T> serviceType) {
    // Lookup and insert hold the same lock, so concurrent first calls never create two proxies for
    // one type.
    synchronized(proxyCache) {
      Object proxy = proxyCache.get(serviceType);
      if (proxy == null) {
        ApiClient receiver = INSTANCE;
        // The Retrofit instance is chosen by service type before it is wrapped.
        Object retrofitted = receiver.retrofitFor(serviceType).b(serviceType);
        // Every call goes through LoginRetryHandler, which holds the Retrofit implementation.
        proxy = Proxy.newProxyInstance(
            serviceType.getClassLoader(),
            new Class[]{serviceType},
            new LoginRetryHandler(retrofitted, serviceType)
        );
        proxyCache.put(serviceType, proxy);
      }
      return (T)proxy;
    }
  }

  /**
   * ImageApi uses the image client and LoginApi uses the client without AuthHeaderInterceptor.
   * Every other service uses the token client.
   */
  public final e0 retrofitFor(Class<?> service) {
    if (service == ImageApi.class) {
      e0 image = (e0) retrofitForImageLazy.getValue();
      j2.y.d.i.b(image, "retrofitForImage");
      return image;
    } else if (service != LoginApi.class) {
      e0 withToken = (e0) retrofitWithTokenLazy.getValue();
      j2.y.d.i.b(withToken, "retrofitWithToken");
      return withToken;
    }

    e0 retrofit = (e0) retrofitWithoutTokenLazy.getValue();
    j2.y.d.i.b(retrofit, "retrofitWithoutToken");
    return retrofit;
  }
}
