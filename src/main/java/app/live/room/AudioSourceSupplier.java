/*
 * Supplies the audio source for the audio cache in LiveRoomMediaSources: each call maps
 * WebRtcManager's peer connection factory Single through AudioSourceCreator.
 */
package app.live.room;

import org.webrtc.AudioSource;

public final class AudioSourceSupplier extends kotlin.jvm.internal.Lambda<io.reactivex.Single<AudioSource>> implements kotlin.jvm.functions.Function0<io.reactivex.Single<AudioSource>> {
    public static final AudioSourceSupplier INSTANCE = new AudioSourceSupplier();

    public AudioSourceSupplier() {
        super(0);
    }

    @Override
    public final io.reactivex.Single<AudioSource> invoke() {
        return WebRtcManager.INSTANCE.getPeerConnectionFactory().map(AudioSourceCreator.INSTANCE);
    }
}
