/*
 * Interface holding LiveOverlayHolder objects by String key, with access to all of them, a default
 * one, and a String token setter.
 */
package app.live.room;

import java.util.Collection;

public interface SlotStore {
    Collection<LiveOverlayHolder> getAll();

    LiveOverlayHolder get(String str);

    LiveOverlayHolder getDefault();

    void put(String str, LiveOverlayHolder liveOverlayHolder);

    void setToken(String str);
}
