// Stand-in for the WebRTC Android SDK (org.webrtc, not served): an audio device module that records and plays
// nothing; its communication mode is the system AudioManager's mode.
package org.webrtc.audio;

import android.content.Context;
import android.media.AudioManager;

public class JavaAudioDeviceModule implements AudioDeviceModule {
  public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

  /** The vendor fork's record error callback, which also says whether the error is critical. */
  public interface AudioRecordErrorCallback {
    void onWebRtcAudioRecordInitError(String errorMessage, boolean critical);

    void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage, boolean critical);

    void onWebRtcAudioRecordError(String errorMessage, boolean critical);
  }

  public interface AudioTrackErrorCallback {
  }

  public static class Builder {
    private final Context context;

    private Builder(Context context) {
      this.context = context;
    }

    /**
     * Both sample-rate setters ignore their value, unlike the SDK's builder, which uses it for
     * recording and playout.
     */
    public Builder setInputSampleRate(int inputSampleRate) {
      return this;
    }

    public Builder setOutputSampleRate(int outputSampleRate) {
      return this;
    }

    /**
     * Both error-callback setters ignore their callback, unlike the SDK's builder, which hands
     * them to its recorder and player.
     */
    public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback audioRecordErrorCallback) {
      return this;
    }

    public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback audioTrackErrorCallback) {
      return this;
    }

    public AudioDeviceModule createAudioDeviceModule() {
      return new JavaAudioDeviceModule((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    }
  }

  private final AudioManager audioManager;
  private volatile boolean communicationMode;

  private JavaAudioDeviceModule(AudioManager audioManager) {
    this.audioManager = audioManager;
  }

  public static Builder builder(Context context) {
    return new Builder(context);
  }

  @Override
  public void setAudioDeviceCommunicationMode(boolean communicationMode) {
    this.communicationMode = communicationMode;
    audioManager.setMode(communicationMode ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
  }

  @Override
  public int getAudioManagerMode() {
    return audioManager.getMode();
  }

  @Override
  public int getVolumeControlStream() {
    return communicationMode ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
  }
}
