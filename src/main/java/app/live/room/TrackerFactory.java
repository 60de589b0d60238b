/*
 * Creates the HakunaAudioDataObserver behind WebRtcManager's lazy audioDataObserverProvider. The
 * lazy runs this once, so getAudioDataObserver and the factory builder share a single observer.
 */
package app.live.room;

import com.obbetra.bora.webrtc.HakunaAudioDataObserver;

public final class TrackerFactory extends kotlin.jvm.internal.Lambda<HakunaAudioDataObserver> implements kotlin.jvm.functions.Function0<HakunaAudioDataObserver> {
    public static final TrackerFactory INSTANCE = new TrackerFactory();

    public TrackerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public HakunaAudioDataObserver invoke() {
        HakunaAudioDataObserver audioDataObserver = new HakunaAudioDataObserver();
        Thread.currentThread();
        return audioDataObserver;
    }
}
