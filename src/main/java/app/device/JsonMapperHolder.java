package app.device;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import j2.y.d.i;

public final class JsonMapperHolder {
  public static final JsonMapperHolder INSTANCE = null;

  public static final ObjectMapper MAPPER;

  public final static ObjectMapper getMapper() {
    ObjectMapper mapper = MAPPER;
    i.b(mapper, "mapper");
    return mapper;
  }

  static {
    // One shared mapper that ignores unknown JSON properties instead of failing, and maps
    // unrecognised enum values to the enum's default value.
    MAPPER = new ObjectMapper()
            .registerModule(new KotlinModule(0, false, false, false, null, 31, null))
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE);
  }
}
