/*
 * Enum of store entry points, each holding a fixed string in value.
 */
package app.analytics.live;

public enum StoreEntrance {
    MY_PAGE("my_page"),
    DIA_STORE("dia_store");

    public final String value;

    StoreEntrance(String str) {
        this.value = str;
    }
}
