/*
 * Holds the WebRTC media objects of a live room in four reference-counted expiring caches, plus a
 * lazily built camera controller. Each cache gets a supplier that builds its object from
 * WebRtcManager's peer connection factory. The video track and media stream suppliers call
 * acquire() on the source caches instead of creating their own sources. The suppliers read the
 * cache fields only when they run, not when they are constructed.
 */
package app.live.room;

import app.cache.ConnectStrategy;
import app.cache.ExpiringCache;
import app.face.CameraController;


import org.webrtc.AudioSource;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public final class LiveRoomMediaSources {
    /**
     * Property metadata for videoCaptureManager, which is backed by videoCaptureManagerLazy.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LiveRoomMediaSources.class), "videoCaptureManager", "getVideoCaptureManager()Lcom/obbetra/bora/video/VideoCaptureManager;"))};
    /**
     * The audio source cache is a field initializer, so it exists before the constructor body
     * builds the media stream supplier that acquires it.
     */
    public final ExpiringCache<AudioSource> audioSource = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, AudioSourceSupplier.INSTANCE, null);
    public final ExpiringCache<MediaStream> mediaStream;
    /**
     * Created on first use through VideoCaptureManagerFactory; every getter below returns this one
     * instance.
     */
    public final kotlin.Lazy videoCaptureManagerLazy = kotlin.LazyKt.lazy(VideoCaptureManagerFactory.INSTANCE);
    public final ExpiringCache<VideoSource> videoSource;
    public final ExpiringCache<VideoTrack> videoTrack;

    public LiveRoomMediaSources() {
        // Each supplier below is a local class, so it can reach this instance's caches through
        // LiveRoomMediaSources.this.
        final class VideoSourceSupplier extends kotlin.jvm.internal.Lambda<io.reactivex.Single<VideoSource>> implements kotlin.jvm.functions.Function0<io.reactivex.Single<VideoSource>> {
            public VideoSourceSupplier() {
                super(0);
            }

            @Override
            public io.reactivex.Single<VideoSource> invoke() {
                // VideoSourceCreator is handed the sources it belongs to.
                return WebRtcManager.INSTANCE.getPeerConnectionFactory().map(new VideoSourceCreator<>(new MediaSourceProvider(LiveRoomMediaSources.this)));
            }
        }
        // Assigned before the track and stream caches, whose suppliers call videoSource.acquire()
        // when they run.
        this.videoSource = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, new VideoSourceSupplier(), null);
        final class VideoTrackSupplier extends kotlin.jvm.internal.Lambda<io.reactivex.Single<VideoTrack>> implements kotlin.jvm.functions.Function0<io.reactivex.Single<VideoTrack>> {
            public VideoTrackSupplier() {
                super(0);
            }

            @Override
            public io.reactivex.Single<VideoTrack> invoke() {
                // zip waits for both the factory and the acquired video source, then
                // VideoTrackFactory builds the track from the pair; an error from either one fails
                // the track.
                io.reactivex.Single single = io.reactivex.Single.zip(WebRtcManager.INSTANCE.getPeerConnectionFactory(), LiveRoomMediaSources.this.videoSource.acquire(), new VideoTrackFactory<>());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.zip(s1, s2, BiFun\u2026-> zipper.invoke(t, u) })");
                return single;
            }
        }
        this.videoTrack = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, new VideoTrackSupplier(), null);
        final class MediaStreamSupplier extends kotlin.jvm.internal.Lambda<io.reactivex.Single<MediaStream>> implements kotlin.jvm.functions.Function0<io.reactivex.Single<MediaStream>> {
            public MediaStreamSupplier() {
                super(0);
            }

            @Override
            public io.reactivex.Single<MediaStream> invoke() {
                io.reactivex.Single<PeerConnectionFactory> factory = WebRtcManager.INSTANCE.getPeerConnectionFactory();
                io.reactivex.Single<VideoSource> video = LiveRoomMediaSources.this.videoSource.acquire();
                io.reactivex.Single<AudioSource> audio = LiveRoomMediaSources.this.audioSource.acquire();
                StreamFactory zipper = new StreamFactory<>();
                // A three-way zip: StreamFactory builds the stream only once the factory, the
                // video source and the audio source are all available, and any single error fails
                // it.
                io.reactivex.Single single = io.reactivex.Single.zip(factory, video, audio, zipper);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(single, "Single.zip(s1, s2, s3, F\u2026per.invoke(t1, t2, t3) })");
                return single;
            }
        }
        this.mediaStream = new ExpiringCache<>(ConnectStrategy.REF_COUNT, 0L, new MediaStreamSupplier(), null);
    }

    public final CameraController getVideoCaptureManager() {
        kotlin.Lazy lazy = this.videoCaptureManagerLazy;
        return (CameraController) lazy.getValue();
    }

    /** The camera controller (the video capture manager) under the name the presenter uses. */
    public final CameraController getVideoCaptureManager2() {
        return getVideoCaptureManager();
    }

    /** The camera controller that holds the capturer's frame hooks. */
    public final CameraController getCameraHolder() {
        return getVideoCaptureManager();
    }

    /** The LiveRoomMediaSources that VideoSourceCreator wires the camera hooks of. */
    public static final class MediaSourceProvider {
        public final LiveRoomMediaSources this$0;

        public MediaSourceProvider(LiveRoomMediaSources owner) {
            this.this$0 = owner;
        }
    }
}
