/*
 * Holds the shared state of one live room: the publisher slot status, the host and remote
 * publisher sessions, and subjects for gifts, entrance effects and announcements. updateSlotStatus
 * drops stale versions, disconnects publishers whose participants left the slots, then stores the
 * new status. statusStream combines that status with the app state to pick an audio mode.
 * Disposing the disposables field completes disposedSubject, which starts releasing every session.
 * hostLock and remotePublishers are the monitors that guard the publisher fields.
 */
package app.live.room;

import android.os.SystemClock;
import android.util.ArrayMap;

import app.device.headset.AudioRoute;
import app.live.event.message.EntranceEffectQueueInfo;
import app.live.event.message.GiftQueueInfo;
import app.live.event.message.GiftSentInfo;
import app.live.event.message.LiveAppState;
import app.live.event.message.LiveRoomAudioState;
import app.live.event.message.MediaPublisherState;
import app.rx.delegate.SubjectDelegate;

import com.galtedor.bora.api.client.model.LiveRoomAnnouncementBrokerEvent;
import com.galtedor.bora.api.client.model.LiveRoomEntranceEffectBrokerEvent;
import com.galtedor.bora.api.client.model.LiveRoomGiftPlayBrokerEvent;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.galtedor.bora.api.client.model.LiveRoomVoiceGiftPlayBrokerEvent;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.Observables;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * 라이브 방에서 공통적으로 사용되는 Subject와 메소드들이 구현되어 있는 클래스입니다.
 * 참여자 정보는 {@link #slotStatusSubject}에서, 퍼블리셔는 {@link #hostPublisher}나
 * {@link #remotePublishers}에서 찾습니다.
 */
public final class LiveRoomPresenter2 {
    /**
     * Kotlin property references passed to slotStatusDelegate's getValue and setValue; index 0 is
     * the slotStatus property used in updateSlotStatus.
     */
    public static final KProperty[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(LiveRoomPresenter2.class), "slotStatus",
                    "getSlotStatus()Lcom/galtedor/bora/api/client/model/LiveRoomPublisherSlotStatusInfo;")),
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(LiveRoomPresenter2.class), "hostGiftQueue",
                    "getHostGiftQueue()Lio/reactivex/subjects/PublishSubject;"))};

    /**
     * The local user's own publisher session; findPublisher returns it when the id equals
     * enterInfo.myId and reads it under hostLock.
     */
    public LiveRoomPeerSession hostPublisher;
    public final EnterRoomInfo enterInfo;
    public final long roomId;
    /**
     * Completes once, when disposables is disposed; the same object is also used as hostLock.
     */
    public final CompletableSubject disposedSubject;

    /**
     * Disposing it completes disposedSubject: the presenter's streams tied to it end and every
     * publisher is released (the live room calls it when its view goes away).
     */
    public final io.reactivex.disposables.Disposable disposables =
            io.reactivex.disposables.Disposables.fromAction(() -> LiveRoomPresenter2.this.disposedSubject.onComplete());

    /**
     * disposedSubject가 완료되면 모든 퍼블리셔의 리소스 해제 처리를 합니다.
     */
    public final Completable releaseCompletable;

    /**
     * remotePublisher 및 hostPublisher에 대한 점유권.
     */
    public final CompletableSubject hostLock;

    /**
     * key는 participantId, 값은 [ParticipantSession]입니다.
     */
    public final ArrayMap<String, ParticipantSession> remotePublishers;

    /**
     * Seeded with the slot status from enterInfo, so it always holds a value and updateSlotStatus
     * always has an old status to compare against.
     */
    public final BehaviorSubject<LiveRoomPublisherSlotStatusInfo> slotStatusSubject;
    public final SubjectDelegate slotStatusDelegate;
    public final long createdAtMillis;

    /**
     * 슬롯 상태와 앱 상태가 바뀔 때마다 [LiveRoomAudioState]를 새로 계산해서 통지함.
     */
    public final Observable<LiveRoomAudioState> statusStream;

    /**
     * The gift-sent subject is built by EventSubjectFactory only on first access to the lazy
     * value.
     */
    public final Lazy<PublishSubject<GiftSentInfo>> eventSubjectLazy;

    /**
     * 받은 선물을 놓고 관련 애니메이션을 재생할 때 이 스트림을 구독함.
     */
    public final PublishSubject<GiftQueueInfo> giftEvents;

    /**
     * 입장 이벤트를 놓고 관련 애니메이션을 재생할 때 이 스트림을 구독함.
     */
    public final PublishSubject<EntranceEffectQueueInfo> entranceEffectEvents;

    public final PublishSubject<LiveRoomAnnouncementBrokerEvent> announcementEvents;

    public LiveRoomPresenter2(EnterRoomInfo enterInfo, Observable<LiveAppState> appStateStream) {
        this.enterInfo = enterInfo;
        roomId = enterInfo.roomInfo.getRoomId();
        disposedSubject = CompletableSubject.create();
        // defer waits until disposedSubject completes before collecting sessions, so the sessions
        // present at disposal are the ones released; it also lets the body use hostLock, which is
        // assigned only below.
        releaseCompletable = disposedSubject.andThen(Completable.defer(new Callable<CompletableSource>() {
            @Override
            public CompletableSource call() {
                CompletableSource release;
                // lock 객체를 이용해서 publisher 에 대한 점유권을 얻은 후 리소스 해제 작업을 합니다.
                synchronized (LiveRoomPresenter2.this.hostLock) {
                    // Locks are taken as hostLock and then remotePublishers, while findPublisher
                    // holds only one at a time, so the two paths never wait on each other in
                    // reverse order.
                    synchronized (LiveRoomPresenter2.this.remotePublishers) {
                        List<CompletableSource> releases = new ArrayList<>();
                        LiveRoomPeerSession host = LiveRoomPresenter2.this.hostPublisher;
                        if (host != null) {
                            releases.add((CompletableSource) PeerEventMapper2.INSTANCE.invoke(host));
                        }
                        for (ParticipantSession session : LiveRoomPresenter2.this.remotePublishers.values()) {
                            if (session != null) {
                                releases.add((CompletableSource) PeerEventMapper2.INSTANCE.invoke(session));
                            }
                        }
                        // merge runs all the releases together and completes when every one has;
                        // with no sessions the result completes at once.
                        if (!releases.isEmpty()) {
                            release = Completable.merge(releases);
                        } else {
                            release = Completable.complete();
                        }
                    }
                }
                return release;
            }
        }));
        // hostLock and disposedSubject are the same object, so the synchronized blocks lock
        // disposedSubject.
        hostLock = disposedSubject;
        remotePublishers = new ArrayMap<>();
        slotStatusSubject = BehaviorSubject.createDefault(this.enterInfo.roomInfo.getPublisherSlotStatus());
        slotStatusDelegate = new SubjectDelegate<>(slotStatusSubject);
        createdAtMillis = SystemClock.uptimeMillis();
        // Subscribing here makes the release run when disposedSubject completes, even if nobody
        // else subscribes to releaseCompletable.
        releaseCompletable.subscribe();
        // combineLatest emits once both streams have emitted, then on every change of either.
        // replay(1).refCount() shares one upstream among subscribers, gives late subscribers the
        // last state, and drops the upstream when the last subscriber leaves.
        statusStream = Observables.INSTANCE.combineLatest(slotStatusStream(), appStateStream)
                .flatMapSingle(new Function<Pair<LiveRoomPublisherSlotStatusInfo, LiveAppState>,
                        SingleSource<LiveRoomAudioState>>() {
                    @Override
                    public SingleSource<LiveRoomAudioState> apply(
                            Pair<LiveRoomPublisherSlotStatusInfo, LiveAppState> pair) {
                        LiveRoomPublisherSlotStatusInfo slotStatus = pair.getFirst();
                        LiveAppState appState = pair.getSecond();

                        List<LiveRoomPublisherSlotInfo> occupiedSlots = new ArrayList<>();
                        for (LiveRoomPublisherSlotInfo slot : slotStatus.getPublisherSlots()) {
                            if (slot.getParticipant() != null) {
                                occupiedSlots.add(slot);
                            }
                        }

                        // The user's own slot is the first whose participant id equals
                        // enterInfo.myId; if none matches, the user is not publishing.
                        LiveRoomPublisherSlotInfo mySlot = null;
                        for (LiveRoomPublisherSlotInfo slot : slotStatus.getPublisherSlots()) {
                            LiveRoomParticipantInfo participant = slot.getParticipant();
                            if (Objects.equals(LiveRoomPresenter2.this.enterInfo.myId,
                                    participant != null ? participant.getParticipantId() : null)) {
                                mySlot = slot;
                                break;
                            }
                        }

                        boolean isPublisher = mySlot != null;
                        LiveRoomParticipantInfo myParticipant;
                        boolean isHostSpeaker = mySlot != null
                                && (myParticipant = mySlot.getParticipant()) != null
                                && myParticipant.getType() == 2;
                        // Mixing needs the user to publish and at least two occupied slots: the
                        // user plus one other slot gives true, the user alone gives false.
                        boolean isMixAvailable = occupiedSlots.size() >= 2 && isPublisher;

                        AudioRoute routeType = appState.headset.value;
                        StreamType communicationMode = StreamType.MEDIA;
                        // CALL is chosen for a participant of type 2 on any route. Otherwise
                        // Bluetooth needs only that the user publishes, a wired headset keeps
                        // MEDIA, and any other route needs mixing. Example: three occupied slots
                        // including the user give MEDIA on a wired headset and CALL on another
                        // route.
                        if (isHostSpeaker || (AudioRoute.BLUETOOTH == routeType
                                ? isPublisher
                                : AudioRoute.WIRED != routeType && isMixAvailable)) {
                            communicationMode = StreamType.CALL;
                        }
                        // CommunicationModeCallable wraps the chosen mode in a Single, and
                        // AudioStateMapper turns it, with isMixAvailable and the app state, into
                        // the emitted LiveRoomAudioState.
                        return Single.fromCallable(new CommunicationModeCallable<>(communicationMode))
                                .map(new AudioStateMapper<>(isMixAvailable, appState));
                    }
                })
                .doOnNext(NoOpSlotStatusSubscriber.INSTANCE)
                .replay(1)
                .refCount();
        eventSubjectLazy = LazyKt.lazy(EventSubjectFactory.INSTANCE);
        giftEvents = PublishSubject.create();
        entranceEffectEvents = PublishSubject.create();
        announcementEvents = PublishSubject.create();
    }

    public final void publishAnnouncement(LiveRoomAnnouncementBrokerEvent event) {
        announcementEvents.onNext(event);
    }

    public final void publishEntranceEffect(LiveRoomEntranceEffectBrokerEvent event) {
        entranceEffectEvents.onNext(new EntranceEffectQueueInfo(
                event.getEntranceEffectId(),
                event.getUser().getDisplayName(),
                event.getUser().getDecoration().getCompactProfileDecorationUrl(),
                event.getUser().getProfileImageUrl()));
    }

    /**
     * Regular gifts carry no message or duration, so both are passed as null.
     */
    public final void publishGift(LiveRoomGiftPlayBrokerEvent event) {
        giftEvents.onNext(new GiftQueueInfo(
                event.getItemId(),
                event.getGiftId(),
                event.getReceiverParticipantId(),
                event.getSender().getDisplayName(),
                event.getSender().getProfileImageUrl(),
                null,
                null,
                96));
    }

    /**
     * Voice gifts also pass on the sender's message and the play duration in milliseconds.
     */
    public final void publishVoiceGift(LiveRoomVoiceGiftPlayBrokerEvent event) {
        giftEvents.onNext(new GiftQueueInfo(
                event.getItemId(),
                event.getGiftId(),
                event.getReceiverParticipantId(),
                event.getSender().getDisplayName(),
                event.getSender().getProfileImageUrl(),
                event.getMessage(),
                Long.valueOf(event.getDurationInMillis())));
    }

    /**
     * Returns hostPublisher when the id is the local user's, or else the remote session stored
     * under that id, or null if there is none. Each branch reads under the monitor that guards its
     * own field.
     */
    public final MediaPublisherState findPublisher(String participantId) {
        MediaPublisherState publisher;
        if (Objects.equals(participantId, enterInfo.myId)) {
            synchronized (hostLock) {
                publisher = hostPublisher;
            }
        } else {
            synchronized (remotePublishers) {
                publisher = remotePublishers.get(participantId);
            }
        }
        return publisher;
    }

    /**
     * 새로운 라이브 슬롯 상태 정보를 만들면 이 Observable을 구독하는 클래스들에게 변경 사항이 통지됨
     */
    public final Observable<LiveRoomPublisherSlotStatusInfo> slotStatusStream() {
        // hide returns a plain Observable, so callers can only subscribe, and a new subscriber at
        // once receives the current status held by the BehaviorSubject.
        return slotStatusSubject.serialize().hide();
    }

    /**
     * 새로운 슬롯 상태 이벤트가 왔을 때 내부적으로 가지고 있던 상태값과 비교를 한 후 업데이트함. 이 부분 다 진행되면
     * [slotStatusSubject]를 구독한 곳에 변경 통지를 함.
     */
    public final void updateSlotStatus(LiveRoomPublisherSlotStatusInfo newStatus) {
        // Equal versions pass the check below: with an old version of 7, a new status of 6 is
        // dropped and a status of 7 is processed again.
        LiveRoomPublisherSlotStatusInfo oldStatus =
                (LiveRoomPublisherSlotStatusInfo) slotStatusDelegate.getValue(this, delegatedProperties[0]);
        // 이전보다 오래된 상태값은 무시함.
        if (newStatus.getVersion() < oldStatus.getVersion()) {
            return;
        }

        List<String> oldParticipantIds = new ArrayList<>();
        for (LiveRoomPublisherSlotInfo slot : oldStatus.getPublisherSlots()) {
            LiveRoomParticipantInfo participant = slot.getParticipant();
            String participantId;
            if (participant != null) {
                participantId = participant.getParticipantId();
            } else {
                participantId = null;
            }
            if (participantId != null) {
                oldParticipantIds.add(participantId);
            }
        }
        oldStatus.getPublisherSlots().size();

        List<String> newParticipantIds = new ArrayList<>();
        for (LiveRoomPublisherSlotInfo slot : newStatus.getPublisherSlots()) {
            LiveRoomParticipantInfo participant = slot.getParticipant();
            String participantId;
            if (participant != null) {
                participantId = participant.getParticipantId();
            } else {
                participantId = null;
            }
            if (participantId != null) {
                newParticipantIds.add(participantId);
            }
        }
        newStatus.getPublisherSlots().size();

        // 새 상태의 슬롯에 없는 참가자의 퍼블리셔는 연결을 끊는다.
        for (LiveRoomPublisherSlotInfo oldSlot : oldStatus.getPublisherSlots()) {
            LiveRoomParticipantInfo participant = oldSlot.getParticipant();
            if (participant == null) {
                continue;
            }
            String participantId = participant.getParticipantId();
            if (participantId == null) {
                continue;
            }
            // Searches the new slots for the same participant id; empty new slots compare as a
            // null id, and the id checked here is never null, so they never match.
            LiveRoomPublisherSlotInfo found = null;
            for (LiveRoomPublisherSlotInfo newSlot : newStatus.getPublisherSlots()) {
                LiveRoomParticipantInfo newParticipant = newSlot.getParticipant();
                if (Objects.equals(participantId,
                        newParticipant != null ? newParticipant.getParticipantId() : null)) {
                    found = newSlot;
                    break;
                }
            }
            // A participant missing from the new slots loses its publisher. Example: old slots
            // hold A and B and new slots hold A and C, so B is disconnected and A is kept; if B is
            // the user, this is hostPublisher.
            if (found == null) {
                MediaPublisherState publisher = findPublisher(participantId);
                if (publisher != null) {
                    publisher.disconnect();
                }
            }
        }
        // The status is stored and published only after disconnect has been called on the departed
        // publishers.
        slotStatusDelegate.setValue(this, delegatedProperties[0], newStatus);
    }
}
