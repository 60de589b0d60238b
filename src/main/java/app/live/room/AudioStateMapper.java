package app.live.room;

import app.live.event.message.LiveAppState;
import app.live.event.message.LiveRoomAudioState;

import io.reactivex.functions.Function;

/**
 * Builds the live room's audio state for the communication mode just applied: interactive is
 * whether mixing is available; the audio manager mode and volume control stream are read from
 * WebRtcManager's audio device module, as they stand after the mode was applied.
 */
public final class AudioStateMapper<T, R> implements Function<StreamType, LiveRoomAudioState> {
    public final boolean interactive;
    public final LiveAppState appState;

    public AudioStateMapper(boolean interactive, LiveAppState appState) {
        this.interactive = interactive;
        this.appState = appState;
    }

    @Override
    public LiveRoomAudioState apply(StreamType communicationMode) {
        return new LiveRoomAudioState(this.interactive, communicationMode,
                WebRtcManager.INSTANCE.getAudioDeviceModule().getAudioManagerMode(),
                WebRtcManager.INSTANCE.getAudioDeviceModule().getVolumeControlStream(), this.appState);
    }
}
