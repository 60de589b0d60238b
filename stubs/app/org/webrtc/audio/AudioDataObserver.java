// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the vendor fork's receiver of recorded audio data.
package org.webrtc.audio;

import java.nio.ByteBuffer;

public interface AudioDataObserver {
  void onData(ByteBuffer audioData, int size, int sampleRate, int channels);
}
