/*
 * Builds the PeerConnectionFactory held by WebRtcManager's peerConnectionFactoryProvider cache. It
 * uses software video encoders and decoders, the shared audio device module and audio data
 * observer, and options with the network monitor turned off.
 */
package app.live.room;

import org.webrtc.PeerConnectionFactory;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;

public final class PeerConnectionFactoryProvider extends kotlin.jvm.internal.Lambda<PeerConnectionFactory> implements kotlin.jvm.functions.Function0<PeerConnectionFactory> {
    public static final PeerConnectionFactoryProvider INSTANCE = new PeerConnectionFactoryProvider();

    public PeerConnectionFactoryProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public PeerConnectionFactory invoke() {
        // If the manager singleton were null, the bare throw null would raise a
        // NullPointerException.
        if (WebRtcManager.INSTANCE != null) {
            PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
            options.disableNetworkMonitor = true;
            // networkIgnoreMask is a bit mask. The OR adds bit 16 while keeping any bits already
            // set, so the assignment can be repeated without clearing other ignored adapters.
            options.networkIgnoreMask |= 16;
            // Calling getAudioDeviceModule and getAudioDataObserver resolves their lazies here.
            // The first factory build therefore also creates the audio device module and the
            // observer, on whatever thread runs this provider.
            PeerConnectionFactory createPeerConnectionFactory = PeerConnectionFactory.builder().setVideoEncoderFactory(new SoftwareVideoEncoderFactory()).setVideoDecoderFactory(new SoftwareVideoDecoderFactory()).setAudioDeviceModule(WebRtcManager.INSTANCE.getAudioDeviceModule()).setAudioRecordDataObserverProxy(WebRtcManager.INSTANCE.getAudioDataObserver()).setOptions(options).createPeerConnectionFactory();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(createPeerConnectionFactory, "PeerConnectionFactory.bu\u2026tePeerConnectionFactory()");
            Thread.currentThread();
            return createPeerConnectionFactory;
        }
        throw null;
    }
}
