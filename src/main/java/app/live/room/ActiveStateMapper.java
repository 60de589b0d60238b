/*
 * Maps a live app state to true when the app is stopped or in a call, and to false only when
 * neither flag is set.
 */
package app.live.room;

import app.live.event.message.LiveAppState;
import io.reactivex.functions.Function;

public final class ActiveStateMapper<T, R> implements Function<LiveAppState, Boolean> {
    public static final ActiveStateMapper INSTANCE = new ActiveStateMapper();

    public ActiveStateMapper() {
    }

    @Override
    public Boolean apply(LiveAppState it) {
        return it.inStop || it.inCall;
    }
}
