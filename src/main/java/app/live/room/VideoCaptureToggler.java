/*
 * Starts or stops camera capture for a WebRTC video source based on a flag. On start, the camera
 * captures at the configured capture size at 24 frames per second, and the video source is asked
 * to adapt its output to the requested size at the same rate. On stop, only the camera's capture
 * is stopped, and the source and size are ignored.
 */
package app.live.room;

import android.util.Size;

import app.face.CameraController;
import app.databinding.VideoSizeConfig;

import org.webrtc.VideoSource;

import io.reactivex.functions.Consumer;

import kotlin.Triple;

public final class VideoCaptureToggler implements Consumer<Triple<Boolean, VideoSource, Size>> {
    public final CameraControllerProvider provider;

    @Override
    public void accept(Triple<Boolean, VideoSource, Size> triple) throws Exception {
        Boolean capture = triple.getFirst();
        VideoSource videoSource = triple.getSecond();
        Size size = triple.getThird();
        Thread.currentThread();
        if (capture) {
            CameraController controller = provider.getCameraController();
            Size captureSize = VideoSizeConfig.getInstance().captureSize;
            controller.getFrameHooks().startCapture(captureSize.getWidth(), captureSize.getHeight(), 24);
            // WebRTC's adaptOutputFormat lets the output size differ from the camera's capture
            // size; for example, a larger capture size with a requested size of 640 by 360 sends
            // 640 by 360 frames.
            videoSource.adaptOutputFormat(size.getWidth(), size.getHeight(), 24);
        } else {
            CameraController controller = provider.getCameraController();
            controller.getFrameHooks().stopCapture();
        }
    }

    public VideoCaptureToggler(CameraControllerProvider provider) {
        this.provider = provider;
    }
}
