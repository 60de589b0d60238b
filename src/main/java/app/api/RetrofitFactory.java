/*
 * Lazy initializer that builds one of three Retrofit instances, chosen by index, each with its own
 * OkHttpClient. Each branch takes the same steps: a Retrofit builder from ApiClient, a client
 * builder with the shared cookie jar, the interceptors, configureClient, then building the client
 * and attaching it. Branches 1 and 2 use the API host and differ only in the auth interceptor;
 * branch 0 uses the image host.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory extends Lambda<Retrofit> implements Function0<Retrofit> {

  public final int index;

  public RetrofitFactory(int index) {
    super(0);
    this.index = index;
  }

  @Override public final Retrofit invoke() {
    switch (index) {
      case 0: {
        // The system properties bora.image.url / bora.api.url (read when a client is first built)
        // point the hosts elsewhere, e.g. at a local server.
        // Index 0 targets the image host, with headers but no auth interceptor.
        Retrofit.Builder retrofitBuilder = ApiClient.newRetrofitBuilder(
            ApiClient.INSTANCE, System.getProperty("bora.image.url", "https://image.service.example"));

        OkHttpClient.Builder clientBuilder = ApiClient.newClientBuilder();
        HeadersInterceptor interceptor = new HeadersInterceptor();
        clientBuilder.addInterceptor(interceptor);
        ApiClient.configureClient(ApiClient.INSTANCE, clientBuilder);
        OkHttpClient client = clientBuilder.build();

        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit;
      }
      case 1: {
        Retrofit.Builder retrofitBuilder = ApiClient.newRetrofitBuilder(
            ApiClient.INSTANCE, System.getProperty("bora.api.url", "https://api.service.example"));

        OkHttpClient.Builder clientBuilder = ApiClient.newClientBuilder();
        // Application interceptors run in the order they are added, so AuthHeaderInterceptor sees
        // the request before HeadersInterceptor adds its headers.
        AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor();
        clientBuilder.addInterceptor(interceptor);
        HeadersInterceptor interceptor2 = new HeadersInterceptor();
        clientBuilder.addInterceptor(interceptor2);
        ApiClient.configureClient(ApiClient.INSTANCE, clientBuilder);
        OkHttpClient client = clientBuilder.build();

        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit;
      }
      // Same host as branch 1 but without the auth interceptor; ApiClient.retrofitFor returns this
      // instance only for LoginApi.
      case 2: {
        Retrofit.Builder retrofitBuilder = ApiClient.newRetrofitBuilder(
            ApiClient.INSTANCE, System.getProperty("bora.api.url", "https://api.service.example"));

        OkHttpClient.Builder clientBuilder = ApiClient.newClientBuilder();
        HeadersInterceptor interceptor3 = new HeadersInterceptor();
        clientBuilder.addInterceptor(interceptor3);
        ApiClient.configureClient(ApiClient.INSTANCE, clientBuilder);
        OkHttpClient client = clientBuilder.build();

        retrofitBuilder.client(client);
        Retrofit retrofit = retrofitBuilder.build();
        return retrofit;
      }
    }
    // An index outside 0 to 2 throws NullPointerException.
    throw null;
  }

  /**
   * ApiClient passes each constant to LazyKt.lazy, so each Retrofit instance is built once.
   */
  public static final RetrofitFactory IMAGE = new RetrofitFactory(0);
  public static final RetrofitFactory WITH_TOKEN = new RetrofitFactory(1);
  public static final RetrofitFactory WITHOUT_TOKEN = new RetrofitFactory(2);
}
