package app.api;

import s3.f0;

import v3.e0;

public final class RetrofitFactory extends j2.y.d.j_2 implements j2.y.c.a<e0> {

  public final int index;

  public RetrofitFactory(int index) {
    super(0);
    this.index = index;
  }

  /**
   * Each index builds a new OkHttp client. Any index other than 0 to 2 reaches throw null.
   */
  @Override public final e0 invoke() {
    switch (index) {
      case 0: {
        // Index 0 targets the image host, with headers but no auth interceptor.
        e0.b retrofitBuilder = ApiClient.newRetrofitBuilder(
            ApiClient.INSTANCE, "https://image.service.example");

        f0.a clientBuilder = ApiClient.INSTANCE.newClientBuilder();
        HeadersInterceptor interceptor = new HeadersInterceptor();
        clientBuilder.c_3.add(interceptor);
        ApiClient.configureClient(ApiClient.INSTANCE, clientBuilder);
        f0 client = new f0(clientBuilder);

        retrofitBuilder.c(client);
        e0 retrofit = retrofitBuilder.b();
        return retrofit;
      }
      case 1: {
        e0.b retrofitBuilder = ApiClient.newRetrofitBuilder(
            ApiClient.INSTANCE, "https://api.service.example");

        f0.a clientBuilder = ApiClient.INSTANCE.newClientBuilder();
        // Index 1 adds the auth interceptor before HeadersInterceptor, so it comes first in the
        // list.
        AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor();
        clientBuilder.c_3.add(interceptor);
        HeadersInterceptor interceptor2 = new HeadersInterceptor();
        clientBuilder.c_3.add(interceptor2);
        ApiClient.configureClient(ApiClient.INSTANCE, clientBuilder);
        f0 client = new f0(clientBuilder);

        retrofitBuilder.c(client);
        e0 retrofit = retrofitBuilder.b();
        return retrofit;
      }
      case 2: {
        // Index 2 shares the API host with index 1 but adds no auth header. LoginApi uses this
        // client.
        e0.b retrofitBuilder = ApiClient.newRetrofitBuilder(
            ApiClient.INSTANCE, "https://api.service.example");

        f0.a clientBuilder = ApiClient.INSTANCE.newClientBuilder();
        HeadersInterceptor interceptor3 = new HeadersInterceptor();
        clientBuilder.c_3.add(interceptor3);
        ApiClient.configureClient(ApiClient.INSTANCE, clientBuilder);
        f0 client = new f0(clientBuilder);

        retrofitBuilder.c(client);
        e0 retrofit = retrofitBuilder.b();
        return retrofit;
      }
    }
    throw null;
  }

  public static final RetrofitFactory IMAGE = new RetrofitFactory(0);
  public static final RetrofitFactory WITH_TOKEN = new RetrofitFactory(1);
  public static final RetrofitFactory WITHOUT_TOKEN = new RetrofitFactory(2);
}
