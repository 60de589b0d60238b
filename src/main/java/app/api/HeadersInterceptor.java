package app.api;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import s3.a0;
import s3.b0;
import s3.h0;
import s3.l0;
import s3.m0;
import s3.z;

/**
 * Add headers to all outgoing requests.
 */
final public class HeadersInterceptor implements b0 {

  /**
   * Any failure, checked or not, propagates unchanged to the caller.
   */
  @Override public m0 intercept(b0.a chain) {
    try {
      h0 request = chain.j();
      // The default locale is read on every request, so a locale change applies to the next call.
      Locale locale = Locale.getDefault();
      if (request == null) {
        throw null;
      }
      // Rebuild the request with the extra headers.
      a0 url = request.b;
      String method = request.c;
      l0 body = request.e_3;
      // An empty tag map is replaced by a fresh map.
      Map tags = request.f_3.isEmpty() ? new LinkedHashMap<>() : j2.u.f.Q(request.f_3);
      z.a headers = request.d.h();
      // Language and country are joined with a hyphen, so a default locale of English in the
      // United States gives "en-US".
      headers.a("Accept-Language", locale.getLanguage() + "-" + locale.getCountry());
      headers.a("User-Agent", (String) userAgentLazy.getValue());
      headers.a("X-Hakuna-DeviceID", (String) deviceIdLazy.getValue());
      // The url must be present before the request is rebuilt.
      if (url == null) {
        throw new IllegalStateException("url == null");
      }
      z builtHeaders = headers.c();
      m0 response = chain.a(new h0(url, method, builtHeaders, body, s3.s0.a.G(tags)));
      return response;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final Companion Companion = new Companion(null);
  public static final j2.f userAgentLazy = q3.a.h0.a.F2(HeaderValueProvider.USER_AGENT);
  public static final j2.f deviceIdLazy = q3.a.h0.a.F2(HeaderValueProvider.DEVICE_ID);
}
