/*
 * Generates an ECDSA RtcCertificatePem for WebRtcManager's lazy rtcCertificateProvider. The lazy
 * invokes this once, so every getRtcCertificate call in a process returns the same certificate.
 */
package app.live.room;

import org.webrtc.PeerConnection;
import org.webrtc.RtcCertificatePem;

public final class RtcCertificateFactory extends kotlin.jvm.internal.Lambda<RtcCertificatePem> implements kotlin.jvm.functions.Function0<RtcCertificatePem> {
    public static final RtcCertificateFactory INSTANCE = new RtcCertificateFactory();

    public RtcCertificateFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public RtcCertificatePem invoke() {
        return RtcCertificatePem.generateCertificate(PeerConnection.KeyType.ECDSA);
    }
}
