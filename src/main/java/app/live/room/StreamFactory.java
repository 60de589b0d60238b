/*
 * Combines a peer connection factory, a video source and an audio source into one local media
 * stream. The stream gets one video track built on the video source and one audio track built on
 * the audio source. The arguments must come in that order, because each is cast to that type.
 */
package app.live.room;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public final class StreamFactory<T1, T2, T3, R> implements io.reactivex.functions.Function3<T1, T2, T3, R> {
    @Override
    public final R apply(T1 t1, T2 t2, T3 t3) {
        AudioSource audioSource = (AudioSource) t3;
        VideoSource videoSource = (VideoSource) t2;
        PeerConnectionFactory factory = (PeerConnectionFactory) t1;
        MediaStream localStream = factory.createLocalMediaStream("ARDAMS");
        VideoTrack videoTrack = factory.createVideoTrack("ARDAMSv0", videoSource);
        AudioTrack audioTrack = factory.createAudioTrack("ARDAMSa0", audioSource);
        localStream.addTrack(videoTrack);
        localStream.addTrack(audioTrack);
        return (R) localStream;
    }
}
