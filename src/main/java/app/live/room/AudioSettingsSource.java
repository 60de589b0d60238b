/*
 * Turns a stream type into a Single that builds a fresh audio state snapshot through
 * AudioSettingsCallable on each subscription. The device module values are therefore read at
 * subscribe time rather than when apply runs.
 */
package app.live.room;

import app.live.event.message.LiveAppState;
import app.live.event.message.LiveRoomAudioState;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class AudioSettingsSource<T, R> implements Function<StreamType, Single<LiveRoomAudioState>> {
    public final boolean enabled;
    public final LiveAppState state;

    public AudioSettingsSource(boolean enabled, LiveAppState state) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public Single<LiveRoomAudioState> apply(StreamType communicationMode) {
        return Single.fromCallable(new AudioSettingsCallable<>(this, communicationMode));
    }
}
