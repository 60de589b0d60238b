// Stand-in for OkHttp's okhttp-urlconnection JavaNetCookieJar (not on the build's class path): a
// CookieJar that keeps cookies in a java.net.CookieHandler. Only the constructor the app calls.
package okhttp3;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class JavaNetCookieJar implements CookieJar {
  private final CookieHandler cookieHandler;

  public JavaNetCookieJar(CookieHandler cookieHandler) {
    this.cookieHandler = cookieHandler;
  }

  @Override public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
    List<String> values = new ArrayList<>();
    for (Cookie cookie : cookies) {
      values.add(cookie.toString());
    }
    try {
      cookieHandler.put(url.uri(), Collections.singletonMap("Set-Cookie", values));
    } catch (IOException ignored) {
      // Like OkHttp's own jar: a cookie that can't be stored is dropped.
    }
  }

  @Override public List<Cookie> loadForRequest(HttpUrl url) {
    Map<String, List<String>> headers;
    try {
      headers = cookieHandler.get(url.uri(), Collections.<String, List<String>>emptyMap());
    } catch (IOException e) {
      return Collections.emptyList();
    }
    List<Cookie> cookies = new ArrayList<>();
    for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
      String key = entry.getKey();
      if (!"Cookie".equalsIgnoreCase(key) && !"Cookie2".equalsIgnoreCase(key)) continue;
      for (String header : entry.getValue()) {
        // A Cookie header holds "name=value" pairs separated by ';'.
        for (String pair : header.split(";")) {
          Cookie cookie = Cookie.parse(url, pair.trim());
          if (cookie != null) cookies.add(cookie);
        }
      }
    }
    return cookies;
  }
}
