/*
 * Enum of screen-level event names, with a single constant holding its fixed string in value.
 */
package app.core.common.base.analytics.screen;

public enum LiveRoomListEvent {
    LAUNCH_LIVE_ROOM_LIST("launch_live_room_list");

    public final String value;

    private LiveRoomListEvent(String value) {
        this.value = value;
    }
}
