package app.live.room;

import app.live.event.message.LiveRoomAudioState;
import app.media.broker.socket.StreamMode;

public final class ViewModeMapper<T, R> implements q3.a.d0.j_2<T, R> {
    public static final ViewModeMapper INSTANCE = new ViewModeMapper<>();

    @Override
    public final Object apply(Object obj) {
        LiveRoomAudioState audioMicPrefState = (LiveRoomAudioState) obj;
        if (audioMicPrefState != null) {
            // An interactive audio state maps to INTERACTIVE, and any other state to STREAMING.
            return audioMicPrefState.interactive ? StreamMode.INTERACTIVE : StreamMode.STREAMING;
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
