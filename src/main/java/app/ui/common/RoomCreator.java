/*
 * Contract for creating a room from a title, a welcome message and a keyword id, returning a
 * Completable for the outcome.
 */
package app.ui.common;

import io.reactivex.Completable;

public interface RoomCreator {
    Completable createRoom(String title, String welcomeMessage, String keywordId);
}
