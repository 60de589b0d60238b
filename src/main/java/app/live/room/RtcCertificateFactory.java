package app.live.room;

import org.webrtc.PeerConnection;
import org.webrtc.RtcCertificatePem;

/**
 * Generates a new ECDSA certificate on each call. WebRtcManager holds it through
 * rtcCertificateProvider.
 */
public final class RtcCertificateFactory extends j2.y.d.j_2 implements j2.y.c.a<RtcCertificatePem> {
    public static final RtcCertificateFactory INSTANCE = new RtcCertificateFactory();

    public RtcCertificateFactory() {
        super(0);
    }

    @Override // j2.y.c.a
    public RtcCertificatePem invoke() {
        return RtcCertificatePem.generateCertificate(PeerConnection.KeyType.ECDSA);
    }
}
