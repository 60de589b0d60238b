// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a certificate value; the stand-in makes no key material.
package org.webrtc;

public class RtcCertificatePem {
  public final String privateKey;
  public final String certificate;

  public RtcCertificatePem(String privateKey, String certificate) {
    this.privateKey = privateKey;
    this.certificate = certificate;
  }

  public static RtcCertificatePem generateCertificate(PeerConnection.KeyType keyType) {
    return new RtcCertificatePem("", "");
  }
}
