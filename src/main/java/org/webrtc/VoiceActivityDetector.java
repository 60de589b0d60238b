package org.webrtc;

import java.nio.ByteBuffer;

/**
 * Wraps a native voice activity detector addressed by the handle in detector, where zero means
 * none. Audio is fed with processChunk and results are read with getVoiceProbability and getRms;
 * every call except dispose throws IllegalStateException once dispose has cleared the handle.
 */
public class VoiceActivityDetector {
  public static final String TAG = "VoiceActivityDetector";
  public long detector;

  public VoiceActivityDetector() {
    // create native detector
    detector = nativeCreateDetector();
    if (detector == 0) {
      // A zero handle from native creation means failure, so no object exists without a live
      // detector.
      throw new IllegalArgumentException("failed to create native VoiceActivityDetector!");
    }
  }

  private void checkVADExists() {
    // check native detector is not released.
    if (detector == 0) {
      throw new IllegalStateException("VoiceActivityDetector has been disposed");
    }
  }

  public void dispose() {
    // A second call finds the handle already zero and does nothing.
    if (detector != 0) {
      nativeReleaseDetector(detector);
      detector = 0;
    }
  }

  public void reset() {
    checkVADExists();
    nativeReset(detector);
  }

  public void processChunk(ByteBuffer frame, int frameSize) {
    checkVADExists();
    nativeProcessChunk(detector, frame, frameSize);
  }

  public float getVoiceProbability() {
    checkVADExists();
    return nativeVoiceProbability(detector);
  }

  public float getRms() {
    checkVADExists();
    return nativeGetRms(detector);
  }

  public static native long nativeCreateDetector();
  public static native void nativeReset(long detector);
  public static native void nativeReleaseDetector(long detector);
  public static native void nativeProcessChunk(long detector, ByteBuffer frame, int frameSize);
  public static native float nativeVoiceProbability(long detector);
  public static native float nativeGetRms(long detector);
}
