package app.live.room;

import app.media2.VideoRendererManager;
import app.live.event.message.MediaPublisherState;

public abstract class BaseVideoController extends MediaPublisherState {
    public abstract VideoRendererManager getVideoTrack();

    @Override
    public boolean isVideoEnabled() {
        VideoRendererManager videoTrack = getVideoTrack();
        boolean booleanValue;
        // Reads the enabled flag while holding the renderers lock, so code that changes it under
        // that lock cannot interleave with this read.
        synchronized (videoTrack.renderers) {
            Object initializedValue = j.h.a.d.f.n.t.b.B0(videoTrack.videoTrackEnabledSubject);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(initializedValue, "videoTrackEnabledSubject.initializedValue");
            booleanValue = ((Boolean) initializedValue).booleanValue();
        }
        return booleanValue;
    }

    @Override
    public io.reactivex.Observable<Boolean> observeConnected() {
        return getVideoTrack().videoTrackEnabledSubject;
    }
}
