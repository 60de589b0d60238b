/*
 * Lazy initializer behind CameraController.capturer that builds CameraFrameHooks from the
 * controller's current facing and events handler.
 */
package app.face;


import app.media2.CameraFrameHooks;

public final class TrackerCreator extends kotlin.jvm.internal.Lambda<CameraFrameHooks> implements kotlin.jvm.functions.Function0<CameraFrameHooks> {
    public final CameraController controller;

    public TrackerCreator(CameraController cameraController) {
        super(0);
        this.controller = cameraController;
    }

    @Override
    public final CameraFrameHooks invoke() {
        // May be null when the device has no camera for that facing; the null id is passed through
        // unchanged.
        String id = controller.facing.getCameraId();
        return new CameraFrameHooks(id, this.controller.eventsHandler);
    }
}
