/*
 * Reacts to each debounced retrySignal pulse from WebRtcManager. If the factory cache currently
 * holds a PeerConnectionFactory, it asks that factory to repair its audio device. The Unit payload
 * carries no data.
 */
package app.live.room;

import org.webrtc.PeerConnectionFactory;


public final class AudioDeviceFixer<T> implements io.reactivex.functions.Consumer {
    public static final AudioDeviceFixer INSTANCE = new AudioDeviceFixer();

    @Override
    public void accept(Object obj) {
        kotlin.Unit unit = (kotlin.Unit) obj;
        WebRtcManager webRtcManager = WebRtcManager.INSTANCE;
        PeerConnectionFactory peerConnectionFactory = WebRtcManager.peerConnectionFactoryProvider.cachedValue();
        // The cached value can be null, for example before any factory has been built, and then
        // this pulse does nothing.
        if (peerConnectionFactory != null) {
            peerConnectionFactory.fixAudioDeviceIfNeeded();
        }
        Thread currentThread = Thread.currentThread();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentThread, "Thread.currentThread()");
        currentThread.getName();
    }
}
