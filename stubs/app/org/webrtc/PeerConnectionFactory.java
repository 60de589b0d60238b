// Stand-in for the WebRTC Android SDK (org.webrtc, not served): makes the stand-in peer connections, sources, tracks
// and streams. Each factory has one signaling thread on which peer connection callbacks run.
package org.webrtc;

import android.content.Context;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.webrtc.audio.AudioDataObserver;
import org.webrtc.audio.AudioDeviceModule;

public class PeerConnectionFactory {
  private static volatile boolean initialized;

  /** Start-up options; the field trials and tracer belong to the native engine, which is not here. */
  public static class InitializationOptions {
    private InitializationOptions() {}

    public static Builder builder(Context applicationContext) {
      return new Builder(applicationContext);
    }

    public static class Builder {
      Builder(Context applicationContext) {}

      public Builder setFieldTrials(String fieldTrials) {
        return this;
      }

      public Builder setEnableInternalTracer(boolean enableInternalTracer) {
        return this;
      }

      public InitializationOptions createInitializationOptions() {
        return new InitializationOptions();
      }
    }
  }

  public static class Options {
    public int networkIgnoreMask;
    public boolean disableNetworkMonitor;
  }

  /** Takes the SDK's parts; with no media engine here, none of them is used. */
  public static class Builder {
    private Builder() {}

    public Builder setOptions(Options options) {
      return this;
    }

    public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
      return this;
    }

    /** The vendor fork's hook that receives the recorded audio; nothing is recorded here. */
    public Builder setAudioRecordDataObserverProxy(AudioDataObserver observer) {
      return this;
    }

    public Builder setVideoEncoderFactory(VideoEncoderFactory videoEncoderFactory) {
      return this;
    }

    public Builder setVideoDecoderFactory(VideoDecoderFactory videoDecoderFactory) {
      return this;
    }

    public PeerConnectionFactory createPeerConnectionFactory() {
      if (!initialized) {
        throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a "
            + "PeerConnectionFactory.");
      }
      return new PeerConnectionFactory();
    }
  }

  private final ExecutorService signalingThread = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "signaling_thread");
    thread.setDaemon(true);
    return thread;
  });

  private PeerConnectionFactory() {}

  public static void initialize(InitializationOptions options) {
    initialized = true;
  }

  public static Builder builder() {
    return new Builder();
  }

  public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig,
      PeerConnection.Observer observer) {
    return new PeerConnection(observer, signalingThread);
  }

  public MediaStream createLocalMediaStream(String label) {
    return new MediaStream(label);
  }

  public VideoSource createVideoSource(boolean isScreencast) {
    return new VideoSource();
  }

  public VideoTrack createVideoTrack(String id, VideoSource source) {
    return new VideoTrack(id);
  }

  public AudioSource createAudioSource(MediaConstraints constraints) {
    return new AudioSource();
  }

  public AudioTrack createAudioTrack(String id, AudioSource source) {
    return new AudioTrack(id);
  }

  /** The vendor fork's call that restarts a stuck audio device; there is no device here. */
  public void fixAudioDeviceIfNeeded() {}
}
