package app.live.room;

import org.webrtc.PeerConnectionFactory;

import q3.a.d0.f;

/**
 * On each retry signal, repairs the audio device of the cached factory. It never creates a factory
 * and does nothing when none is cached.
 */
public final class AudioDeviceFixer<T> implements f {
    public static final AudioDeviceFixer INSTANCE = new AudioDeviceFixer();

    @Override
    public void accept(Object obj) {
        j2.r unit = (j2.r) obj;
        WebRtcManager webRtcManager = WebRtcManager.INSTANCE;
        PeerConnectionFactory peerConnectionFactory = WebRtcManager.peerConnectionFactoryProvider.getCachedValue();
        if (peerConnectionFactory != null) {
            peerConnectionFactory.fixAudioDeviceIfNeeded();
        }
        w3.a.a.a_2 tree = w3.a.a.c;
        Thread currentThread = Thread.currentThread();
        j2.y.d.i.b(currentThread, "Thread.currentThread()");
        currentThread.getName();
    }
}
