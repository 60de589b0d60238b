/*
 * Holds the enabled-options cache as a static field, filled from EnabledOptionsStreamSource.
 */
package app.feature.streams;

import java.util.Set;

import app.cache.ManualCache;

public final class EnabledOptionsStreams {

  public static final EnabledOptionsStreams INSTANCE = null;

  public static final ManualCache<Set<Integer>> enabledOptionsStream;

  static {
    // The raw cast bridges the source's Set<? extends Integer> to the cache's Set<Integer>.
    enabledOptionsStream = new ManualCache<>((kotlin.jvm.functions.Function1) EnabledOptionsStreamSource.INSTANCE);
  }

}
