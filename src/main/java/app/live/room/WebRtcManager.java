/*
 * Holds the process-wide WebRTC state for live rooms and wires it together in one static block.
 * Two ExpiringCaches produce the PeerConnectionFactory and the ICE server list. connectPeers zips
 * one of each and hands the pair to FactoryWithIceServersCombiner on a single-thread worker
 * scheduler. Kotlin lazies create the audio device module, audio data observer, certificate and
 * mixer on first use, and building the factory pulls in the first two. Two PublishSubjects drive
 * side streams: retrySignal triggers audio device repair, and pendingCompletions runs submitted
 * Completables with their errors ignored.
 */
package app.live.room;

import com.obbetra.bora.webrtc.HakunaAudioDataObserver;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.audio.AudioDeviceModule;

import app.cache.ConnectStrategy;
import app.cache.ExpiringCache;
import app.cache.LazyInvoker;

public final class WebRtcManager {
    /**
     * Kotlin property metadata for the three lazy-backed getters. Index 0 is audioDeviceModule, 1
     * is audioDataObserver and 2 is rtcCertificate. The getters index into this array, so a
     * reorder must keep those positions in step.
     */
    public static final kotlin.reflect.KProperty[] delegates = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebRtcManager.class), "audioDeviceModule", "getAudioDeviceModule()Lorg/webrtc/audio/AudioDeviceModule;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebRtcManager.class), "audioDataObserver", "getAudioDataObserver()Lcom/obbetra/bora/webrtc/HakunaAudioDataObserver;")), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebRtcManager.class), "rtcCertificate", "getRtcCertificate()Lorg/webrtc/RtcCertificatePem;"))};
    /**
     * Context of the one EglBase created in the static block. It is also exposed as eglContext.
     */
    public static final EglBase.Context eglBaseContext;
    /**
     * Cache of the ICE server list from IceServerSupplier. The static block sets its expiry to
     * 3600000 ms.
     */
    public static final ExpiringCache<List<PeerConnection.IceServer>> iceServerProvider;
    /**
     * Cache of the PeerConnectionFactory built by PeerConnectionFactoryProvider. AudioDeviceFixer
     * reads its cachedValue, which may be null.
     */
    public static final ExpiringCache<PeerConnectionFactory> peerConnectionFactoryProvider;
    /**
     * Completables passed to emitCompletion. Each is flat-mapped into one long-lived subscription,
     * so it is subscribed once and any error it raises becomes completion.
     */
    public static final io.reactivex.subjects.PublishSubject<io.reactivex.Completable> pendingCompletions;
    /**
     * Unit pulses. Bursts are collapsed by a one-second debounce before AudioDeviceFixer runs.
     */
    public static final io.reactivex.subjects.PublishSubject<kotlin.Unit> retrySignal;
    /**
     * Current stream type, starting at MEDIA. As a BehaviorSubject it replays the latest value to
     * each new subscriber. It is also exposed as communicationModeSubject.
     */
    public static final io.reactivex.subjects.BehaviorSubject<StreamType> connectionMode;
    /**
     * Assigned before the static block runs, because Java runs static initializers in textual
     * order. PeerConnectionFactoryProvider relies on it being non-null.
     */
    public static final WebRtcManager INSTANCE = new WebRtcManager();
    /**
     * Wraps a single-thread executor. connectPeers subscribes and unsubscribes on it, so peer
     * connection setup and teardown happen one at a time, in order, on one thread.
     */
    public static final io.reactivex.Scheduler workerScheduler;
    /**
     * These three lazies are set in the static block, and each getter below goes through one of
     * them.
     */
    public static final kotlin.Lazy audioDataObserverProvider;
    public static final kotlin.Lazy audioDeviceModuleProvider;
    public static final kotlin.Lazy rtcCertificateProvider;

    /**
     * Events on the stream returned by connectPeers, each naming the PeerConnection it concerns.
     * Subclasses compare by value over all their fields.
     */
    public abstract static class PeerConnectionEvent {

        public static final class IceConnectionStateChanged extends PeerConnectionEvent {
            public final PeerConnection peerConnection;
            public final PeerConnection.IceConnectionState state;

            /**
             * A null peer connection throws at construction. The ICE state itself may be null.
             */
            public IceConnectionStateChanged(PeerConnection.IceConnectionState iceConnectionState, PeerConnection peerConnection2) {
                super(null);
                if (peerConnection2 != null) {
                    this.state = iceConnectionState;
                    this.peerConnection = peerConnection2;
                    return;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "pc");
                throw null;
            }

            @Override // app.live.room.WebRtcManager.PeerConnectionEvent
            public PeerConnection getPeerConnection() {
                return this.peerConnection;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof IceConnectionStateChanged) {
                        IceConnectionStateChanged iceConnectionStateChanged = (IceConnectionStateChanged) obj;
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.state, iceConnectionStateChanged.state) || !kotlin.jvm.internal.Intrinsics.areEqual(getPeerConnection(), iceConnectionStateChanged.getPeerConnection())) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Hash is 31 times the state hash plus the connection hash, with 0 used for null.
                // For example, state hash 5 and connection hash 2 give 157. Equal events therefore
                // hash alike.
                PeerConnection.IceConnectionState iceConnectionState = this.state;
                int i = 0;
                int hashCode = (iceConnectionState != null ? iceConnectionState.hashCode() : 0) * 31;
                PeerConnection peerConnection2 = getPeerConnection();
                if (peerConnection2 != null) {
                    i = peerConnection2.hashCode();
                }
                return hashCode + i;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder("IceConnectionStateChanged(state=");
                sb.append(this.state);
                sb.append(", pc=");
                sb.append(getPeerConnection());
                sb.append(")");
                return sb.toString();
            }
        }

        public static final class PeerConnectionCreated extends PeerConnectionEvent {
            public final PeerConnection peerConnection;

            /**
             * Unlike the sibling events, the connection is not null-checked here, which is why
             * hashCode maps a null connection to 0.
             */
            public PeerConnectionCreated(PeerConnection peerConnection2) {
                super(null);
                this.peerConnection = peerConnection2;
            }

            @Override // app.live.room.WebRtcManager.PeerConnectionEvent
            public PeerConnection getPeerConnection() {
                return this.peerConnection;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof PeerConnectionCreated) {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(getPeerConnection(), ((PeerConnectionCreated) obj).getPeerConnection())) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                PeerConnection peerConnection2 = getPeerConnection();
                if (peerConnection2 != null) {
                    return peerConnection2.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder("PeerConnectionCreated(pc=");
                sb.append(getPeerConnection());
                sb.append(")");
                return sb.toString();
            }
        }

        public static final class StreamAdded extends PeerConnectionEvent {
            public final PeerConnection peerConnection;
            public final MediaStream stream;

            /**
             * A null peer connection throws, while the stream may be null. hashCode combines both
             * the same way IceConnectionStateChanged does.
             */
            public StreamAdded(MediaStream mediaStream, PeerConnection peerConnection2) {
                super(null);
                if (peerConnection2 != null) {
                    this.stream = mediaStream;
                    this.peerConnection = peerConnection2;
                    return;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "pc");
                throw null;
            }

            @Override // app.live.room.WebRtcManager.PeerConnectionEvent
            public PeerConnection getPeerConnection() {
                return this.peerConnection;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof StreamAdded) {
                        StreamAdded streamAdded = (StreamAdded) obj;
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.stream, streamAdded.stream) || !kotlin.jvm.internal.Intrinsics.areEqual(getPeerConnection(), streamAdded.getPeerConnection())) {
                            return false;
                        }
                        return true;
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                MediaStream mediaStream = this.stream;
                int i = 0;
                int hashCode = (mediaStream != null ? mediaStream.hashCode() : 0) * 31;
                PeerConnection peerConnection2 = getPeerConnection();
                if (peerConnection2 != null) {
                    i = peerConnection2.hashCode();
                }
                return hashCode + i;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder("StreamAdded(stream=");
                sb.append(this.stream);
                sb.append(", pc=");
                sb.append(getPeerConnection());
                sb.append(")");
                return sb.toString();
            }
        }

        public abstract PeerConnection getPeerConnection();

        public PeerConnectionEvent() {
        }

        /**
         * Overload taking Kotlin's DefaultConstructorMarker. It ignores the marker and delegates,
         * so subclasses pass null.
         */
        public PeerConnectionEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface SessionDescriptionProvider {
        SessionDescription getLocalDescription();
    }

    public interface StreamSourceProvider {
        io.reactivex.Single<MediaStream> getStreams();
    }

    static {
        // A single-thread executor, so tasks on workerScheduler run one at a time in submission
        // order. The executor is never shut down here.
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scheduler, "Schedulers.from(Executor\u2026ewSingleThreadExecutor())");
        workerScheduler = scheduler;
        // Default arguments of the cache constructors, resolved through their bit masks.
        PeerConnectionFactoryProvider factoryCallable = PeerConnectionFactoryProvider.INSTANCE;
        ConnectStrategy factoryStrategy;
        // 7 has bit 1 set, so the factory cache's strategy is REF_COUNT.
        if ((7 & 1) != 0) {
            factoryStrategy = ConnectStrategy.REF_COUNT;
        } else {
            factoryStrategy = null;
        }
        int expiryMask = 7 & 2;
        io.reactivex.Scheduler factoryScheduler;
        // 7 also has bit 4 set, so the factory is built on Schedulers.io().
        if ((7 & 4) != 0) {
            factoryScheduler = io.reactivex.schedulers.Schedulers.io();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(factoryScheduler, "Schedulers.io()");
        } else {
            factoryScheduler = null;
        }
        // These checks mirror Kotlin non-null parameters. With the values chosen above, none of
        // them fires.
        if (factoryStrategy == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "connectStrategy");
            throw null;
        }
        if (factoryScheduler == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "scheduler");
            throw null;
        }
        if (factoryCallable == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "callable");
            throw null;
        }
        LazyInvoker invoker = new LazyInvoker(factoryCallable, factoryScheduler);
        // The factory cache is built with expiry 0L and a LazyInvoker. That invoker runs
        // PeerConnectionFactoryProvider on the io scheduler picked above.
        peerConnectionFactoryProvider = new ExpiringCache<>(factoryStrategy, 0L, invoker);
        IceServerSupplier iceServerSupplier = IceServerSupplier.INSTANCE;
        ConnectStrategy iceStrategy;
        // 1 & 1 is 1, so the ICE cache also uses REF_COUNT.
        if ((1 & 1) != 0) {
            iceStrategy = ConnectStrategy.REF_COUNT;
        } else {
            iceStrategy = null;
        }
        // 2 & 1 is 0, so the ICE list expiry is 3600000 ms, that is one hour.
        long iceExpiry = (2 & 1) != 0 ? 0L : 3600000L;
        if (iceStrategy == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "connectStrategy");
            throw null;
        }
        if (iceServerSupplier == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "streamSupplier");
            throw null;
        }
        iceServerProvider = new ExpiringCache<>(iceStrategy, iceExpiry, (kotlin.jvm.functions.Function0) iceServerSupplier);
        io.reactivex.subjects.PublishSubject<io.reactivex.Completable> completionSubject = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(completionSubject, "PublishSubject.create<Completable>()");
        pendingCompletions = completionSubject;
        io.reactivex.subjects.PublishSubject<kotlin.Unit> retrySubject = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retrySubject, "PublishSubject.create<Unit>()");
        retrySignal = retrySubject;
        // A burst of retry pulses becomes one emission, one second after the last pulse, and
        // AudioDeviceFixer then runs on io. The Disposable is not kept, so this subscription lasts
        // as long as the process.
        retrySignal.debounce(1L, TimeUnit.SECONDS).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(AudioDeviceFixer.INSTANCE, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // flatMap with no concurrency limit subscribes every inner Completable at once, so a slow
        // one does not hold back later ones. CompletionToObservable already turns their errors
        // into completion.
        pendingCompletions.flatMap(CompletionToObservable.INSTANCE).subscribe(NoOpConsumer.INSTANCE, ErrorConsumer.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // Created once per process, and only its context is kept.
        EglBase create = EglBase.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "EglBase.create()");
        eglBaseContext = create.getEglBaseContext();
        // kotlin's lazy defaults to synchronized mode, so each factory runs at most once even
        // under concurrent first access.
        audioDeviceModuleProvider = kotlin.LazyKt.lazy(AudioDeviceModuleFactory.INSTANCE);
        audioDataObserverProvider = kotlin.LazyKt.lazy(TrackerFactory.INSTANCE);
        rtcCertificateProvider = kotlin.LazyKt.lazy(RtcCertificateFactory.INSTANCE);
        // Seeded with MEDIA, so subscribers always get a value at once.
        io.reactivex.subjects.BehaviorSubject modeSubject = io.reactivex.subjects.BehaviorSubject.createDefault(StreamType.MEDIA);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modeSubject, "BehaviorSubject.createDe\u2026(CommunicationMode.MEDIA)");
        connectionMode = modeSubject;
    }

    /**
     * Every 10 seconds on io, StatsMapper turns the tick into a stats Single for the connection.
     * flatMapSingle lets requests overlap if one takes longer than a tick. The manager argument
     * only serves as a null check.
     */
    public static final io.reactivex.Observable createStatsStream(WebRtcManager webRtcManager, PeerConnection peerConnection) {
        if (webRtcManager != null) {
            io.reactivex.Observable interval = io.reactivex.Observable.interval(10L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io());
            StatsMapper statsMapper = new StatsMapper<>(peerConnection);
            io.reactivex.Observable statsStream = interval.flatMapSingle(statsMapper);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statsStream, "Observable.interval(STAT\u2026Stats()\n                }");
            return statsStream;
        }
        throw null;
    }

    public static final io.reactivex.Observable createVolumeStream(WebRtcManager webRtcManager, PeerConnection peerConnection, MediaStream mediaStream, boolean z) {
        if (webRtcManager != null) {
            // Polls once a second. switchMapSingle disposes a still-pending stats Single when the
            // next tick arrives, so only the latest request can emit. z is passed to
            // PeerConnectionStatsMapper as given.
            io.reactivex.Observable volumeStream = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io()).switchMapSingle(new PeerConnectionStatsMapper<>(peerConnection, mediaStream, z));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(volumeStream, "Observable.interval(VOLU\u2026, isMe)\n                }");
            return volumeStream;
        }
        throw null;
    }

    /**
     * Always asks to receive audio and video. The simulcast key is added only above 1: 3 adds
     * googNumSimulcastLayers=3, while 0 or 1 adds nothing.
     */
    public final MediaConstraints createMediaConstraints(int simulcastLayers) {
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        if (simulcastLayers > 1) {
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("googNumSimulcastLayers", String.valueOf(simulcastLayers)));
        }
        return constraints;
    }

    /**
     * PublishSubject forwards the Completable at once to the static flatMap, which subscribes it.
     * The caller gets no result or error back, and a Completable emitted here runs even if nothing
     * else observes it.
     */
    public final void emitCompletion(io.reactivex.Completable completable) {
        pendingCompletions.onNext(completable);
    }

    /**
     * The first call creates the observer through TrackerFactory, and later calls return the same
     * one.
     */
    public final HakunaAudioDataObserver getAudioDataObserver() {
        kotlin.Lazy lazy = audioDataObserverProvider;
        kotlin.reflect.KProperty property = delegates[1];
        return (HakunaAudioDataObserver) lazy.getValue();
    }

    /**
     * Generates the ECDSA certificate on the first call, then returns that same certificate.
     */
    public final org.webrtc.RtcCertificatePem getRtcCertificate() {
        return (org.webrtc.RtcCertificatePem) rtcCertificateProvider.getValue();
    }

    public final AudioDeviceModule getAudioDeviceModule() {
        kotlin.Lazy lazy = audioDeviceModuleProvider;
        kotlin.reflect.KProperty property = delegates[0];
        return (AudioDeviceModule) lazy.getValue();
    }

    /**
     * The same cache source that connectPeers zips, offered alone for callers that need only the
     * factory.
     */
    public final io.reactivex.Single<PeerConnectionFactory> getPeerConnectionFactory() {
        return peerConnectionFactoryProvider.observeFirst();
    }

    public final io.reactivex.Observable<PeerConnectionEvent> connectPeers(boolean z) {
        // Each pair holds the factory first and the ICE list second, which is the order
        // FactoryWithIceServersCombiner reads them. z becomes its disableDtlsSrtp flag.
        io.reactivex.Single zipped = io.reactivex.rxkotlin.Singles.INSTANCE.zip(peerConnectionFactoryProvider.observeFirst(), iceServerProvider.observeFirst());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(zipped, "Single.zip(s1, s2, BiFun\u2026on { t, u -> Pair(t,u) })");
        // flatMapObservable turns the one zipped pair into the combiner's event Observable.
        // subscribeOn and unsubscribeOn keep setup and disposal on the single worker thread.
        // observeOn io moves event delivery off that thread, so downstream handlers cannot stall
        // it.
        io.reactivex.Observable events = zipped.flatMapObservable(new FactoryWithIceServersCombiner<>(z)).subscribeOn(workerScheduler).unsubscribeOn(workerScheduler).observeOn(io.reactivex.schedulers.Schedulers.io());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(events, "Singles\n            .zip\u2026bserveOn(Schedulers.io())");
        return events;
    }
    // The names other callers use for the same members. Declared after the static block, so they
    // read the values it set.
    public static final io.reactivex.Scheduler pcScheduler = workerScheduler;
    public static final io.reactivex.subjects.BehaviorSubject<StreamType> communicationModeSubject = connectionMode;
    public static final EglBase.Context eglContext = eglBaseContext;

    /**
     * Alias of getAudioDataObserver that returns the same shared observer.
     */
    public final HakunaAudioDataObserver getAudioDataObserver2() {
        return getAudioDataObserver();
    }

    /**
     * Alias of createStatsStream that returns the same 10-second stats stream.
     */
    public static final io.reactivex.Observable observeStats(WebRtcManager webRtcManager, PeerConnection peerConnection) {
        return createStatsStream(webRtcManager, peerConnection);
    }

    /** The voice-gift mixer (LiveRoomPeerSession.playVoiceGift), made on first use. */
    public static final kotlin.Lazy<app.media2.AudioMixObserver> audioMixObserverProvider = kotlin.LazyKt.lazy(app.media2.AudioMixObserver::new);

    /**
     * Creates the voice-gift mixer on the first call through the synchronized lazy, then returns
     * that same instance.
     */
    public final app.media2.AudioMixObserver getAudioMixObserver() {
        return audioMixObserverProvider.getValue();
    }
}
