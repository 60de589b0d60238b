/*
 * Lazy initializer for the single CookieManager that ApiClient hands to every OkHttp cookie jar.
 */
package app.api;

import java.net.CookieHandler;
import java.net.CookieManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CookieManagerProvider extends Lambda<CookieManager> implements Function0<CookieManager> {

  public CookieManagerProvider() {
    super(0);
  }

  @Override public CookieManager invoke() {
    // Also installs the manager as the process-wide default cookie handler.
    CookieManager manager = new CookieManager();
    // setDefault replaces any previously installed handler, so HttpURLConnection traffic in the
    // process shares these cookies.
    CookieHandler.setDefault(manager);
    return manager;
  }

  public static final CookieManagerProvider INSTANCE = new CookieManagerProvider();
}
