/*
 * Keeps at most one Camera1Session at a time in a field guarded by lock, and forwards its frames
 * and start results to the capturer observer under a separate observerLock. Frame delivery
 * therefore never waits on session changes. startCapture stores the format and posts openSession
 * to the handler. Opening finishes in onDone, which stores the session and pushes the current
 * settings into it, or in onFailure, which reports the error. stopCapture and switchCamera stop
 * the held session first. switchCamera then reopens directly on the calling thread with the stored
 * width, height and framerate.
 */
package app.media2;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;

import org.webrtc.CameraSession;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.NV21Buffer;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoFrame;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The camera capturer: opens a Camera1Session for the chosen camera on the SurfaceTextureHelper's
 * thread and hands its frames to the capturer observer. The video source wires in the context,
 * helper, handler and observer, then marks it initialized; the face beauty and tracking hooks and
 * the mirror flag reach the running session through onSettingsChanged.
 */
public final class CameraFrameHooks {

    /** Receives each NV21 preview frame of the camera. */
    public interface FrameListener {
        void onFrame(NV21Buffer frame, Camera.CameraInfo cameraInfo, int rotation);
    }

    public final CameraVideoCapturer.CameraEventsHandler eventsHandler;
    /**
     * Guards session, cameraId and the capture format while they are written.
     */
    public final Object lock = new Object();
    /**
     * Held around every call into capturerObserver so it is not called while being replaced.
     */
    public final Object observerLock = new Object();
    public final BehaviorSubject<Boolean> initializedSubject = BehaviorSubject.createDefault(Boolean.FALSE);
    /**
     * Parsed with Integer.parseInt when a session opens, so it must be a decimal camera index;
     * anything else throws NumberFormatException.
     */
    public String cameraId;
    public Context context;
    public SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Must be set before startCapture, which posts to it.
     */
    public Handler handler;
    public CapturerObserver capturerObserver;
    public Camera1Session session;
    /**
     * Reaches the session only through onSettingsChanged; setting it alone changes nothing until
     * that runs.
     */
    public boolean flipped;
    public FrameListener facePreviewListener;
    public FrameFilter cameraFrameFilter;
    /**
     * width, height and framerate are written by startCapture and reused unchanged by
     * switchCamera.
     */
    public int width;
    public int height;
    public int framerate;

    public CameraFrameHooks(String cameraId, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        this.cameraId = cameraId;
        this.eventsHandler = eventsHandler;
    }

    public void startCapture(int width, int height, int framerate) {
        synchronized (lock) {
            this.width = width;
            this.height = height;
            this.framerate = framerate;
        }
        // Opening runs on the handler's thread, not the caller's.
        handler.post(this::openSession);
    }

    /**
     * The observer is told the capturer stopped even when no session was held.
     */
    public void stopCapture() {
        synchronized (lock) {
            if (session != null) {
                session.stop();
                session = null;
            }
        }
        synchronized (observerLock) {
            if (capturerObserver != null) {
                capturerObserver.onCapturerStopped();
            }
        }
    }

    /** Closes the running session and opens the named camera with the same format. */
    public void switchCamera(String cameraName, Runnable onSwitched) {
        synchronized (lock) {
            if (session != null) {
                session.stop();
                session = null;
            }
            cameraId = cameraName;
        }
        // Unlike startCapture, this opens on the calling thread. onSwitched runs once create
        // returns, which need not mean the new session has reached onDone.
        openSession();
        if (onSwitched != null) {
            onSwitched.run();
        }
    }

    /** Hands the current mirror flag, frame filter and preview listener to the running session. */
    public void onSettingsChanged() {
        // Does nothing without a session. onDone calls it, so settings changed before the session
        // opened are applied then.
        synchronized (lock) {
            if (session != null) {
                session.mirrored = flipped;
                session.frameFilter = cameraFrameFilter;
                session.frameListener = facePreviewListener;
            }
        }
    }

    private void openSession() {
        Camera1Session.create(new CameraSession.CreateSessionCallback() {
            @Override
            public void onDone(CameraSession created) {
                synchronized (lock) {
                    // The cast relies on Camera1Session.create delivering a Camera1Session.
                    session = (Camera1Session) created;
                }
                // Called after lock is released; onSettingsChanged takes lock itself.
                onSettingsChanged();
                synchronized (observerLock) {
                    if (capturerObserver != null) {
                        // true reports a successful start; onFailure reports false after notifying
                        // the events handler.
                        capturerObserver.onCapturerStarted(true);
                    }
                }
            }

            @Override
            public void onFailure(CameraSession.FailureType failureType, String error) {
                eventsHandler.onCameraError(error);
                synchronized (observerLock) {
                    if (capturerObserver != null) {
                        capturerObserver.onCapturerStarted(false);
                    }
                }
            }
        }, new CameraSession.Events() {
            @Override
            public void onCameraOpening() {
                eventsHandler.onCameraOpening(cameraId);
            }

            @Override
            public void onCameraError(CameraSession failed, String error) {
                eventsHandler.onCameraError(error);
            }

            @Override
            public void onCameraDisconnected(CameraSession disconnected) {
                eventsHandler.onCameraDisconnected();
            }

            @Override
            public void onCameraClosed(CameraSession closed) {
                eventsHandler.onCameraClosed();
            }

            @Override
            public void onFrameCaptured(CameraSession capturing, VideoFrame frame) {
                // Frames are dropped while no observer is set.
                synchronized (observerLock) {
                    if (capturerObserver != null) {
                        capturerObserver.onFrameCaptured(frame);
                    }
                }
            }
        }, context, surfaceTextureHelper, Integer.parseInt(cameraId), width, height, framerate);
    }
}
