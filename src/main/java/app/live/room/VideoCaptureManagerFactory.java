/*
 * Builds the camera controller for the lazy videoCaptureManager of LiveRoomMediaSources; each call
 * creates a new CameraController.
 */
package app.live.room;

import app.face.CameraController;

public final class VideoCaptureManagerFactory extends kotlin.jvm.internal.Lambda<CameraController> implements kotlin.jvm.functions.Function0<CameraController> {
    public static final VideoCaptureManagerFactory INSTANCE = new VideoCaptureManagerFactory();

    public VideoCaptureManagerFactory() {
        super(0);
    }

    @Override
    public final CameraController invoke() {
        return new CameraController(null, 1);
    }
}
