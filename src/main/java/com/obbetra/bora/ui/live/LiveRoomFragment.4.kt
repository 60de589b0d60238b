package com.obbetra.bora.ui.live

import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import app.main.core.data.analytics.adjust.AdjustEventType
import app.main.core.data.analytics.state.UserStateEvent
import app.main.core.data.analytics.state.UserStateLogger
import app.main.core.data.repository.AnnouncementRepository
import app.main.core.data.repository.EntranceEffectRepository
import app.main.core.data.repository.GiftListSource
import app.main.core.data.repository.ProfileRepository
import app.main.core.databinding.FragmentLiveRoomBinding
import app.main.core.media.MediaBrokerManager
import app.main.core.rx.android.lifecycle.LifecycleEvent
import app.main.core.rx.android.schedulers.AndroidSchedulers
import app.ui.slot.SlotLayout
import app.main.core.ui.common.LoginStateHandler
import app.main.core.ui.common.RoomEvent
import app.main.core.ui.common.RoomEventReceiver
import app.main.core.ui.room.AfkSlotCombiner
import app.main.core.ui.room.AfkUpdateListener
import app.main.core.ui.room.AnnouncementCombiner
import app.main.core.ui.room.AnnouncementOverflowAction
import app.main.core.ui.room.AudioController
import app.main.core.ui.room.AudioStateConsumer
import app.main.core.ui.room.AudioStateErrorConsumer
import app.main.core.ui.room.AudioStateMapper
import app.live.room.EntranceEffectCombiner
import app.main.core.ui.room.EntranceEffectOverflowAction
import app.main.core.ui.room.GiftPlayInfoCombiner
import app.main.core.ui.room.GiftPlayInfoSource
import app.main.core.ui.room.LiveRoomController
import app.main.core.ui.room.LiveRoomSession
import app.main.core.ui.room.LocalPublisher
import app.main.core.ui.room.PublishStreamRequest
import app.main.core.ui.room.PublishStreamResultConsumer
import app.main.core.ui.room.PublisherAfkComplete
import app.main.core.ui.room.PublisherAfkConsumer
import app.main.core.ui.room.PublisherAfkMapper
import app.main.core.ui.room.PublisherDisposeAction
import app.main.core.ui.room.PublisherMediaOptionComplete
import app.main.core.ui.room.PublisherMediaOptionConsumer
import app.main.core.ui.room.PublisherMediaOptionErrorConsumer
import app.main.core.ui.room.PublisherMediaOptionMapper
import app.main.core.ui.room.PublisherMirror
import app.main.core.ui.room.PublisherSlotMapper
import app.main.core.ui.room.RemoteSubscriber
import app.main.core.ui.room.SlotViewUpdater
import app.main.core.ui.room.StatsReportBatchMapper
import app.main.core.ui.room.StatsReportComplete
import app.main.core.ui.room.StatsReportConsumer
import app.main.core.ui.room.StatsReportErrorConsumer
import app.main.core.ui.room.StatsReportFilter
import app.main.core.ui.room.StatsReportMapper
import app.main.core.ui.room.StreamPeer
import app.main.core.ui.room.SubscriberDisposeAction
import app.main.core.ui.room.SubscriberMediaOptionComplete
import app.main.core.ui.room.SubscriberMediaOptionConsumer
import app.main.core.ui.room.SubscriberMediaOptionErrorConsumer
import app.main.core.ui.room.SubscriberMediaOptionListener
import app.main.core.ui.room.SubscriberMediaOptionMapper
import app.main.core.ui.room.SubscriberMediaOptionReset
import app.main.core.ui.room.host.LiveRoomHost
import app.main.core.ui.room.model.AppState
import app.main.core.ui.room.model.AudioState
import app.main.core.ui.room.model.ChatMessage
import app.main.core.ui.room.model.EntranceEffectEvent
import app.main.core.ui.room.model.SystemMessage
import app.main.core.ui.room.model.WelcomeMessage
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.galtedor.bora.api.client.model.LiveRoomAfkUpdateRequest
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import io.reactivex.BackpressureOverflowStrategy
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import j.h.a.d.f.n.t.b
import java.util.HashSet
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber
import unnamed.RoomErrorHandlers

class LiveRoomFragment : BaseInjectFragment(), LiveRoomHost, LiveRoomController, RoomEventReceiver {

    lateinit var binding: FragmentLiveRoomBinding
    var effectPlayer: LiveRoomSession? = null
    lateinit var enterInfo: EnterRoomInfo
    var isRoomReady: Boolean = false
    /**
     * Slot status updates are handled on this two-thread pool rather than the main thread, which
     * is why the publisher and subscriber lookups take locks.
     */
    val scheduler: Scheduler = Schedulers.from(Executors.newFixedThreadPool(2))
    val pendingIds = HashSet<String>()
    val eventSubject: PublishSubject<ChatMessage> = PublishSubject.create()
    val hasLoaded = AtomicBoolean(false)
    val mirror: PublisherMirror by lazy { PublisherMirror() }
    val loginStateHandler: LoginStateHandler by lazy { LoginStateHandler() }

    class RoomError : Throwable()

    companion object

    fun observeRoomState(isReconnect: Boolean) {
        // Throws IllegalArgumentException unless the session was set before this call.
        val room = requireNotNull(effectPlayer)
        Timber.d("roomInfo = ${enterInfo.roomInfo}")
        Timber.d("host = ${slotViewModel.host}")
        Timber.d("guest = ${slotViewModel.guests}")
        // A viewer clears the notification posted for this host; the id is the tag's hashCode, so
        // it must match the id used when posting.
        if (!enterInfo.isHost) {
            val notificationTag = b.x0(slotViewModel.host)
            if (notificationTag != null) {
                activity?.let {
                    (it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .cancel(notificationTag.hashCode())
                }
            }
            // Both view events are sent on every call for a viewer, including reconnects.
            val viewEvent = AdjustEvent(AdjustEventType.LIVE_VIEW_NET.token)
            viewEvent.addCallbackParameter("hakunaId", LoginManager.hakunaId)
            viewEvent.addCallbackParameter("external_id", LoginManager.userId)
            Adjust.trackEvent(viewEvent)
            val uniqueViewEvent = AdjustEvent(AdjustEventType.LIVE_VIEW_UNIQUE.token)
            uniqueViewEvent.addCallbackParameter("hakunaId", LoginManager.hakunaId)
            uniqueViewEvent.addCallbackParameter("external_id", LoginManager.userId)
            Adjust.trackEvent(uniqueViewEvent)
        }

        // Reports the user's away state to the room whenever the app goes to or comes back from the background.
        val afkUpdates = observeAppState()
            .doOnNext { Timber.d("appState = $it") }
            .map { it.inStop || it.inCall }
            .doOnNext { afk ->
                if (LoginManager.loggedIn) {
                    // Foreground and background hooks run only for a logged-in user, before the
                    // away state is reported.
                    if (afk == false) {
                        onAppForeground()
                    } else {
                        onAppBackground()
                    }
                }
            }
            .Y { afk: Boolean -> isReconnect || afk }
            .e0(object : Function<Boolean, Completable> {
                override fun apply(afk: Boolean): Completable {
                    if (afk) {
                        UserStateLogger.log(UserStateEvent.LIVE_USER_STATE_BACKGROUND)
                    } else {
                        UserStateLogger.log(UserStateEvent.LIVE_USER_STATE_FOREGROUND)
                    }
                    // Only the host or a guest reports away state to the server; a plain viewer
                    // just logs it and completes.
                    return if (!enterInfo.isHost && !slotViewModel.isGuest()) {
                        Completable.complete()
                    } else {
                        val update = liveViewModel.liveRoomApi
                            .updateAfk(enterInfo.roomInfo.roomId, LiveRoomAfkUpdateRequest(afk))
                            .p(AfkUpdateListener(this))
                            .ignoreElement()
                        b.U(update, 0, null, null, 5)
                    }
                }
            })
        b.s(afkUpdates, getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)).z(AndroidSchedulers.main())
            .subscribe({ }, { Timber.e(it) })

        // combineLatest emits only after both the slot status and the app state have produced a
        // value, then again on every change of either.
        val slotStatusWithAppState = Observables.combineLatest(room.observeSlotStatusInfo(), observeAppState())
        b.A(slotStatusWithAppState, 0L, 0L, null, 7).R(scheduler)
            .h0(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(object : Consumer<Pair<LiveRoomPublisherSlotStatusInfo, AppState>> {
                override fun accept(pair: Pair<LiveRoomPublisherSlotStatusInfo, AppState>) {
                    val status = pair.first
                    val appState = pair.second
                    val slotModel = slotStateViewModel
                    // A status without a slot numbered 1 throws here; every other slot is treated
                    // as a guest.
                    val hostSlot = status.publisherSlots.first { it.slot == 1 }
                    slotModel.updateHostSlot(hostSlot)
                    val guests = status.publisherSlots.filter { it.slot != 1 }
                    slotModel.guests = guests
                    slotModel.notifyPropertyChanged(90)
                    slotModel.notifyPropertyChanged(92)
                    slotModel.notifyPropertyChanged(101)
                    slotModel.guestSlotUpdates.f(guests)
                    // An unknown layout string throws, which ends this subscription with the error
                    // logged, and later statuses are not handled.
                    val layout = when (status.slotLayout) {
                        "SLOT_LAYOUT_NO_GUEST" -> SlotLayout.NO_GUEST
                        "SLOT_LAYOUT_TWO_GUEST" -> SlotLayout.TWO_GUEST
                        "SLOT_LAYOUT_ONE_GUEST" -> SlotLayout.ONE_GUEST
                        "SLOT_LAYOUT_THREE_GUEST" -> SlotLayout.THREE_GUEST
                        else -> throw IllegalStateException()
                    }
                    slotModel.updateSlotLayout(layout)
                    slotModel.isGuestSlotOpen = status.guestSlotOpen
                    slotModel.notifyPropertyChanged(159)
                    for (slot in status.publisherSlots) {
                        // Slots without a participant get no peer and no view update.
                        val participant = slot.participant ?: continue
                        val peer: StreamPeer
                        if (participant.participantId == enterInfo.myParticipantId) {
                            // Our own audio is on only when the app is not stopped, not in a call
                            // and not muted; the mute flag holds the inverse.
                            val isAudioEnabled = !appState.inStop && !appState.inCall && !liveViewModel.isMuted()
                            AudioController.getInstance().isMuted.set(!isAudioEnabled)
                            // Our camera stays off while the slot is marked away, even if the
                            // camera is on.
                            mirror.mediaTrack.setVideoEnabled(slot.cameraOn && !slot.afk)
                            val afkObservable = observeAppState().map { it.inStop || it.inCall }
                            // One shared upstream for all subscribers; replay(1) hands the latest
                            // slot to late subscribers, and distinctUntilChanged drops repeats.
                            val slotStatus = room.observeSlotStatusInfo().map(PublisherSlotMapper(room))
                                .distinctUntilChanged().replay(1).refCount()
                            var createdPublisher: LocalPublisher? = null
                            // Only the call that finds no publisher creates one and records it in
                            // createdPublisher, so the streams below are wired once per publisher,
                            // not on every slot status update.
                            peer = synchronized(room.publisherLock) {
                                room.publisher ?: LocalPublisher(mirror, room.mediaClient, LoginManager.hakunaId ?: "", slotStatus).also {
                                    room.publisher = it
                                    createdPublisher = it
                                }
                            }
                            val publisher = createdPublisher
                            if (publisher != null) {
                                // ambArray follows whichever signal fires first, so either the
                                // room or this publisher completing tears the publisher's streams
                                // down.
                                val disposeSignal = Completable.ambArray(room.disposeSignal, publisher.disposeSignal)
                                disposeSignal.z(AndroidSchedulers.main()).D(PublisherDisposeAction(room, publisher))
                                val streamIds = b.Z(publisher.streamIdSubject).distinctUntilChanged()
                                val publishRequests = streamIds.f0(PublishStreamRequest(room))
                                val publishResults = b.A(publishRequests, 0L, 0L, null, 7).R(AndroidSchedulers.main())
                                b.T1(publishResults, disposeSignal)
                                    .subscribe(PublishStreamResultConsumer(room), RoomErrorHandlers.streamIdErrorHandler)
                                val afkStates = afkObservable.distinctUntilChanged().d0(PublisherAfkMapper(publisher))
                                    .withLatestFrom(slotStatus, AfkSlotCombiner())
                                    .R(AndroidSchedulers.main())
                                b.T1(afkStates, disposeSignal)
                                    .subscribe(PublisherAfkConsumer(room), RoomErrorHandlers.afkErrorHandler, PublisherAfkComplete.INSTANCE)
                                val audioStates = room.audioStates.map(AudioStateMapper.INSTANCE).distinctUntilChanged()
                                    .R(AndroidSchedulers.main())
                                b.T1(audioStates, disposeSignal)
                                    .subscribe(AudioStateConsumer.INSTANCE, AudioStateErrorConsumer.INSTANCE)
                                val mediaOptions = MediaBrokerManager.mediaOptions.d0(PublisherMediaOptionMapper(publisher))
                                val mediaOptionUpdates = b.A(mediaOptions, 0L, 0L, null, 7).R(AndroidSchedulers.main())
                                // Media option updates end only with the publisher's own dispose
                                // signal, not the room's.
                                b.T1(mediaOptionUpdates, publisher.disposeSignal)
                                    .subscribe(
                                        PublisherMediaOptionConsumer(publisher),
                                        PublisherMediaOptionErrorConsumer.INSTANCE,
                                        PublisherMediaOptionComplete.INSTANCE
                                    )
                            }
                        } else {
                            val participantId = participant.participantId
                            var createdSubscriber: RemoteSubscriber? = null
                            // Subscribers are keyed by participant id under the map's own lock,
                            // and only a newly created subscriber gets its streams wired, so a
                            // repeated status for the same participant reuses the existing one.
                            val subscriber = synchronized(room.subscribers) {
                                room.subscribers[participantId] ?: RemoteSubscriber(participant, room.mediaClient, room.audioStates).also {
                                    room.subscribers[participantId] = it
                                    createdSubscriber = it
                                }
                            }
                            if (createdSubscriber != null) {
                                val disposeSignal = Completable.ambArray(room.disposeSignal, subscriber.disposeSignal)
                                disposeSignal.z(AndroidSchedulers.main())
                                    .D(SubscriberDisposeAction(room, participantId, subscriber))
                                if (subscriber.isStatsEnabled()) {
                                    val reports = subscriber.statsReports.R(AndroidSchedulers.background())
                                        .map(StatsReportMapper(room, subscriber))
                                    val batchedReports = b.Z(reports).o0(300L, TimeUnit.SECONDS)
                                        .m(StatsReportBatchMapper.INSTANCE).C(StatsReportFilter.INSTANCE)
                                        .R(AndroidSchedulers.main())
                                    b.T1(batchedReports, disposeSignal)
                                        .subscribe(StatsReportConsumer(room), StatsReportErrorConsumer.INSTANCE, StatsReportComplete.INSTANCE)
                                }
                                val mediaOptions = MediaBrokerManager.mediaOptions.d0(SubscriberMediaOptionMapper(subscriber))
                                    .A(SubscriberMediaOptionListener(subscriber))
                                    .w(SubscriberMediaOptionReset(subscriber))
                                val mediaOptionUpdates = b.A(mediaOptions, 0L, 0L, null, 7).R(AndroidSchedulers.main())
                                b.T1(mediaOptionUpdates, subscriber.disposeSignal)
                                    .subscribe(
                                        SubscriberMediaOptionConsumer(subscriber),
                                        SubscriberMediaOptionErrorConsumer.INSTANCE,
                                        SubscriberMediaOptionComplete.INSTANCE
                                    )
                            }
                            peer = subscriber
                            peer.setStreamId(slot.streamId)
                            // A remote peer's audio depends only on a phone call, so it keeps
                            // playing while the app is stopped; its video below is turned off
                            // while stopped.
                            val isAudioEnabled = !appState.inCall
                            val track = subscriber.mediaTrack
                            synchronized(track.lock) {
                                // The recorded audio state and the audio track are changed
                                // together under track.lock, and only when the wanted state
                                // differs from the recorded one.
                                if (track.audioEnabledState.s0() != isAudioEnabled) {
                                    track.audioEnabledState.f(isAudioEnabled)
                                    track.getAudioTrack()?.setEnabled(isAudioEnabled)
                                }
                            }
                            subscriber.mediaTrack.setVideoEnabled(!appState.inStop && slot.cameraOn && !slot.afk)
                        }
                        // The slot view is updated on the UI thread, and the update is skipped
                        // when the fragment has no activity.
                        activity?.runOnUiThread(SlotViewUpdater(peer, slot, this, appState))
                    }
                }
            }, { Timber.e(it) })

        room.audioStates.v { previous: AudioState, current: AudioState -> previous == current }
            .R(AndroidSchedulers.main())
            .h0(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe({ audioState: AudioState ->
                val activity = activity
                if (activity != null) {
                    (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = audioState.mode
                    (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn =
                        audioState.isSpeakerphoneOn
                    val manager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // For a Bluetooth output SCO is restarted if already on, so the route is set
                    // up again for the new state; otherwise SCO is stopped if it was on.
                    if (audioState.route.output.isBluetooth) {
                        if (manager.isBluetoothScoOn) {
                            manager.stopBluetoothSco()
                        }
                        manager.startBluetoothSco()
                        manager.isBluetoothScoOn = true
                    } else if (manager.isBluetoothScoOn) {
                        manager.stopBluetoothSco()
                        manager.isBluetoothScoOn = false
                    }
                    activity.volumeControlStream = audioState.volumeControlStream
                    Timber.tag("audio").d(
                        "mode = ${(activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode}, " +
                            "speakerphone = ${(activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn}, " +
                            "stream = ${activity.volumeControlStream}, output = ${audioState.route.output}"
                    )
                }
            }, { Timber.e(it) })

        val readySignal = binding.giftPlayerView.readySubject.hide()
        val giftPlayInfos = Flowable.defer(GiftPlayInfoSource(room, readySignal))
        // Only the latest gift list is kept under backpressure, and each gift play info is paired
        // with whichever list was latest at that moment.
        val gifts = Observable.s(GiftListSource(false)).toFlowable(BackpressureStrategy.LATEST)
        val giftPlayInfosWithGifts = giftPlayInfos.withLatestFrom(gifts, GiftPlayInfoCombiner())
        val giftPlayUpdates = b.V(giftPlayInfosWithGifts, 0, null, null, 5).q(AndroidSchedulers.main())
        b.R1(giftPlayUpdates, getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .c(binding.giftPlayerView.subscriber)

        val entranceEffects = room.entranceEffectBrokerEvents
            .withLatestFrom(EntranceEffectRepository.store.observe(), EntranceEffectCombiner())
            .toFlowable(BackpressureStrategy.BUFFER)
            .onBackpressureBuffer(64L, EntranceEffectOverflowAction.INSTANCE, BackpressureOverflowStrategy.DROP_OLDEST)
        val entranceEffectUpdates = b.V(entranceEffects, 0, null, null, 5).q(AndroidSchedulers.main())
        b.R1(entranceEffectUpdates, getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .c(binding.entranceEffectView.subscriber)

        val announcements = b.Z(
            room.announcementBrokerEventQueue
                .withLatestFrom(AnnouncementRepository.store.observe(), AnnouncementCombiner())
        )
            .toFlowable(BackpressureStrategy.BUFFER)
            .onBackpressureBuffer(64L, AnnouncementOverflowAction.INSTANCE, BackpressureOverflowStrategy.DROP_OLDEST)
        val announcementUpdates = b.V(announcements, 0, null, null, 5).q(AndroidSchedulers.main())
        b.R1(announcementUpdates, getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .c(binding.announcementView.subscriber)

        // The own entrance effect is pushed only on first entry, and only when both an effect id
        // and a cached profile exist.
        if (!isReconnect) {
            val entranceEffectId = enterInfo.entranceEffectId
            val profile = ProfileRepository.getCachedProfile()
            if (entranceEffectId != null && profile != null) {
                val entranceEffect = EntranceEffectEvent(
                    entranceEffectId,
                    profile.displayName,
                    profile.decoration.compactProfileDecorationUrl,
                    profile.profileImageUrl
                )
                room.entranceEffectBrokerEvents.onNext(entranceEffect)
            }
        }

        // The welcome system message is sent on every call, including reconnects.
        eventSubject.onNext(SystemMessage(getString(R.string.system_message_welcome)))
        if (!enterInfo.isHost) {
            val profile = ProfileRepository.getCachedProfile()
            if (profile != null) {
                val displayName = profile.displayName
                if (displayName != null) {
                    val host = b.y0(enterInfo.roomInfo)
                    if (host != null) {
                        val welcomeMessage = enterInfo.roomInfo.welcomeMessage
                        // The host's welcome message needs a cached profile with a display name, a
                        // host, and a welcome message set on the room.
                        if (welcomeMessage != null) {
                            eventSubject.onNext(WelcomeMessage(host, displayName, welcomeMessage))
                        }
                    }
                }
            }
            val userApi = liveViewModel.userApi
            // Throws IllegalArgumentException when the room has no host id.
            val hostId = requireNotNull(b.y0(enterInfo.roomInfo)?.hakunaId)
            // This request is bound to DESTROY rather than DESTROY_VIEW, so it can still update
            // the slot state after the view is gone.
            b.U1(
                userApi.getUserInfo(hostId).observeOn(AndroidSchedulers.main()),
                getLifecycleSignal(LifecycleEvent.DESTROY)
            ).subscribe({ info -> slotStateViewModel.updateFollowing(info.following) }, { Timber.e(it) })
        }

        // Reading the lazy property creates the handler here, before login changes are observed.
        loginStateHandler
        // Each login state change sends LoginChanged(false) to the room until the fragment is
        // destroyed.
        LoginManager.observeLoginStateChangeSignal().R(AndroidSchedulers.main())
            .h0(getLifecycleSignal(LifecycleEvent.DESTROY))
            .subscribe({ dispatchEvent(RoomEvent.LoginChanged(false)) }, { Timber.e(it) })
    }
}
