// Stand-in for the WebRTC Android SDK (org.webrtc, not served): RTP sender parameters (one encoding per sender here).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class RtpParameters {
  public static class Encoding {
    public Integer maxBitrateBps;
    public Integer minBitrateBps;
  }

  public final List<Encoding> encodings = new ArrayList<>();
}
