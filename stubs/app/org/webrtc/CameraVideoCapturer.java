// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the camera capturer's callback types.
package org.webrtc;

public interface CameraVideoCapturer {
  interface CameraEventsHandler {
    void onCameraError(String errorDescription);

    void onCameraDisconnected();

    void onCameraFreezed(String errorDescription);

    void onCameraOpening(String cameraName);

    void onFirstFrameAvailable();

    void onCameraClosed();
  }

  @Deprecated
  interface MediaRecorderHandler {
    void onMediaRecorderSuccess();

    void onMediaRecorderError(String errorDescription);
  }
}
