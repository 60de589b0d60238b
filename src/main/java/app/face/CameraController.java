package app.face;

import android.util.ArrayMap;

import j2.y.d.w;

import org.webrtc.CameraVideoCapturer.CameraEventsHandler;

import app.media2.CameraFrameHooks;
import app.media2.CameraHelper;

/**
 * Holds the chosen camera facing and creates the capture hooks for it through TrackerCreator.
 */
public final class CameraController {
    public final CameraEventsHandler eventsHandler;
    public CameraFacing facing;
    public final j2.f capturer;

    public static final j2.a.k[] delegatedProperties = {
            w.e(new j2.y.d.r(w.a(CameraController.class), "capturer",
                    "getCapturer()Lcom/obbetra/bora/webrtc/GaltedorCameraCapturer;"))
    };

    public CameraController() {
        this(null,1);
    }

    /**
     * Bit 0 of i selects the no-op events handler; without that bit, construction throws.
     */
    public CameraController(CameraEventsHandler handler, int i) {
        CameraEventsHandler noopEvents;
        if ((i & 1) != 0) {
            noopEvents = CameraController.noopEvents;
        } else {
            noopEvents = null;
        }
        if (noopEvents == null) {
            j2.y.d.i.j("handler");
            throw null;
        }
        eventsHandler = noopEvents;
        CameraFacing frontCamera = CameraFacing.FRONT;
        // fall back to the back camera when no front camera is found
        facing = frontCamera.getCameraId() == null ? CameraFacing.BACK : frontCamera;
        // TrackerCreator reads facing when it runs, not at this point.
        capturer = q3.a.h0.a.F2(new TrackerCreator(this));
    }

    public final CameraFrameHooks getFrameHooks() {
        j2.f lazyCapturer = capturer;
        j2.a.k property = delegatedProperties[0];
        return (CameraFrameHooks) lazyCapturer.getValue();
    }

    public enum CameraFacing {
        FRONT,
        BACK;

      /**
       * A null id marks a facing with no camera, which the constructor's back-camera fallback
       * checks.
       */
      public static final ArrayMap<CameraFacing, String> cameraIds =
              new ArrayMap<>(values().length);

        static {
            // The values 1 and 0 follow Android's CAMERA_FACING_FRONT and CAMERA_FACING_BACK
            // constants.
            cameraIds.put(FRONT, CameraHelper.findCameraByFacing(1));
            cameraIds.put(BACK, CameraHelper.findCameraByFacing(0));
        }

        private CameraFacing() {
        }

        public final String getCameraId() {
            return cameraIds.get(this);
        }
    }

    /**
     * Default handler used when no other is selected; every callback ignores its event.
     */
    public static final class NoopCameraEvents implements CameraEventsHandler {
        @Override
        public void onCameraOpening(String cameraName) {
            w3.a.a.a_2 tree = w3.a.a.c;
        }

        @Override
        public void onCameraError(String errorDescription) {
            w3.a.a.a_2 tree = w3.a.a.c;
        }

        @Override
        public void onCameraDisconnected() {
            w3.a.a.a_2 tree = w3.a.a.c;
        }

        @Override
        public void onCameraFreezed(String errorDescription) {
            w3.a.a.a_2 tree = w3.a.a.c;
        }

        @Override
        public void onCameraClosed() {
            w3.a.a.a_2 tree = w3.a.a.c;
        }

        @Override
        public void onFirstFrameAvailable() {
            w3.a.a.a_2 tree = w3.a.a.c;
        }
    }

    public static final NoopCameraEvents noopEvents = new NoopCameraEvents();
}
