/*
 * Maps a live room audio state to a Pair of the value from appState.foreground.b() and the audio
 * manager mode, in that order.
 */
package app.live.room;

import app.live.event.message.LiveRoomAudioState;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ToPairMapper<T, R> implements Function {
    public static final ToPairMapper INSTANCE = new ToPairMapper<>();

    public ToPairMapper() {
    }

    @Override
    public Object apply(Object obj) {
        LiveRoomAudioState liveRoomAudioState = (LiveRoomAudioState) obj;
        if (liveRoomAudioState != null) {
            return new Pair<>(liveRoomAudioState.appState.foreground.b(), liveRoomAudioState.audioManagerMode);
        }
        // A null state is never mapped; the method ends in a throw.
        Intrinsics.j("it");
        throw null;
    }
}
