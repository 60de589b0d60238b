package app.media2;

import android.hardware.Camera;

import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;

/**
 * Processes each camera texture frame before it is delivered; null drops the frame.
 */
public interface FrameFilter {
    VideoFrame.Buffer processFrame(TextureBufferImpl buffer, Camera.CameraInfo cameraInfo, boolean mirror);
}
