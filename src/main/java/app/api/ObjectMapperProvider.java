/*
 * Lazy initializer for the shared Jackson mapper used by every Retrofit instance.
 */
package app.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectMapperProvider extends Lambda<ObjectMapper> implements Function0<ObjectMapper> {

  public ObjectMapperProvider() {
    super(0);
  }

  @Override public ObjectMapper invoke() {
    // Unknown JSON properties are ignored instead of failing the parse, and the Kotlin module lets
    // Jackson bind Kotlin classes through their constructors.
    return new ObjectMapper()
        .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        .registerModule(new KotlinModule.Builder().build());
  }

  public static final ObjectMapperProvider INSTANCE = new ObjectMapperProvider();
}
