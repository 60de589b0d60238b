/*
 * Holds the entrance-effect cache, keyed by effect id, as a static field filled from
 * EntranceEffectStreamSource.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.EntranceEffectInfo;

import java.util.Map;

import app.cache.ManualCache;

public final class EntranceEffectStreams {

  public static final EntranceEffectStreams INSTANCE = null;

  public static final ManualCache<Map<Long, EntranceEffectInfo>> entranceEffectStream;

  static {
    // The raw cast bridges the source's wildcard map type to Map<Long, EntranceEffectInfo>.
    entranceEffectStream = new ManualCache<>((kotlin.jvm.functions.Function1) EntranceEffectStreamSource.INSTANCE);
  }
}
