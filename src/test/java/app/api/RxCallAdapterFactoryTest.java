/*
 * Builds a real Retrofit LoginApi whose OkHttp client never reaches the network, because an
 * interceptor answers each request with a fixed status and JSON body. Two cases go through
 * RxCallAdapterFactory. In the first, a 400 with a well-formed error body must keep its code,
 * field errors and banned-word values after parsing. In the second, a 500 whose body is not JSON
 * must still arrive as ApiServiceException, with a null errorResponse.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtedor.bora.api.client.model.FieldError;
import com.galtedor.bora.api.client.service.LoginApi;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * An HTTP error from a service call reaches the subscriber as an ApiServiceException carrying the
 * parsed error body (the codes LoginRetryHandler and the error handlers look at).
 */
public class RxCallAdapterFactoryTest {

  private static LoginApi serviceAnswering(int status, String body) {
    // The interceptor never calls chain.proceed, so the canned response takes the place of the
    // network call and the base URL is never contacted.
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(chain -> new Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(status)
            .message("status " + status)
            .body(ResponseBody.create(body, MediaType.get("application/json")))
            .build())
        .build();
    // Both tests share this builder: Jackson reads bodies with the mapper ObjectMapperProvider
    // gives, and RxCallAdapterFactory turns each HTTP failure into the subscriber's error.
    return new Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(client)
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapperProvider.INSTANCE.invoke()))
        .addCallAdapterFactory(new RxCallAdapterFactory())
        .build()
        .create(LoginApi.class);
  }

  @Test
  public void httpErrorBecomesApiServiceExceptionWithParsedBody() {
    LoginApi api = serviceAnswering(400, "{\"code\":20001,\"message\":\"login failed\",\"errors\":["
        + "{\"code\":\"" + FieldError.FIELD_ERROR_INCLUDED_BANNED_WORD
        + "\",\"field\":\"displayName\",\"values\":[\"a\",\"b\"]}]}");

    // awaitDone bounds the wait at five seconds; errors().get(0) throws if the call emitted no
    // error, which fails the test.
    Throwable error = api.loginByToken().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        .errors().get(0);

    assertTrue(error instanceof ApiServiceException);
    ApiServiceException e = (ApiServiceException) error;
    assertEquals(400, e.code);
    assertEquals(20001, e.errorResponse.getCode());
    assertTrue(e.hasErrorForField("displayName"));
    // One field error carries the banned-word code, so exactly one match is expected. Its values a
    // and b are joined with the given separator below.
    List<FieldError> banned = e.getErrorsByCode(FieldError.FIELD_ERROR_INCLUDED_BANNED_WORD);
    assertEquals(1, banned.size());
    assertEquals("a, b", ApiServiceException.formatBannedWords$default(e, ", ", 0, 2));
  }

  @Test
  public void unreadableErrorBodyStillGivesTheHttpError() {
    LoginApi api = serviceAnswering(500, "not json");

    Throwable error = api.loginByToken().test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
        .errors().get(0);

    assertTrue(error instanceof ApiServiceException);
    assertEquals(500, ((ApiServiceException) error).code);
    // A body that cannot be parsed leaves errorResponse null; the parse failure does not replace
    // the HTTP error.
    assertEquals(null, ((ApiServiceException) error).errorResponse);
  }
}
