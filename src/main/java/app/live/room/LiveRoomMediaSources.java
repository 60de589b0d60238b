package app.live.room;

import app.cache.ConnectStrategy;
import app.cache.ExpiringCache;
import app.video.VideoCaptureManager;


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
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LiveRoomMediaSources.class), "videoCaptureManager", "getVideoCaptureManager()Lcom/obbetra/bora/video/VideoCaptureManager;"))};
    public final ExpiringCache<AudioSource> audioSource = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, AudioSourceSupplier.INSTANCE, null);
    public final ExpiringCache<MediaStream> mediaStream;
    public final kotlin.Lazy videoCaptureManagerLazy = kotlin.LazyKt.lazy(VideoCaptureManagerFactory.INSTANCE);
    public final ExpiringCache<VideoSource> videoSource;
    public final ExpiringCache<VideoTrack> videoTrack;

    public LiveRoomMediaSources() {
        // Builds the video source from the peer connection factory WebRtcManager provides.
        final class VideoSourceSupplier extends j2.y.d.j implements kotlin.jvm.functions.Function0<io.reactivex.Single<VideoSource>> {
            public VideoSourceSupplier() {
                super(0);
            }

            @Override
            public io.reactivex.Single<VideoSource> invoke() {
                // VideoSourceCreator is handed this supplier instance.
                return WebRtcManager.INSTANCE.getPeerConnectionFactory().y(new VideoSourceCreator<>(this));
            }
        }
        this.videoSource = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, new VideoSourceSupplier(), null);
        final class VideoTrackSupplier extends j2.y.d.j implements kotlin.jvm.functions.Function0<io.reactivex.Single<VideoTrack>> {
            public VideoTrackSupplier() {
                super(0);
            }

            @Override
            public io.reactivex.Single<VideoTrack> invoke() {
                // The track takes its source from the shared videoSource cache rather than
                // creating its own. A track and a stream therefore draw on the same cache.
                io.reactivex.Single single = io.reactivex.Single.Q(WebRtcManager.INSTANCE.getPeerConnectionFactory(), LiveRoomMediaSources.this.videoSource.acquire(), new VideoTrackCreator<>());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.zip(s1, s2, BiFun\u2026-> zipper.invoke(t, u) })");
                return single;
            }
        }
        this.videoTrack = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, new VideoTrackSupplier(), null);
        final class MediaStreamSupplier extends j2.y.d.j implements kotlin.jvm.functions.Function0<io.reactivex.Single<MediaStream>> {
            public MediaStreamSupplier() {
                super(0);
            }

            @Override
            public io.reactivex.Single<MediaStream> invoke() {
                // The stream combines the factory with sources acquired from the shared
                // videoSource and audioSource caches.
                io.reactivex.Single<PeerConnectionFactory> factory = WebRtcManager.INSTANCE.getPeerConnectionFactory();
                io.reactivex.Single<VideoSource> video = LiveRoomMediaSources.this.videoSource.acquire();
                io.reactivex.Single<AudioSource> audio = LiveRoomMediaSources.this.audioSource.acquire();
                MediaStreamCreator zipper = new MediaStreamCreator<>();
                // These checks stop with their messages as soon as any input is null, before
                // anything is combined.
                q3.a.e0.b.b.b(factory, "source1 is null");
                q3.a.e0.b.b.b(video, "source2 is null");
                q3.a.e0.b.b.b(audio, "source3 is null");
                q3.a.e0.b.b.b(zipper, "f is null");
                io.reactivex.Single single = io.reactivex.Single.R(new q3.a.e0.b.a.b<>(zipper), factory, video, audio);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.zip(s1, s2, s3, F\u2026per.invoke(t1, t2, t3) })");
                return single;
            }
        }
        this.mediaStream = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, new MediaStreamSupplier(), null);
    }

    /**
     * The value comes from videoCaptureManagerLazy, which wraps VideoCaptureManagerFactory.
     */
    public final VideoCaptureManager getVideoCaptureManager() {
        kotlin.Lazy lazy = this.videoCaptureManagerLazy;
        return (VideoCaptureManager) lazy.getValue();
    }
}
