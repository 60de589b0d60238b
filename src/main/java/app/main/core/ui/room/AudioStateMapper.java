package app.main.core.ui.room;

import app.live.event.message.LiveRoomAudioState;
import io.reactivex.functions.Function;

/**
 * Maps the live room's audio state to whether its audio is enabled (interactive, not in a call and
 * with no headset), the part the publisher's audio state stream follows.
 */
public final class AudioStateMapper implements Function<LiveRoomAudioState, Boolean> {
    public static final AudioStateMapper INSTANCE = new AudioStateMapper();

    private AudioStateMapper() {
    }

    @Override
    public Boolean apply(LiveRoomAudioState state) {
        return state.audioEnabled;
    }
}
