/*
 * Action that stops camera capture through the frame hooks of the owner's capture manager, then
 * disposes the capture's surface texture helper.
 */
package app.live.room;

import org.webrtc.SurfaceTextureHelper;

import app.face.CameraController;
import app.media2.CameraFrameHooks;

import io.reactivex.functions.Action;

public final class StopCaptureAction implements Action {
    public final LiveRoomMediaSources owner;

    @Override
    public final void run() {
        CameraController controller = owner.getVideoCaptureManager2();
        CameraFrameHooks frameHooks = controller.getFrameHooks();
        frameHooks.stopCapture();
        // Release the capture surface once capturing has stopped
        SurfaceTextureHelper surfaceTextureHelper = frameHooks.surfaceTextureHelper;
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            // The field is cleared after dispose, so a second run skips the dispose. stopCapture
            // still runs on every call.
            frameHooks.surfaceTextureHelper = null;
        }
    }

    public StopCaptureAction(LiveRoomMediaSources owner) {
        this.owner = owner;
    }
}
