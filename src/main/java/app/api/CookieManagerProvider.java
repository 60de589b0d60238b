package app.api;

import java.net.CookieHandler;
import java.net.CookieManager;

public final class CookieManagerProvider extends j2.y.d.j_2 implements j2.y.c.a<CookieManager> {

  public CookieManagerProvider() {
    super(0);
  }

  @Override public CookieManager invoke() {
    // Also installs the manager as the process-wide default cookie handler.
    CookieManager manager = new CookieManager();
    CookieHandler.setDefault(manager);
    return manager;
  }

  public static final CookieManagerProvider INSTANCE = new CookieManagerProvider();
}
