/*
 * Builds a snapshot of room audio settings when call runs. It combines the owner's enabled flag
 * and app state, the requested stream type, and the audio manager mode and volume control stream
 * read from the WebRTC audio device module.
 */
package app.live.room;

import java.util.concurrent.Callable;

import app.live.event.message.LiveRoomAudioState;

public final class AudioSettingsCallable<V> implements Callable<LiveRoomAudioState> {
    public final StreamType communicationMode;
    public final AudioSettingsSource owner;

    public AudioSettingsCallable(AudioSettingsSource owner, StreamType communicationMode) {
        this.owner = owner;
        this.communicationMode = communicationMode;
    }

    @Override
    public LiveRoomAudioState call() {
        return new LiveRoomAudioState(this.owner.enabled, this.communicationMode, WebRtcManager.INSTANCE.getAudioDeviceModule().getAudioManagerMode(), WebRtcManager.INSTANCE.getAudioDeviceModule().getVolumeControlStream(), this.owner.state);
    }
}
