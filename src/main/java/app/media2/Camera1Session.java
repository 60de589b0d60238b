/*
 * Opens a legacy android.hardware.Camera, configures it and wraps it in a session that feeds
 * frames to WebRTC along two paths. Texture frames from the SurfaceTextureHelper go through
 * frameFilter to events.onFrameCaptured. NV21 preview buffers go to frameListener and are then
 * handed back to the camera. All of this runs on the thread whose Looper the constructor's Handler
 * binds to, and checkThread enforces that. State moves once from RUNNING to STOPPED in
 * stopAndRelease, after which callbacks drop their frames.
 */
package app.media2;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Size;

import app.databinding.VideoSizeConfig;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraEnumerationAndroid.CaptureFormat;
import org.webrtc.CameraSession;
import org.webrtc.NV21Buffer;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoFrame;

import timber.log.Timber;

public class Camera1Session implements CameraSession {

    public enum SessionState {RUNNING, STOPPED}

    public static final String TAG = Camera1Session.class.getSimpleName();

    public final SurfaceTextureHelper textureHelper;
    public final CameraSession.Events events;
    public final int cameraId;
    public final Camera camera;
    public final Camera.CameraInfo cameraInfo;
    public final CaptureFormat captureFormat;
    public final Handler handler;
    /**
     * Set once in the constructor from the sensor orientation and passed to frameListener with
     * each NV21 frame.
     */
    public int rotation;
    /**
     * Starts false and is handed to frameFilter with every texture frame.
     */
    public boolean mirrored;

    /**
     * Read by both frame callbacks to drop work after stopAndRelease has released the camera.
     */
    public SessionState state;

    /**
     * Both hooks may stay null; they are read on the handler thread at each frame, so swapping
     * them takes effect on the next frame.
     */
    public FrameFilter frameFilter;
    public CameraFrameHooks.FrameListener frameListener;

    public static void create(
        CreateSessionCallback callback,
        Events events,
        Context context,
        SurfaceTextureHelper surfaceTextureHelper,
        int cameraId,
        int width,
        int height,
        int framerate)
    {
        // Each failure path after Camera.open releases the camera before calling onFailure, so no
        // opened camera is left held.
        events.onCameraOpening();

        Camera openedCamera;
        try {
            openedCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            callback.onFailure(FailureType.ERROR, e.getMessage());
            return;
        }

        if (openedCamera == null) {
            callback.onFailure(FailureType.ERROR, "android.hardware.Camera.open returned null for camera id = " + cameraId);
        } else {
            try {
                openedCamera.setPreviewTexture(surfaceTextureHelper.getSurfaceTexture());
            } catch (IOException | RuntimeException e) {
                openedCamera.release();
                callback.onFailure(FailureType.ERROR, e.getMessage());
                return;
            }

            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);

            CaptureFormat itemFormat;

            try {
                Camera.Parameters parameters = openedCamera.getParameters();
                // The requested width, height and framerate are matched to supported preview
                // formats, and the picture size is matched separately to supported picture sizes.
                itemFormat = CameraHelper.pickCaptureFormat(parameters, width, height, framerate);
                List<org.webrtc.Size> pictureSizes = CameraHelper.convertSizes(parameters.getSupportedPictureSizes());
                org.webrtc.Size pictureSize = CameraEnumerationAndroid.getClosestSupportedSize(pictureSizes, width, height);

                applyParameters(openedCamera, parameters, itemFormat, pictureSize);
            } catch (RuntimeException e) {
                openedCamera.release();
                callback.onFailure(FailureType.ERROR, e.getMessage());
                return;
            }

            int frameSize = itemFormat.frameSize();

            // Three buffers of the format's frame size circulate through
            // setPreviewCallbackWithBuffer; the camera only delivers frames while it holds a free
            // one.
            for(int i = 0; i < 3; ++i) {
                // Preview callback buffers, handed back to the camera when released
                openedCamera.addCallbackBuffer(ByteBuffer.allocateDirect(frameSize).array());
            }

            final Camera camera = openedCamera;

            // A failure to set the display orientation is ignored and does not fail the session.
            try {
                camera.setDisplayOrientation(0);
            } catch (RuntimeException e) {}

            callback.onDone(new Camera1Session(events, context, surfaceTextureHelper, cameraId, camera, info, itemFormat));
        }
    }

    /**
     * The CaptureFormat argument supplies the fps range, preview size and preview image format;
     * stabilization and continuous-video focus are switched on only when the device reports
     * support.
     */
    public static void applyParameters(Camera camera, Camera.Parameters parameters,
                                       CaptureFormat fpsRange, org.webrtc.Size size)
    {
        final List<String> focusModes = parameters.getSupportedFocusModes();

        parameters.setPreviewFpsRange(
            fpsRange.framerate.min,
            fpsRange.framerate.max);

        parameters.setPreviewSize(fpsRange.width, fpsRange.height);
        parameters.setPictureSize(size.width, size.height);

        int imageFormat = fpsRange.imageFormat;
        parameters.setPreviewFormat(imageFormat);
        if (parameters.isVideoStabilizationSupported()) {
            parameters.setVideoStabilization(true);
        }

        if (focusModes.contains("continuous-video")) {
            parameters.setFocusMode("continuous-video");
        }

        camera.setParameters(parameters);
    }

    public Camera1Session(
        Events events,
        Context context,
        SurfaceTextureHelper surfaceTextureHelper,
        int cameraId,
        Camera camera,
        android.hardware.Camera.CameraInfo cameraInfo,
        CaptureFormat captureFormat)
    {
        this.rotation = 0;
        this.mirrored = false;
        this.frameFilter = null;
        this.frameListener = null;
        // new Handler() binds to the constructing thread's Looper, so that thread becomes the one
        // every later checkThread call requires.
        this.handler = new Handler();
        this.events = events;
        this.textureHelper = surfaceTextureHelper;
        this.cameraId = cameraId;
        this.camera = camera;
        this.cameraInfo = cameraInfo;
        this.captureFormat = captureFormat;
        Size size = VideoSizeConfig.AspectRatio.Companion.selectAspectRatio().thumbnailSize;
        // Aspect ratios are compared by cross-multiplying, e.g. thumbnail 640x360 against capture
        // 1280x720 gives 640*720 = 360*1280 = 460800, so the texture is sized 640x360.
        if (size.getWidth() * captureFormat.height == size.getHeight() * captureFormat.width) {
            // Use the configured size only when the aspect ratios match
            surfaceTextureHelper.setTextureSize(
                size.getWidth(),
                size.getHeight());
        } else {
            surfaceTextureHelper.setTextureSize(captureFormat.width, captureFormat.height);
        }

        // Example: a sensor orientation of 90 gives (360-90)%360 = 270, and 0 gives 0.
        this.rotation = (360 - cameraInfo.orientation) % 360;
        this.checkThread();
        this.state = SessionState.RUNNING;

        this.camera.setErrorCallback((error, c) -> {
            this.handleCameraError(error, c);
        });

        // A texture frame is forwarded only when a filter is set and returns a buffer; with no
        // filter, no texture frames reach events.
        this.textureHelper.startListening(frame -> {
            this.checkThread();
            if (this.state != SessionState.RUNNING) {
                return;
            }

            FrameFilter filter = this.frameFilter;
            TextureBufferImpl inBuffer = (TextureBufferImpl) frame.getBuffer();
            VideoFrame.Buffer outBuffer = null;

            if (filter != null) {
                outBuffer = filter.processFrame(inBuffer, cameraInfo, mirrored);
            }
            if (outBuffer == null) {
                return;
            }

            VideoFrame outFrame = new VideoFrame(outBuffer, 0, frame.getTimestampNs());
            this.events.onFrameCaptured(this, outFrame);
            // The frame is released right after delivery, so a consumer that keeps it must retain
            // it first.
            outFrame.release();
        });

        this.camera.setPreviewCallbackWithBuffer((data, callbackCamera) -> {
            if (data == null || callbackCamera == null) {
                return;
            }

            this.checkThread();
            if (callbackCamera != this.camera) {
                Timber.tag(TAG).e("Callback from a different camera. This should never happen.");
                return;
            }

            if (this.state != SessionState.RUNNING) {
                return;
            }

            // With no listener the buffer goes straight back to the camera; otherwise the three
            // buffers would run out and preview frames would stop.
            if (this.frameListener == null) {
                this.camera.addCallbackBuffer(data);
                return;
            }

            NV21Buffer buffer =
                new NV21Buffer(
                    data,
                    this.captureFormat.width,
                    this.captureFormat.height, () -> {
                    // The buffer is returned on the handler thread and only while running, since
                    // the camera has been released after stop.
                    this.handler.post(() -> {
                        if (this.state == SessionState.RUNNING) {
                            this.camera.addCallbackBuffer(data);
                        }
                    });
                });

            this.frameListener
                .onFrame(buffer, this.cameraInfo, this.rotation);

            // Drops this method's reference; the data goes back to the camera only when every
            // holder has released the buffer.
            buffer.release();
        });

        try {
            // If preview cannot start, the session is torn down first, so onCameraClosed fires
            // before onCameraError.
            this.camera.startPreview();
        } catch (RuntimeException e) {
            this.stopAndRelease();
            this.events.onCameraError(this, e.getMessage());
        }
    }

    public final void checkThread() {
        if (Thread.currentThread() != this.handler.getLooper().getThread()) {
            throw new IllegalStateException("Wrong thread");
        }
    }

    /**
     * Code 100 gets its own message. Code 2 is reported through onCameraDisconnected and every
     * other code through onCameraError, always after the camera is released.
     */
    public void handleCameraError(int errorCode, Camera errorCamera) {
        final String error;
        if (errorCode == 100) {
            error = "Camera server died!";
        } else {
            error = "Camera error: " + errorCode;
        }

        Timber.e(error);
        this.stopAndRelease();
        if (errorCode == 2) {
            this.events.onCameraDisconnected(this);
        } else {
            this.events.onCameraError(this, error);
        }
    }

    public final void stopAndRelease() {
        this.checkThread();
        // State is set to STOPPED before teardown so frame callbacks arriving in between are
        // dropped; repeated calls do nothing.
        if (this.state != SessionState.STOPPED) {
            this.state = SessionState.STOPPED;
            this.textureHelper.stopListening();

            try {
                // A failure to stop the preview is ignored so that release and onCameraClosed
                // still happen.
                this.camera.stopPreview();
            } catch (RuntimeException e) {
            }

            this.camera.release();
            this.events.onCameraClosed(this);
        }
    }

    @Override
    public void stop() {
        this.checkThread();
        if (this.state != SessionState.STOPPED) {
            this.stopAndRelease();
        }
    }
}
