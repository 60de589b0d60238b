/*
 * Holds one process-wide Jackson ObjectMapper, created when the class loads, and hands it out
 * through getMapper.
 */
package app.device;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import kotlin.jvm.internal.Intrinsics;

public final class JsonMapperHolder {
  public static final JsonMapperHolder INSTANCE = null;

  public static final ObjectMapper MAPPER;

  public final static ObjectMapper getMapper() {
    ObjectMapper mapper = MAPPER;
    Intrinsics.checkNotNullExpressionValue(mapper, "mapper");
    return mapper;
  }

  static {
    // The Kotlin module lets Jackson handle Kotlin classes. JSON fields with no matching property
    // are skipped instead of failing. Unknown enum names map to the enum's declared default value.
    MAPPER = new ObjectMapper()
            .registerModule(new KotlinModule.Builder().build())
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);
  }
}
