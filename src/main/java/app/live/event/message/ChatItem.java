/*
 * Marker interface with no members, implemented by both chat message entries and two-participant
 * display entries.
 */
package app.live.event.message;

public interface ChatItem {
}
