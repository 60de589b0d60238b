/*
 * Holds the user-crown cache as a static field, filled from UserCrownStreamSource.
 */
package app.feature.streams;

import com.galtedor.bora.api.client.model.UserCrownInfo;

import app.cache.ManualCache;

public final class UserCrownStreams {

  public static final UserCrownStreams INSTANCE = null;

  public static final ManualCache<UserCrownInfo> userCrownStream;

  static {
    // No cast is needed here, because the source's output type matches the cache's type exactly.
    userCrownStream = new ManualCache<>(UserCrownStreamSource.INSTANCE);
  }
}
