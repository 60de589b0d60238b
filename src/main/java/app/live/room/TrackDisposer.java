/*
 * Action that, when run, releases the stored WebRTC video track, video source and audio source, in
 * that order.
 */
package app.live.room;

import org.webrtc.AudioSource;
import org.webrtc.MediaSource;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public final class TrackDisposer implements io.reactivex.functions.Action {
    public final VideoTrack videoTrack;
    public final VideoSource videoSource;
    public final AudioSource audioSource;

    @Override
    public final void run() {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        // Each reference may be null and is then skipped; the video track is disposed before the
        // video source.
        VideoTrack videoTrack2 = this.videoTrack;
        if (videoTrack2 != null) {
            videoTrack2.dispose();
        }
        VideoSource videoSource2 = this.videoSource;
        if (videoSource2 != null) {
            videoSource2.dispose();
        }
        // Held as MediaSource, the common base class from which AudioSource inherits dispose.
        MediaSource mediaSource = this.audioSource;
        if (mediaSource != null) {
            mediaSource.dispose();
        }
    }

    public TrackDisposer(VideoTrack videoTrack2, VideoSource videoSource2, AudioSource audioSource2) {
        this.videoTrack = videoTrack2;
        this.videoSource = videoSource2;
        this.audioSource = audioSource2;
    }
}
