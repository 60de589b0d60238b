/*
 * Picks the camera facing at construction, preferring the front camera and falling back to the
 * back one when no front camera id is found. It keeps the events handler for that camera and
 * builds the camera's CameraFrameHooks only when they are first requested. Each CameraFacing looks
 * up its camera id once, when the enum is first used, and TrackerCreator reads the controller's
 * facing and handler at the moment of that first request.
 */
package app.face;

import android.util.ArrayMap;


import org.webrtc.CameraVideoCapturer.CameraEventsHandler;

import app.media2.CameraFrameHooks;
import app.media2.CameraHelper;

public final class CameraController {
    /**
     * Either the caller's handler or the shared noopEvents; it is never null once construction
     * returns.
     */
    public final CameraEventsHandler eventsHandler;
    /**
     * Mutable, but only read when the capturer is first built, so changing it later does not
     * affect hooks that were already created.
     */
    public CameraFacing facing;
    /**
     * Holds the CameraFrameHooks created by TrackerCreator; kotlin.lazy runs the creator at most
     * once, and its default mode synchronizes that first call across threads.
     */
    public final kotlin.Lazy capturer;

    /**
     * Reflection metadata for the lazily delegated capturer property; getFrameHooks reads its
     * single entry.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties = {
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CameraController.class), "capturer",
                    "getCapturer()Lcom/obbetra/bora/webrtc/GaltedorCameraCapturer;"))
    };

    /**
     * Passes bit 0 set, so the no-op handler is used and the null handler argument is ignored.
     */
    public CameraController() {
        this(null,1);
    }

    /**
     * Bit 0 of i selects the no-op events handler; without that bit, handler is used and must not be null.
     */
    public CameraController(CameraEventsHandler handler, int i) {
        CameraEventsHandler noopEvents;
        if ((i & 1) != 0) {
            noopEvents = CameraController.noopEvents;
        } else {
            noopEvents = handler;
        }
        // For example, i = 0 with a null handler reaches this branch and throws, while i = 1 never
        // does because noopEvents is a non-null static.
        if (noopEvents == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "handler");
            throw null;
        }
        eventsHandler = noopEvents;
        CameraFacing frontCamera = CameraFacing.FRONT;
        // fall back to the back camera when no front camera is found
        facing = frontCamera.getCameraId() == null ? CameraFacing.BACK : frontCamera;
        // Nothing is built yet; the first getFrameHooks call runs TrackerCreator with the facing
        // that holds at that time.
        capturer = kotlin.LazyKt.lazy(new TrackerCreator(this));
    }

    public final CameraFrameHooks getFrameHooks() {
        kotlin.Lazy lazyCapturer = capturer;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        // The first call creates the hooks, and every later call returns that same instance.
        return (CameraFrameHooks) lazyCapturer.getValue();
    }

    /** The capturer's frame hooks under the name the media sources use. */
    public final CameraFrameHooks getCameraHooks() {
        return getFrameHooks();
    }

    public enum CameraFacing {
        FRONT,
        BACK;

      /**
       * Sized to the two facings and filled by the static block below; a facing with no matching
       * camera is stored with a null id.
       */
      public static final ArrayMap<CameraFacing, String> cameraIds =
              new ArrayMap<>(values().length);

        static {
            // Argument 1 is used for FRONT and 0 for BACK; the lookup runs once per process, when
            // the enum class initializes.
            cameraIds.put(FRONT, CameraHelper.findCameraByFacing(1));
            cameraIds.put(BACK, CameraHelper.findCameraByFacing(0));
        }

        private CameraFacing() {
        }

        public final String getCameraId() {
            // Returns null when the device had no camera for this facing at class initialization.
            return cameraIds.get(this);
        }

        /** The camera name for this facing, null where the device has none. */
        public final String findCameraName() {
            return getCameraId();
        }
    }

    /**
     * Default handler that reacts to every camera event by only obtaining the Timber tree, so a
     * controller built without a handler still has one.
     */
    public static final class NoopCameraEvents implements CameraEventsHandler {
        @Override
        public void onCameraOpening(String cameraName) {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        }

        @Override
        public void onCameraError(String errorDescription) {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        }

        @Override
        public void onCameraDisconnected() {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        }

        @Override
        public void onCameraFreezed(String errorDescription) {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        }

        @Override
        public void onCameraClosed() {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        }

        @Override
        public void onFirstFrameAvailable() {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        }
    }

    /**
     * Created during class initialization, before any constructor can read it.
     */
    public static final NoopCameraEvents noopEvents = new NoopCameraEvents();
}
