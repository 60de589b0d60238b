/*
 * Holder for Kotlin property metadata naming the userAgent and deviceId properties with their
 * getter signatures. HeadersInterceptor keeps one instance, and the marker constructor simply
 * delegates to the no-argument one.
 */
package app.api;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

final public class Companion {

  public Companion() {
  }

  public Companion(DefaultConstructorMarker constructorMarker) {
    this();
  }

  public static final KProperty[] delegates = {Reflection.property1(
      new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
          "userAgent",
          "getUserAgent()Ljava/lang/String;")),
      Reflection.property1(
          new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class),
              "deviceId",
              "getDeviceId()Ljava/lang/String;"))};
}
