package app.api;

import j2.y.d.w;

/**
 * Holds property metadata for the header values.
 */
final public class Companion {

  public Companion() {
  }

  /**
   * This only delegates to the no-argument constructor.
   */
  public Companion(j2.y.d.f constructorMarker) {
    this();
  }

  /**
   * Each entry pairs a property name with its getter signature.
   */
  public static final j2.a.k[] delegates = {w.e(
      new j2.y.d.r(w.a(Companion.class),
          "userAgent",
          "getUserAgent()Ljava/lang/String;")),
      w.e(
          new j2.y.d.r(w.a(Companion.class),
              "deviceId",
              "getDeviceId()Ljava/lang/String;"))};
}
