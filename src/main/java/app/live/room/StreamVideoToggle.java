/*
 * Chooses the inner stream for one video-enabled flag. True gives an empty Observable; false gives
 * WebRtcManager's volume stream for the held peer connection and media stream. Because
 * StreamPeerMapper applies this through switchMap, each new flag cancels the previous choice, so
 * volume is observed only while video is off.
 */
package app.live.room;


import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

public final class StreamVideoToggle<T, R> implements io.reactivex.functions.Function {
    public final StreamPeerMapper owner;
    public final MediaStream stream;

    public StreamVideoToggle(StreamPeerMapper mapper, MediaStream mediaStream) {
        this.owner = mapper;
        this.stream = mediaStream;
    }

    @Override
    public Object apply(Object o) {
        Boolean videoEnabled = (Boolean) o;
        if (videoEnabled != null) {
            if (videoEnabled.booleanValue()) {
                io.reactivex.Observable empty = io.reactivex.Observable.empty();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(empty, "Observable.empty()");
                return empty;
            }
            WebRtcManager webRtcManager = WebRtcManager.INSTANCE;
            PeerConnection connection = this.owner.connection;
            MediaStream it = this.stream;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
            return WebRtcManager.createVolumeStream(webRtcManager, connection, it, true);
        }
        // A null flag is rejected by the Kotlin null check, which throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "videoEnabled");
        throw null;
    }
}
