/*
 * From a peer connection factory, creates a video source and hands its capturer observer to the
 * camera hooks. The hooks also receive the app context and a new surface texture helper on the
 * shared EGL context. They are then flagged as initialized, and the source is returned downstream.
 * A null factory is rejected by the Kotlin null check.
 */
package app.live.room;

import android.content.Context;

import app.media2.CameraFrameHooks;
import app.live.room.LiveRoomMediaSources.MediaSourceProvider;

import com.obbetra.bora.App;


import org.webrtc.CapturerObserver;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSource;

public final class VideoSourceCreator<T, R> implements io.reactivex.functions.Function<T, R> {
    public final MediaSourceProvider owner;

    public VideoSourceCreator(MediaSourceProvider provider) {
        this.owner = provider;
    }

    @Override
    public Object apply(Object o) {
        PeerConnectionFactory it = (PeerConnectionFactory) o;
        if (it != null) {
            // false marks the source as not a screencast.
            VideoSource videoSource = it.createVideoSource(false);
            SurfaceTextureHelper helper = SurfaceTextureHelper.create("surfaceTextureHelper", WebRtcManager.eglContext);
            Context applicationContext = App.getInstance().getApplicationContext();
            CameraFrameHooks cameraHooks = this.owner.this$0.getCameraHolder().getCameraHooks();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(videoSource, "this");
            CapturerObserver capturerObserver = videoSource.getCapturerObserver();
            Thread.currentThread();
            cameraHooks.context = applicationContext;
            // The observer is assigned while holding observerLock, matching any other access that
            // synchronizes on that lock.
            synchronized (cameraHooks.observerLock) {
                cameraHooks.capturerObserver = capturerObserver;
            }
            // release the previous helper before attaching the new one
            SurfaceTextureHelper previousHelper = cameraHooks.surfaceTextureHelper;
            if (previousHelper != null) {
                previousHelper.dispose();
                cameraHooks.surfaceTextureHelper = null;
            }
            cameraHooks.surfaceTextureHelper = helper;
            cameraHooks.handler = helper.getHandler();
            // Signalled last, after the context, observer, helper and handler are set, so a
            // subscriber reacting to true finds all of them in place.
            cameraHooks.initializedSubject.onNext(Boolean.TRUE);
            return videoSource;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
