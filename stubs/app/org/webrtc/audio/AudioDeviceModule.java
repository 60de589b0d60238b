// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the audio device module, with the vendor fork's
// communication-mode calls.
package org.webrtc.audio;

public interface AudioDeviceModule {
  void setAudioDeviceCommunicationMode(boolean communicationMode);

  int getAudioManagerMode();

  int getVolumeControlStream();
}
