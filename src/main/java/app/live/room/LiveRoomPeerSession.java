/*
 * A publishing video controller for the local participant in a live room. It takes its media
 * stream and renderer manager from the presenter, identifies itself by session id and host flag,
 * and exposes a volume subject as a Flowable that drops values under backpressure. playVoiceGift
 * sends WAV bytes into the call through the audio mixer while also playing them locally. The mixer
 * task is marked around the local playback, and a toast is shown on subscription. disconnect
 * disposes the presenter's compositor before the base controller disconnects, and the
 * base-controller overrides at the end map onto these methods.
 */
package app.live.room;

import android.media.AudioAttributes;

import app.data.optional.Optional;
import app.media.SoundPlayback;
import app.media.broker.socket.MediaBrokerClient;
import app.media2.AudioMixObserver;
import app.media2.TaskEndAction;
import app.media2.TaskStartConsumer;
import app.media2.VideoRendererManager;
import app.media2.WavPublisher;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import com.galtedor.bora.api.client.model.BitrateInfo;
import com.obbetra.bora.App;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import java.util.List;

import org.webrtc.MediaStream;
import org.webrtc.StatsReport;

public final class LiveRoomPeerSession extends BaseVideoController implements WebRtcManager.StreamSourceProvider {
    public final LiveRoomPresenter presenter;
    public final EnterRoomInfo enterInfo;
    public final String sessionId;
    public final io.reactivex.Observable<Optional<List<BitrateInfo>>> bitrateInfo;
    /**
     * Built once from sessionId and the host flag of enterInfo; neither can change later because
     * both fields are final.
     */
    public final MediaBrokerClient.HakunaIdentity identity;
    /**
     * Hot source of volume values; as a PublishSubject it replays nothing to late subscribers.
     */
    public final io.reactivex.subjects.PublishSubject<Integer> volumeSubject;
    /**
     * Hot source for stats report arrays, created at construction alongside the volume subject.
     */
    public final io.reactivex.subjects.PublishSubject<StatsReport[]> statsSubject;

    /**
     * Runs when playVoiceGift is subscribed. It only reads the byte length and shows the
     * host-mute-while-playing toast on the application context, so it needs no fragment.
     */
    public static final class MuteWhilePlayingConsumer<T> implements io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
        public final byte[] $bytes;

        public MuteWhilePlayingConsumer(byte[] bArr) {
            this.$bytes = bArr;
        }

        @Override
        public void accept(io.reactivex.disposables.Disposable disposable) {
            timber.log.Timber.Tree logger = timber.log.Timber.asTree();
            int length = this.$bytes.length;
            Thread.currentThread();
            shared.helper.android.data.format.common.util.FormatUtils.showToast(App.getInstance(), R.string.toast_voice_gift_host_mute_while_playing);
        }
    }

    /**
     * Completion hook for playVoiceGift; it only takes the logging tree.
     */
    public static final class NoOpAction implements io.reactivex.functions.Action {
        public static final NoOpAction INSTANCE = new NoOpAction();

        @Override
        public final void run() {
            timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        }
    }

    public LiveRoomPeerSession(LiveRoomPresenter liveRoomPresenter, EnterRoomInfo enterRoomInfo, String str, io.reactivex.Observable<Optional<List<BitrateInfo>>> bitrateInfo) {
        super();
        // enterRoomInfo is checked before any field is set, since identity and isHost read it.
        if (enterRoomInfo == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "enterRoomInfo");
            throw null;
        }
        this.presenter = liveRoomPresenter;
        this.enterInfo = enterRoomInfo;
        this.sessionId = str;
        this.bitrateInfo = bitrateInfo;
        // The listener starts cleared; nothing else in this class sets it.
        setListener(null);
        this.identity = new MediaBrokerClient.HakunaIdentity(this.sessionId, this.enterInfo.isHost);
        io.reactivex.subjects.PublishSubject<Integer> cVar = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cVar, "PublishSubject.create<Int>()");
        this.volumeSubject = cVar;
        io.reactivex.subjects.PublishSubject cVar2 = io.reactivex.subjects.PublishSubject.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cVar2, "PublishSubject.create<Array<StatsReport>>()");
        this.statsSubject = cVar2;
    }

    @Override
    public io.reactivex.Single<MediaStream> getStreams() {
        // The stream source is the presenter's local media stream, so the Single resolves or fails
        // exactly as acquire does.
        return this.presenter.localMedia.mediaStream.acquire();
    }

    @Override
    public void disconnect() {
        LiveRoomPresenter presenter = this.presenter;
        // A null presenter throws before the compositor is touched.
        if (presenter == null) {
            throw null;
        }
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        Thread.currentThread();
        // The compositor is disposed before super.disconnect(), so it is already released even if
        // the base disconnect throws.
        presenter.mediaCompositor.dispose();
        super.disconnect();
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getMyId() {
        return this.enterInfo.myId;
    }

    public boolean isHost() {
        return this.enterInfo.isHost;
    }

    public io.reactivex.Flowable<Integer> observeVolume() {
        // DROP discards volume values the subscriber has not requested instead of buffering them.
        io.reactivex.Flowable<Integer> m0 = this.volumeSubject.toFlowable(io.reactivex.BackpressureStrategy.DROP);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(m0, "volumeSubject.toFlowable\u2026ackpressureStrategy.DROP)");
        return m0;
    }

    public VideoRendererManager getRendererManager() {
        return this.presenter.mediaCompositor;
    }

    // Publishes the voice into the call and plays it locally at the same time
    public final io.reactivex.Completable playVoiceGift(byte[] bytes) {
        AudioMixObserver mixer = WebRtcManager.INSTANCE.getAudioMixObserver();
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        // The usage code comes from the current communication mode, so local playback uses the
        // same audio usage as the call.
        Object mode = shared.helper.android.data.format.common.util.FormatUtils.initializedValue(WebRtcManager.communicationModeSubject);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mode, "communicationModeSubject.initializedValue");
        AudioAttributes attributes = builder.setUsage(((StreamType) mode).code).build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(attributes, "AudioAttributes.Builder(\u2026                 .build()");
        if (mixer == null) {
            // A null mixer throws here, after the attributes are built but before any Completable
            // is created.
            throw null;
        }
        io.reactivex.CompletableSource[] sources = new io.reactivex.CompletableSource[2];
        // The WAV bytes are fed to the mixer on its own scheduler; completion is then observed on
        // the io scheduler.
        io.reactivex.Completable publish = io.reactivex.Completable.create(new WavPublisher(mixer, bytes)).subscribeOn(mixer.scheduler).unsubscribeOn(mixer.scheduler).observeOn(io.reactivex.schedulers.Schedulers.io());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(publish, "Completable\n            \u2026bserveOn(Schedulers.io())");
        sources[0] = publish;
        // Local playback of the same bytes runs on the background scheduler, separately from the
        // mixer.
        io.reactivex.Completable playback = io.reactivex.Completable.create(new SoundPlayback(bytes, attributes)).subscribeOn(SchedulerProvider.background()).unsubscribeOn(SchedulerProvider.background());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(playback, "Completable\n            \u2026dSchedulers.background())");
        // TaskStartConsumer and TaskEndAction bracket only the local playback: start on subscribe,
        // end on completion, error or disposal.
        sources[1] = playback.doOnSubscribe(new TaskStartConsumer<>(mixer)).doFinally(new TaskEndAction(mixer));
        // mergeArray runs both at once and completes when both finish; an error in either errors
        // the result and disposes the other.
        io.reactivex.Completable merged = io.reactivex.Completable.mergeArray(sources).subscribeOn(mixer.scheduler).unsubscribeOn(mixer.scheduler);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(merged, "Completable\n            \u2026.unsubscribeOn(scheduler)");
        // The toast runs as the merged Completable is subscribed, and each new subscription shows
        // it again.
        io.reactivex.Completable result = merged.doOnSubscribe(new MuteWhilePlayingConsumer<>(bytes)).doOnComplete(NoOpAction.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "PeerConnectionContext.ob\u2026d\")\n                    }");
        return result;
    }

    /**
     * Always true; this controller is only the publishing side.
     */
    public boolean isPublisher() {
        return true;
    }

    // The publisher state under the names MediaPublisherState and BaseVideoController declare.

    /** The listener the base controller reports to; cleared at construction. */
    private Object listener;

    public final void setListener(Object listener) {
        this.listener = listener;
    }

    @Override
    public String getStreamId() {
        // The stream id is the session id passed in at construction.
        return getSessionId();
    }

    @Override
    public String getParticipantId() {
        // The participant id is the user's own id from enterInfo.
        return getMyId();
    }

    @Override
    public boolean getAudioEnabled() {
        // Audio enabled is reported as the host flag, so a guest session reports false.
        return isHost();
    }

    @Override
    public io.reactivex.Flowable<Integer> observeViewerCount() {
        // Viewer counts are served from the volume stream.
        return observeVolume();
    }

    @Override
    public VideoRendererManager getVideoTrack() {
        // The video track is the presenter's compositor, the same object disconnect disposes.
        return getRendererManager();
    }

    @Override
    public boolean isConnected() {
        // Always true, through isPublisher.
        return isPublisher();
    }
}
