/*
 * Video controller for one participant in a live room. It wraps the participant's info and an
 * audio-state stream, and owns a VideoRendererManager that serves as its video track and is
 * disposed on disconnect. It also builds a PublisherInfo from the current login id and the
 * participant's id. observeViewerCount exposes the volume subject as a Flowable that drops values
 * a slow subscriber cannot take.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.common.login.LoginManager;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import app.live.event.message.LiveRoomAudioState;
import app.media.broker.socket.MediaBrokerClient.PublisherInfo;
import app.media2.VideoRendererManager;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;
import org.webrtc.StatsReport;

public final class ParticipantSession extends BaseVideoController {
    public final Observable<LiveRoomAudioState> audioStateStream;
    public final PublisherInfo audioTracker;
    public final LiveRoomParticipantInfo participant;
    public final PublishSubject<StatsReport[]> statsSubject;
    public final VideoRendererManager videoRendererManager;
    public final PublishSubject<Integer> volumeSubject;

    public ParticipantSession(LiveRoomParticipantInfo liveRoomParticipantInfo, EnterRoomInfo enterRoomInfo, Observable<LiveRoomAudioState> audioStateStream) {
        super();
        Intrinsics.checkParameterIsNotNull(enterRoomInfo, "enterInfo");
        Intrinsics.checkParameterIsNotNull(audioStateStream, "audioStateStream");
        // The participant must be non-null, because the constructor reads its hakuna id below.
        this.participant = liveRoomParticipantInfo;
        this.audioStateStream = audioStateStream;
        this.videoRendererManager = new VideoRendererManager();
        String hakunaId = LoginManager.INSTANCE.getHakunaId();
        // A missing login id falls back to the literal "unknown", so PublisherInfo always receives
        // a non-null local id.
        if (hakunaId == null) {
            hakunaId = "unknown";
        }
        this.audioTracker = new PublisherInfo(isAudioEnabled(), hakunaId, this.participant.getHakunaId());
        PublishSubject<StatsReport[]> statsSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(statsSubject, "PublishSubject.create<Array<StatsReport>>()");
        this.statsSubject = statsSubject;
        PublishSubject<Integer> volumeSubject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(volumeSubject, "PublishSubject.create<Int>()");
        this.volumeSubject = volumeSubject;
    }

    @Override
    public VideoRendererManager getVideoTrack() {
        return this.videoRendererManager;
    }

    @Override
    public Flowable<Integer> observeViewerCount() {
        Flowable<Integer> flowable = this.volumeSubject.toFlowable(BackpressureStrategy.DROP);
        Intrinsics.checkExpressionValueIsNotNull(flowable, "volumeSubject.toFlowable\u2026ackpressureStrategy.DROP)");
        return flowable;
    }

    @Override
    public boolean isConnected() {
        // Always reports false, whatever state the renderer is in.
        return false;
    }

    @Override
    public void disconnect() {
        // The renderer manager is disposed before the base disconnect runs.
        this.videoRendererManager.dispose();
        super.disconnect();
    }

    @Override
    public String getStreamId() {
        return this.participant.getHakunaId();
    }

    @Override
    public String getParticipantId() {
        return this.participant.getParticipantId();
    }

    @Override
    public boolean getAudioEnabled() {
        // Audio counts as enabled only when the participant type is 1; any other type value, such
        // as 2, reports false.
        return this.participant.getType() == 1;
    }
}
