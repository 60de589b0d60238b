package app.media2;

import android.hardware.Camera;

import org.webrtc.NV21Buffer;

/**
 * Hooks into the camera capture: the listeners and filters frames are handed to.
 */
public final class CameraFrameHooks {

    /** Receives each NV21 preview frame of the camera. */
    public interface FrameListener {
        void onFrame(NV21Buffer frame, Camera.CameraInfo cameraInfo, int rotation);
    }
}
