/*
 * Builds and caches the Retrofit service proxies used to call the backend. createApi picks one of
 * three lazily built Retrofit instances by service type. It creates the Retrofit implementation,
 * wraps it in a dynamic proxy whose LoginRetryHandler receives every call, and caches that proxy
 * per interface. RetrofitFactory builds those instances by calling back into newRetrofitBuilder,
 * newClientBuilder and configureClient, so they share one ObjectMapper and one CookieManager.
 */
package app.api;

import android.util.ArrayMap;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.galtedor.bora.api.client.model.LoginResponse;
import com.galtedor.bora.api.client.service.ImageApi;
import com.galtedor.bora.api.client.service.LoginApi;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.net.CookieManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Creates API clients.
 */
final public class ApiClient {

  /**
   * Hook applied to each OkHttpClient.Builder after its interceptors are added; it returns the
   * builder unchanged, and a null receiver makes throw null raise NullPointerException.
   */
  public static final OkHttpClient.Builder configureClient(ApiClient receiver, OkHttpClient.Builder clientBuilder) {
    if (receiver == null) {
      throw null;
    }
    return clientBuilder;
  }

  /**
   * The returned builder has a base URL, a Jackson converter using the shared ObjectMapper, and
   * RxCallAdapterFactory.
   */
  public static final Retrofit.Builder newRetrofitBuilder(ApiClient receiver, String str) {
    if (receiver == null) {
      throw null;
    }
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.baseUrl(str);
    // The first call builds the shared mapper and later calls reuse it, so every Retrofit instance
    // deserializes with the same settings.
    ObjectMapper objectMapper = (ObjectMapper) objectMapperLazy.getValue();
    retrofitBuilder.addConverterFactory(JacksonConverterFactory.create(objectMapper));
    retrofitBuilder.addCallAdapterFactory(new RxCallAdapterFactory());
    return retrofitBuilder;
  }

  public static final OkHttpClient.Builder newClientBuilder() {
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    // Every client gets a jar over the same CookieManager, so cookies stored through one client
    // are available to all three Retrofit instances.
    clientBuilder.cookieJar(new JavaNetCookieJar((CookieManager) cookieManagerLazy.getValue()));
    return clientBuilder;
  }

  /**
   * The shared token refresh in flight, guarded by tokenRefreshLock (see LoginRetryHandler).
   */
  public static Single<LoginResponse> tokenRefresh;

  /**
   * Names the six lazily backed properties together with their JVM getter signatures.
   */
  public static final KProperty[] delegates = {Reflection.property1(
      new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class),
          "cookieManager",
          "getCookieManager()Ljava/net/CookieManager;")), Reflection.property1(
          new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class),
              "objectMapper",
              "getObjectMapper()Lcom/fasterxml/jackson/databind/ObjectMapper;")), Reflection.property1(
          new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class),
              "retrofitWithoutToken",
              "getRetrofitWithoutToken()Lretrofit2/Retrofit;")), Reflection.property1(
          new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class),
              "retrofitWithToken",
              "getRetrofitWithToken()Lretrofit2/Retrofit;")), Reflection.property1(
          new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class),
              "retrofitForImage",
              "getRetrofitForImage()Lretrofit2/Retrofit;")), Reflection.property1(
          new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiClient.class),
              "deviceIdList",
              "getDeviceIdList()Ljava/util/List;"))};
  public static final ApiClient INSTANCE = new ApiClient();
  /**
   * LazyKt.lazy uses Kotlin's default synchronized mode, so each initializer runs at most once
   * even when first accessed from several threads.
   */
  public static final Lazy cookieManagerLazy = LazyKt.lazy(CookieManagerProvider.INSTANCE);
  public static final Lazy objectMapperLazy = LazyKt.lazy(ObjectMapperProvider.INSTANCE);
  public static final Lazy retrofitWithoutTokenLazy = LazyKt.lazy(RetrofitFactory.WITHOUT_TOKEN);
  public static final Lazy retrofitWithTokenLazy = LazyKt.lazy(RetrofitFactory.WITH_TOKEN);
  public static final Lazy retrofitForImageLazy = LazyKt.lazy(RetrofitFactory.IMAGE);
  /**
   * One proxy per service interface; ArrayMap is not thread-safe, so createApi reads and writes it
   * only while holding its monitor.
   */
  public static final ArrayMap<Class<?>, Object> proxyCache = new ArrayMap<>();
  public static final Object tokenRefreshLock = new Object();
  /**
   * Built once from DeviceIdProvider; HeaderValueProvider.DEVICE_ID turns it into the device-ID
   * header value.
   */
  public static final Lazy deviceIdListLazy = LazyKt.lazy(DeviceIdProvider.INSTANCE);

  /** createApi under the name some callers use. */
  public static final <T> T create(final Class<T> serviceType) {
    return createApi(serviceType);
  }

  /**
   * Returns the cached proxy for serviceType, or builds one: retrofitFor chooses the Retrofit
   * instance, and Proxy.newProxyInstance wraps Retrofit's implementation so each call passes
   * through LoginRetryHandler. serviceType must be an interface, because Retrofit.create and Proxy
   * both reject classes. The proxy is built inside the lock, so two threads asking for the same
   * type receive the same object.
   */
  public static final <T> T createApi(final Class<T> serviceType) {
    synchronized(proxyCache) {
      Object proxy = proxyCache.get(serviceType);
      if (proxy == null) {
        ApiClient receiver = INSTANCE;
        Object retrofitted = receiver.retrofitFor(serviceType).create(serviceType);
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
   * Routes by exact class identity: ImageApi gets the image-host instance, LoginApi gets the
   * instance without the auth interceptor, and any other type gets the token instance. For
   * example, LoginApi.class fails both tests and reaches the final return.
   */
  public final Retrofit retrofitFor(Class<?> service) {
    if (service == ImageApi.class) {
      Retrofit image = (Retrofit) retrofitForImageLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(image, "retrofitForImage");
      return image;
    } else if (service != LoginApi.class) {
      Retrofit withToken = (Retrofit) retrofitWithTokenLazy.getValue();
      Intrinsics.checkNotNullExpressionValue(withToken, "retrofitWithToken");
      return withToken;
    }

    Retrofit retrofit = (Retrofit) retrofitWithoutTokenLazy.getValue();
    Intrinsics.checkNotNullExpressionValue(retrofit, "retrofitWithoutToken");
    return retrofit;
  }
}
