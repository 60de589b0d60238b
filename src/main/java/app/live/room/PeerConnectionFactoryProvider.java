package app.live.room;

import org.webrtc.PeerConnectionFactory;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;

/**
 * Builds the shared factory with software video codecs only. It uses the audio module and data
 * observer held by WebRtcManager.
 */
public final class PeerConnectionFactoryProvider extends j2.y.d.j_2 implements j2.y.c.a<PeerConnectionFactory> {
    public static final PeerConnectionFactoryProvider INSTANCE = new PeerConnectionFactoryProvider();

    public PeerConnectionFactoryProvider() {
        super(0);
    }

    @Override // j2.y.c.a
    public PeerConnectionFactory invoke() {
        // INSTANCE is assigned before WebRtcManager's static block runs, so this check passes once
        // the class is loaded.
        if (WebRtcManager.INSTANCE != null) {
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
            // Network monitoring is off. The |= adds 16 to the ignore mask and keeps any bits
            // already set.
            options.disableNetworkMonitor = true;
            options.networkIgnoreMask |= 16;
            PeerConnectionFactory createPeerConnectionFactory = PeerConnectionFactory.builder().setVideoEncoderFactory(new SoftwareVideoEncoderFactory()).setVideoDecoderFactory(new SoftwareVideoDecoderFactory()).setAudioDeviceModule(WebRtcManager.INSTANCE.getAudioDeviceModule()).setAudioRecordDataObserverProxy(WebRtcManager.INSTANCE.getAudioDataObserver()).setOptions(options).createPeerConnectionFactory();
            j2.y.d.i.b(createPeerConnectionFactory, "PeerConnectionFactory.bu\u2026tePeerConnectionFactory()");
            w3.a.a.a_2 tree = w3.a.a.c;
            Thread.currentThread();
            return createPeerConnectionFactory;
        }
        throw null;
    }
}
