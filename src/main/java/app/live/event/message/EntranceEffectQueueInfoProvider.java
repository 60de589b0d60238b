package app.live.event.message;

import javax.inject.Provider;

/**
 * Each get() returns a new LiveRoomSlots. Only the provider itself is a singleton.
 */
public final class EntranceEffectQueueInfoProvider implements Provider<LiveRoomSlots> {
  @Override
  public LiveRoomSlots get() {
    return new LiveRoomSlots();
  }

  public static final class InstanceHolder {
    public static final EntranceEffectQueueInfoProvider INSTANCE = new EntranceEffectQueueInfoProvider();
  }
}
