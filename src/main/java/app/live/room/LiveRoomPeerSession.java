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
import app.rx.schedulers.SchedulerProvider;
import com.galtedor.bora.api.client.model.BitrateInfo;
import com.obbetra.bora.App;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import java.util.List;

import org.webrtc.MediaStream;
import org.webrtc.StatsReport;

/**
 * Publisher-side video controller for a live room. Streams come from the presenter's local media,
 * and rendering goes through the presenter's compositor.
 */
public final class LiveRoomPeerSession extends BaseVideoController implements WebRtcManager.StreamSourceProvider {
    public final LiveRoomPresenter presenter;
    public final EnterRoomInfo enterInfo;
    public final String sessionId;
    public final q3.a.p<Optional<List<BitrateInfo>>> bitrateInfo;
    public final MediaBrokerClient.HakunaIdentity identity;
    public final q3.a.l0.c<Integer> volumeSubject;
    public final q3.a.l0.c<StatsReport[]> statsSubject;

    /**
     * Shows the mute-while-playing toast when handed the subscription handle. The bytes are only
     * read for their length.
     */
    public static final class MuteWhilePlayingConsumer<T> implements q3.a.d0.f<q3.a.b0.c> {
        public final byte[] $bytes;

        public MuteWhilePlayingConsumer(byte[] bArr) {
            this.$bytes = bArr;
        }

        @Override
        public void accept(q3.a.b0.c disposable) {
            w3.a.a.a_2 logger = w3.a.a.c;
            int length = this.$bytes.length;
            Thread.currentThread();
            j.h.a.d.f.n.t.b.M1(App.getInstance(), R.string.toast_voice_gift_host_mute_while_playing, 0, 2);
        }
    }

    public static final class NoOpAction implements q3.a.d0.a {
        public static final NoOpAction INSTANCE = new NoOpAction();

        @Override
        public final void run() {
            w3.a.a.a_2 logger = w3.a.a.c;
        }
    }

    /**
     * enterRoomInfo must be non-null. The presenter, session id and bitrate stream are stored as
     * given.
     */
    public LiveRoomPeerSession(LiveRoomPresenter liveRoomPresenter, EnterRoomInfo enterRoomInfo, String str, q3.a.p<Optional<List<BitrateInfo>>> pVar) {
        super();
        if (enterRoomInfo == null) {
            j2.y.d.i.j("enterRoomInfo");
            throw null;
        }
        this.presenter = liveRoomPresenter;
        this.enterInfo = enterRoomInfo;
        this.sessionId = str;
        this.bitrateInfo = pVar;
        // The listener is cleared at construction, so any listener must be set afterwards.
        setListener(null);
        // The broker identity is built once here from the session id and host flag.
        this.identity = new MediaBrokerClient.HakunaIdentity(this.sessionId, this.enterInfo.isHost);
        q3.a.l0.c<Integer> cVar = new q3.a.l0.c<>();
        j2.y.d.i.b(cVar, "PublishSubject.create<Int>()");
        this.volumeSubject = cVar;
        q3.a.l0.c cVar2 = new q3.a.l0.c<>();
        j2.y.d.i.b(cVar2, "PublishSubject.create<Array<StatsReport>>()");
        this.statsSubject = cVar2;
    }

    @Override
    public q3.a.v<MediaStream> getStreams() {
        return this.presenter.localMedia.streamSource.getStream();
    }

    @Override
    public void release() {
        // The compositor is released before the base controller.
        LiveRoomPresenter presenter = this.presenter;
        if (presenter == null) {
            throw null;
        }
        w3.a.a.a_2 logger = w3.a.a.c;
        Thread.currentThread();
        presenter.mediaCompositor.release();
        super.release();
    }

    @Override
    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public String getMyId() {
        return this.enterInfo.myId;
    }

    @Override
    public boolean isHost() {
        return this.enterInfo.isHost;
    }

    @Override
    public q3.a.h<Integer> observeVolume() {
        // Volume values that arrive faster than they are consumed are dropped, not buffered.
        q3.a.h<Integer> m0 = this.volumeSubject.m0(q3.a.b.DROP);
        j2.y.d.i.b(m0, "volumeSubject.toFlowable\u2026ackpressureStrategy.DROP)");
        return m0;
    }

    @Override
    public VideoRendererManager getRendererManager() {
        return this.presenter.mediaCompositor;
    }

    // Publishes the voice into the call and plays it locally at the same time
    public final q3.a.c playVoiceGift(byte[] bytes) {
        AudioMixObserver mixer = WebRtcManager.INSTANCE.getAudioMixObserver();
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        // Local playback uses the usage code of the current communication mode.
        Object mode = j.h.a.d.f.n.t.b.B0(WebRtcManager.communicationModeSubject);
        j2.y.d.i.b(mode, "communicationModeSubject.initializedValue");
        AudioAttributes attributes = builder.setUsage(((StreamType) mode).code).build();
        j2.y.d.i.b(attributes, "AudioAttributes.Builder(\u2026                 .build()");
        // A missing mixer throws here, after the attributes are already built.
        if (mixer == null) {
            throw null;
        }
        q3.a.g[] sources = new q3.a.g[2];
        q3.a.c publish = q3.a.c.n(new WavPublisher(mixer, bytes)).G(mixer.scheduler).N(mixer.scheduler).z(q3.a.k0.a.c);
        j2.y.d.i.b(publish, "Completable\n            \u2026bserveOn(Schedulers.io())");
        sources[0] = publish;
        q3.a.c playback = q3.a.c.n(new SoundPlayback(bytes, attributes)).G(SchedulerProvider.background()).N(SchedulerProvider.background());
        j2.y.d.i.b(playback, "Completable\n            \u2026dSchedulers.background())");
        // The mixer's start and end hooks wrap only the local playback, not the publish side.
        sources[1] = playback.t(new TaskStartConsumer<>(mixer)).q(new TaskEndAction(mixer));
        q3.a.c merged = q3.a.c.y(sources).G(mixer.scheduler).N(mixer.scheduler);
        j2.y.d.i.b(merged, "Completable\n            \u2026.unsubscribeOn(scheduler)");
        q3.a.c result = merged.t(new MuteWhilePlayingConsumer<>(bytes)).r(NoOpAction.INSTANCE);
        j2.y.d.i.b(result, "PeerConnectionContext.ob\u2026d\")\n                    }");
        return result;
    }

    /**
     * Always true, because this session only publishes.
     */
    @Override
    public boolean isPublisher() {
        return true;
    }
}
