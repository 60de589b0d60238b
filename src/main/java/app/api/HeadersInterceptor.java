/*
 * OkHttp interceptor that copies each outgoing request, adds language, User-Agent and device-ID
 * headers, and passes the copy on. The two header values come from static Lazy fields, so they are
 * computed on the first request and reused after that. The language is read from the default
 * locale on every request.
 */
package app.api;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Add headers to all outgoing requests.
 */
final public class HeadersInterceptor implements Interceptor {

  @Override public Response intercept(Interceptor.Chain chain) {
    try {
      Request request = chain.request();
      Locale locale = Locale.getDefault();
      if (request == null) {
        throw null;
      }
      // Rebuild the request with the extra headers.
      Request.Builder headers = request.newBuilder();
      // Language and country are joined with a hyphen; for example, en and US give en-US.
      headers.addHeader("Accept-Language", locale.getLanguage() + "-" + locale.getCountry());
      headers.addHeader("User-Agent", (String) userAgentLazy.getValue());
      headers.addHeader("X-Hakuna-DeviceID", (String) deviceIdLazy.getValue());
      Response response = chain.proceed(headers.build());
      return response;
    } catch (Throwable thrown) {
      // chain.proceed can throw IOException, which is rethrown here without being declared.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final app.api.Companion Companion = new app.api.Companion(null);
  public static final Lazy userAgentLazy = LazyKt.lazy(HeaderValueProvider.USER_AGENT);
  public static final Lazy deviceIdLazy = LazyKt.lazy(HeaderValueProvider.DEVICE_ID);
}
