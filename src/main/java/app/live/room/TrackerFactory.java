package app.live.room;

import com.obbetra.bora.webrtc.HakunaAudioDataObserver;

/**
 * Builds the audio data observer that WebRtcManager holds and gives to the peer connection factory
 * as its record data proxy.
 */
public final class TrackerFactory extends j2.y.d.j_2 implements j2.y.c.a<HakunaAudioDataObserver> {
    public static final TrackerFactory INSTANCE = new TrackerFactory();

    public TrackerFactory() {
        super(0);
    }

    @Override // j2.y.c.a
    public HakunaAudioDataObserver invoke() {
        HakunaAudioDataObserver audioDataObserver = new HakunaAudioDataObserver();
        w3.a.a.a_2 tree = w3.a.a.c;
        Thread.currentThread();
        return audioDataObserver;
    }
}
