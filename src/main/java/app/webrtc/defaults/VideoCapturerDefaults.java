/*
 * Provides deprecated helpers for attaching a MediaRecorder to a CameraVideoCapturer and detaching
 * it. Both throw UnsupportedOperationException at once, so resultHandler is never called and the
 * camera is never touched.
 */
package app.webrtc.defaults;

import android.media.MediaRecorder;

import org.webrtc.CameraVideoCapturer;

public final class VideoCapturerDefaults {
  @Deprecated
  public static void addMediaRecorderToCamera(
      CameraVideoCapturer instance, MediaRecorder mediaRecorder,
      CameraVideoCapturer.MediaRecorderHandler resultHandler) {
    throw new UnsupportedOperationException("Deprecated and not implemented.");
  }

  @Deprecated
  public static void removeMediaRecorderFromCamera(
      CameraVideoCapturer instance, CameraVideoCapturer.MediaRecorderHandler resultHandler) {
    throw new UnsupportedOperationException("Deprecated and not implemented.");
  }
}
