/*
 * For a stream-added peer connection event, returns nothing while video is enabled. While video is
 * off, it returns the stream's volume levels as VolumeEvents.
 */
package app.live.room;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEnabledMapper<T, R> implements Function {
    public final WebRtcManager.PeerConnectionEvent source;

    public VideoEnabledMapper(WebRtcManager.PeerConnectionEvent peerConnectionEvent) {
        this.source = peerConnectionEvent;
    }

    @Override
    public Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            // The source must be a StreamAdded event; any other event type fails this cast when
            // video is off.
            return bool.booleanValue() ? ObservableEmpty.INSTANCE : WebRtcManager.createVolumeStream(WebRtcManager.INSTANCE, this.source.getPeerConnection(), ((WebRtcManager.PeerConnectionEvent.StreamAdded) this.source).stream, false).map(CountWrapper.INSTANCE);
        } else {
            Intrinsics.checkNotNullParameter(null, "videoEnabled");
            throw null;
        }
    }
}
