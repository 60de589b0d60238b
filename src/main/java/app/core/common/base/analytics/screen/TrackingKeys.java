/*
 * Holder for two mutable static strings, which are null until something assigns them.
 */
package app.core.common.base.analytics.screen;

public final class TrackingKeys {
    public static String liveRoomListName;
    public static String liveRoomListScreen;
}
