/*
 * BiFunction that combines a PeerConnectionFactory and a VideoSource into a WebRTC video track
 * with the fixed id "ARDAMSv1".
 */
package app.live.room;

import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoSource;

public final class VideoTrackFactory<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public VideoTrackFactory() {
    }

    @Override
    public final Object apply(Object peerConnectionFactory, Object source) {
        VideoSource videoSource = (VideoSource) source;
        // Argument order matters: the first value is cast to the factory, the second to the
        // source.
        return ((PeerConnectionFactory) peerConnectionFactory).createVideoTrack("ARDAMSv1", videoSource);
    }
}
