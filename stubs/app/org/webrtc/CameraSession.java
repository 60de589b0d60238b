// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the camera session contract and its callbacks.
package org.webrtc;

public interface CameraSession {
  enum FailureType { ERROR, DISCONNECTED }

  interface CreateSessionCallback {
    void onDone(CameraSession session);

    void onFailure(FailureType failureType, String error);
  }

  interface Events {
    void onCameraOpening();

    void onCameraError(CameraSession session, String error);

    void onCameraDisconnected(CameraSession session);

    void onCameraClosed(CameraSession session);

    void onFrameCaptured(CameraSession session, VideoFrame frame);
  }

  void stop();
}
