/*
 * Shared mapper that picks the media broker stream mode from the room audio state: INTERACTIVE
 * when the interactive flag is set, otherwise STREAMING.
 */
package app.live.room;

import app.live.event.message.LiveRoomAudioState;
import app.media.broker.socket.MediaBrokerClient.StreamMode;

public final class ViewModeMapper<T, R> implements io.reactivex.functions.Function {
    public static final ViewModeMapper INSTANCE = new ViewModeMapper<>();

    @Override
    public final Object apply(Object obj) {
        LiveRoomAudioState audioMicPrefState = (LiveRoomAudioState) obj;
        // A null state throws rather than falling back to a default mode.
        if (audioMicPrefState != null) {
            return audioMicPrefState.interactive ? StreamMode.INTERACTIVE : StreamMode.STREAMING;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
