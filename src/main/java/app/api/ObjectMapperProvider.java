package app.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

public final class ObjectMapperProvider extends j2.y.d.j_2 implements j2.y.c.a<ObjectMapper> {

  public ObjectMapperProvider() {
    super(0);
  }

  @Override public ObjectMapper invoke() {
    // Unknown JSON properties are ignored, so extra server fields never fail parsing. KotlinModule
    // lets Jackson build Kotlin classes.
    return new ObjectMapper()
        .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        .registerModule(new KotlinModule());
  }

  public static final ObjectMapperProvider INSTANCE = new ObjectMapperProvider();
}
