/*
 * Enum of purchase entry points, each holding a fixed string in value; LIVE_BOOST's string
 * "liveboost" has no underscore, unlike its constant name.
 */
package app.analytics.live;

public enum PurchaseEntrance {
    GIFT("gift"),
    DM("dm"),
    ITEM_STORE("item_store"),
    LIVE_BOOST("liveboost"),
    PLAY_ITEM("play_item"),
    TEAM_PLUS("team_plus"),
    MY_PAGE("my_page");

    public final String value;

    PurchaseEntrance(String str) {
        this.value = str;
    }
}
