/*
 * Bridges a video renderer manager's enabled state onto the MediaPublisherState contract.
 * Subclasses supply the manager, and both the current flag and the stream of changes come from the
 * same videoTrackEnabledSubject.
 */
package app.live.room;

import app.media2.VideoRendererManager;
import app.live.event.message.MediaPublisherState;

public abstract class BaseVideoController extends MediaPublisherState {
    public abstract VideoRendererManager getVideoTrack();

    @Override
    public boolean getVideoEnabled() {
        VideoRendererManager videoTrack = getVideoTrack();
        boolean booleanValue;
        // The value is read while holding the renderers lock, so it cannot be taken while other
        // code holding that lock is partway through a change.
        synchronized (videoTrack.renderers) {
            Object initializedValue = shared.helper.android.data.format.common.util.FormatUtils.initializedValue(videoTrack.videoTrackEnabledSubject);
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
