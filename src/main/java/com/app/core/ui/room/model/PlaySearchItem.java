package com.app.core.ui.room.model;

/**
 * One entry of a timed list (ListPredicate.WITHIN_FIVE_SECONDS compares the first and the last):
 * timestamp is when the entry was made, in milliseconds.
 */
public final class PlaySearchItem {
    public final long timestamp;

    public PlaySearchItem(long timestamp) {
        this.timestamp = timestamp;
    }
}
