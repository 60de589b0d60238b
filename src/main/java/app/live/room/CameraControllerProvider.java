package app.live.room;

import app.face.CameraController;

/** Gives the camera controller whose capture VideoCaptureToggler starts and stops. */
public interface CameraControllerProvider {
    CameraController getCameraController();
}
