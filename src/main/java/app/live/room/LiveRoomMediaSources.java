package app.live.room;

import app.cache.ConnectStrategy;
import app.cache.ExpiringCache;
import app.video.VideoCaptureManager;

import j2.f;

import org.webrtc.AudioSource;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * Holds expiring caches for the WebRTC media objects of a live room. All of them use REF_COUNT
 * with a zero argument.
 */
public final class LiveRoomMediaSources {
    public static final j2.a.k[] $$delegatedProperties = {j2.y.d.w.e(new j2.y.d.r(j2.y.d.w.a(LiveRoomMediaSources.class), "videoCaptureManager", "getVideoCaptureManager()Lcom/obbetra/bora/video/VideoCaptureManager;"))};
    public final ExpiringCache<AudioSource> audioSource = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, AudioSourceSupplier.INSTANCE, null);
    public final ExpiringCache<MediaStream> mediaStream;
    public final f videoCaptureManagerLazy = q3.a.h0.a.F2(VideoCaptureManagerFactory.INSTANCE);
    public final ExpiringCache<VideoSource> videoSource;
    public final ExpiringCache<VideoTrack> videoTrack;

    public LiveRoomMediaSources() {
        // Builds the video source from the peer connection factory WebRtcManager provides.
        final class VideoSourceSupplier extends j2.y.d.j implements j2.y.c.a<q3.a.v<VideoSource>> {
            public VideoSourceSupplier() {
                super(0);
            }

            @Override
            public q3.a.v<VideoSource> invoke() {
                // VideoSourceCreator is handed this supplier instance.
                return WebRtcManager.INSTANCE.getPeerConnectionFactory().y(new VideoSourceCreator<>(this));
            }
        }
        this.videoSource = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, new VideoSourceSupplier(), null);
        final class VideoTrackSupplier extends j2.y.d.j implements j2.y.c.a<q3.a.v<VideoTrack>> {
            public VideoTrackSupplier() {
                super(0);
            }

            @Override
            public q3.a.v<VideoTrack> invoke() {
                // The track takes its source from the shared videoSource cache rather than
                // creating its own. A track and a stream therefore draw on the same cache.
                q3.a.v single = q3.a.v.Q(WebRtcManager.INSTANCE.getPeerConnectionFactory(), LiveRoomMediaSources.this.videoSource.acquire(), new VideoTrackCreator<>());
                j2.y.d.i.b(single, "Single.zip(s1, s2, BiFun\u2026-> zipper.invoke(t, u) })");
                return single;
            }
        }
        this.videoTrack = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, new VideoTrackSupplier(), null);
        final class MediaStreamSupplier extends j2.y.d.j implements j2.y.c.a<q3.a.v<MediaStream>> {
            public MediaStreamSupplier() {
                super(0);
            }

            @Override
            public q3.a.v<MediaStream> invoke() {
                // The stream combines the factory with sources acquired from the shared
                // videoSource and audioSource caches.
                q3.a.v<PeerConnectionFactory> factory = WebRtcManager.INSTANCE.getPeerConnectionFactory();
                q3.a.v<VideoSource> video = LiveRoomMediaSources.this.videoSource.acquire();
                q3.a.v<AudioSource> audio = LiveRoomMediaSources.this.audioSource.acquire();
                MediaStreamCreator zipper = new MediaStreamCreator<>();
                // These checks stop with their messages as soon as any input is null, before
                // anything is combined.
                q3.a.e0.b.b.b(factory, "source1 is null");
                q3.a.e0.b.b.b(video, "source2 is null");
                q3.a.e0.b.b.b(audio, "source3 is null");
                q3.a.e0.b.b.b(zipper, "f is null");
                q3.a.v single = q3.a.v.R(new q3.a.e0.b.a.b<>(zipper), factory, video, audio);
                j2.y.d.i.b(single, "Single.zip(s1, s2, s3, F\u2026per.invoke(t1, t2, t3) })");
                return single;
            }
        }
        this.mediaStream = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, new MediaStreamSupplier(), null);
    }

    /**
     * The value comes from videoCaptureManagerLazy, which wraps VideoCaptureManagerFactory.
     */
    public final VideoCaptureManager getVideoCaptureManager() {
        f lazy = this.videoCaptureManagerLazy;
        return (VideoCaptureManager) lazy.getValue();
    }
}
