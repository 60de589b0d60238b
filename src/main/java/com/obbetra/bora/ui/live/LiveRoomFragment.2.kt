package com.obbetra.bora.ui.live

import androidx.fragment.app.viewModels
import app.device.JsonMapperHolder
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.feature.streams.GiftProductCache
import app.dialog.Dialogs
import app.live.room.AnswerLogConsumer
import app.live.room.BaseVideoController
import app.live.room.CleanupAction
import app.live.room.ConnectedStateFilter
import app.live.room.ConnectedStateMapper
import app.bora.core.live.room.ErrorLogConsumer
import app.live.room.GuestInvitationCleaner
import app.live.room.GuestInvitationErrorHandler
import app.live.room.GuestInvitationResponder
import app.bora.core.live.room.GuestRequestSuccessConsumer
import app.live.room.IndicatorUpdater
import app.bora.core.live.room.InvitationCanceledMapper
import app.bora.core.live.room.InvitationStatusViewModel
import app.live.room.JoinGuestErrorConsumer
import app.live.room.LiveRoomRepository
import app.bora.core.live.room.LiveRoomSession
import app.live.room.LiveRoomToggleUpdater
import app.live.room.NoopAction
import app.bora.core.live.room.PublisherViewHost
import app.bora.core.live.room.PublishingStateSwitcher
import app.live.room.ResetFlagAction
import app.live.room.RoomFlagSetter
import app.live.room.SlotIndexMapper
import app.bora.core.live.room.VolumeLevelMapper
import app.bora.core.live.room.chat.LiveChatListener
import app.live.event.message.GiftSentInfo
import app.live.event.message.GuestInvitationViewModel
import app.live.event.message.InvitationIdPredicate
import app.bora.core.live.room.model.LiveViewModel
import app.live.event.message.MediaPublisherState
import app.ui.common.RoomCreator
import app.bora.core.rx.android.lifecycle.LifecycleEvent
import app.bora.core.rx.android.schedulers.AndroidSchedulers
import com.galtedor.bora.api.client.model.LiveRoomAbuseWarningBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGiftSentBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationAcceptedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationCanceledBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationCanceledByDismissalBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationCanceledBySettingsChangeBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationRejectedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationRequestedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGuestPromotionRequest
import com.galtedor.bora.api.client.model.LiveRoomVoiceGiftSentBrokerEvent
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Observables
import j.h.a.d.f.n.t.b
import timber.log.Timber
import unnamed.AnalyticsRunnable
import unnamed.ErrorLoggers

class LiveRoomFragment : BaseInjectFragment(),
    LiveChatListener,
    LiveRoomRepository,
    RoomCreator {

  private val guestInvitationViewModel: GuestInvitationViewModel by viewModels()
  private val invitationStatusViewModel: InvitationStatusViewModel by viewModels()
  private val liveViewModel: LiveViewModel by viewModels()

  private var room: LiveRoomSession? = null
  private lateinit var enterInfo: EnterRoomInfo

  private val pendingIds = HashSet<String>()

  /**
   * Dispatches on the "type" field. A message without that field throws, and a payload that maps
   * to null fails checkNotNull with IllegalStateException. Unknown types are ignored.
   */
  private fun handleBrokerEvent(json: String) {
    Timber.tag("channel")
    val mapper = JsonMapperHolder.mapper
    val node = mapper.readTree(json)
    val type = node["type"].textValue()

    // Only the two gift branches yield a value. Every other branch returns early, so only gifts
    // reach the ticker below.
    val info = when (type) {
      "LiveRoomGuestInvitationCanceledBrokerEventV1" -> {
        val event = checkNotNull(mapper.treeToValue(node, LiveRoomGuestInvitationCanceledBrokerEvent::class.java))
        guestInvitationViewModel.invitationCanceledByHost.onNext(event.invitationId)
        return
      }
      "LiveRoomGuestInvitationRejectedBrokerEventV1" -> {
        val event = checkNotNull(mapper.treeToValue(node, LiveRoomGuestInvitationRejectedBrokerEvent::class.java))
        activity?.let { b.M1(it, R.string.invite_declined_by_user, 0, 2) }
        invitationStatusViewModel.updateInvitationStatus(event.invitationStatus)
        return
      }
      "LiveRoomGuestInvitationCanceledByDismissalBrokerEvent" -> {
        val event = checkNotNull(mapper.treeToValue(node, LiveRoomGuestInvitationCanceledByDismissalBrokerEvent::class.java))
        invitationStatusViewModel.updateInvitationStatus(event.invitationStatus)
        return
      }
      "LiveRoomVoiceGiftSentBrokerEvent" -> {
        val event = checkNotNull(mapper.treeToValue(node, LiveRoomVoiceGiftSentBrokerEvent::class.java))
        GiftSentInfo(event)
      }
      "LiveRoomAbuseWarningBrokerEvent" -> {
        val event = checkNotNull(mapper.treeToValue(node, LiveRoomAbuseWarningBrokerEvent::class.java))
        activity?.run {
          EventLogger.log(AnalyticsEvent.LIVE_USER_WARNING_APPEAR)
          // A null warnType throws. Any value not listed falls back to the unspecified message.
          val message = when (event.warnType!!) {
            "INSULT" -> getString(R.string.warn_reason_message_to_user_insult)
            "VIOLENCE" -> getString(R.string.warn_reason_message_to_user_violence)
            "SEXUAL" -> getString(R.string.warn_reason_message_to_user_sexual)
            "AWAY_FROM_KEYBOARD" -> getString(R.string.warn_reason_message_to_user_afk)
            "PRIVACY" -> getString(R.string.warn_reason_message_to_user_privacy)
            "IMPROPER_CHAT" -> getString(R.string.warn_reason_message_to_user_improper)
            "UNDER_AGE" -> getString(R.string.warn_reason_message_to_user_under_age)
            else -> getString(R.string.warn_reason_message_to_user_unspecified)
          }

          // The alert cannot be dismissed by the user, and it is dropped when the view is
          // destroyed. Errors are only logged.
          b.s(Dialogs.showAlertDefault(this, message, cancelable = false),
              this@LiveRoomFragment.getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
              .subscribe(NoopAction, ErrorLogConsumer)
        }
        return
      }
      "LiveRoomGuestInvitationCanceledBySettingsChangeBrokerEvent" -> {
        val event = checkNotNull(mapper.treeToValue(node, LiveRoomGuestInvitationCanceledBySettingsChangeBrokerEvent::class.java))
        invitationStatusViewModel.updateInvitationStatus(event.invitationStatus)
        return
      }
      "LiveRoomGuestInvitationRequestedBrokerEventV1" -> {
        val event = checkNotNull(mapper.treeToValue(node, LiveRoomGuestInvitationRequestedBrokerEvent::class.java))

        // If user is already host, ignore
        if (enterInfo.isHost) {
          return
        }

        // If user is not currently in the requested room, ignore
        if (event.roomId != enterInfo.roomInfo.roomId) {
          return
        }

        // Without an activity, nothing is stored, so the view model keeps the previous invitation.
        val context = activity ?: return
        val invitationId = event.invitation.invitationId
        // This must be stored before the cancel filter is built, because the predicate reads the
        // view model together with this invitation id.
        guestInvitationViewModel.invitation = event.invitation
        val canceledByHost = guestInvitationViewModel.invitationCanceledByHost
            .filter(InvitationIdPredicate(guestInvitationViewModel, invitationId))
            .flatMap(InvitationCanceledMapper)
        val answer = Dialogs.confirm(
            context,
            context.getString(R.string.guest_invitation_description_dialog_message),
            null,
            false,
            context.getString(R.string.button_yes),
            context.getString(R.string.button_no)
        )
            .flatMap(GuestInvitationResponder(invitationId, this, event))
            .doFinally(GuestInvitationCleaner(this, event))
            .observeOn(AndroidSchedulers.main())
        // The dialog is dropped when the view is destroyed or the host cancels the invitation
        b.U1(answer, Observable.ambArray(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW), canceledByHost))
            .subscribe(AnswerLogConsumer, GuestInvitationErrorHandler(this, event))
        return
      }
      "LiveRoomGiftSentBrokerEvent" -> {
        val event = checkNotNull(mapper.treeToValue(node, LiveRoomGiftSentBrokerEvent::class.java))
        GiftSentInfo(event)
      }
      "LiveRoomGuestInvitationAcceptedBrokerEvent" -> {
        val event = checkNotNull(mapper.treeToValue(node, LiveRoomGuestInvitationAcceptedBrokerEvent::class.java))
        invitationStatusViewModel.updateInvitationStatus(event.invitationStatus)
        return
      }
      else -> return
    }

    // An unknown item only triggers a cache load. The ticker is still shown right away and does
    // not wait for the load.
    if (GiftProductCache.get(info.itemId) == null) {
      GiftProductCache.loader.load()
    }
    showGiftTicker(info)
  }

  private fun isRoomActive(): Boolean {
    return liveRoomViewModel.isActive()
  }

  // GUEST

  private fun bindMediaPublisher(publisher: MediaPublisherState) {
    val participantId = publisher.participantId
    // Each participant is bound once, because repeat calls return here.
    if (pendingIds.contains(participantId)) {
      return
    }
    val host = findParentInterface(PublisherViewHost::class.java) ?: return
    // The id is recorded only after a host is found, so a call that lacked a host can bind the
    // participant later.
    pendingIds += participantId
    publisher.disconnectSignal
        .observeOn(AndroidSchedulers.main())
        .subscribe(AnalyticsRunnable(0, this, participantId))

    // An existing renderer is reused. A new one is registered under the participant id so later
    // lookups find it.
    var renderer = findRenderer(publisher)
    if (renderer == null) {
      renderer = host.createRenderer()
      host.putRenderer(publisher.participantId, renderer)
    }

    if (publisher.isAudioEnabled && !enterInfo.isHost) {
      renderer.obtainOverlay()
    }

    val layer = renderer.obtainOverlay()
    (publisher as BaseVideoController).videoTrack.attach(layer)
    publisher.disconnectSignal
        .observeOn(AndroidSchedulers.main())
        .subscribe(CleanupAction(host, renderer, this, publisher, participantId))

    val currentRoom = requireNotNull(room)
    val slotObservable = currentRoom.observeSlotStatusInfo()
        .map(SlotIndexMapper(participantId))
    // The slot index is shared by the toggle and volume streams. replay(1) gives a late subscriber
    // the latest index, and refCount drops the upstream once both unsubscribe.
    val publisherSlotObservable = b.Z(slotObservable)
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    // A publisher that is already publishing counts as connected at once. Otherwise the value
    // follows its connection status.
    val connected = if (publisher.isPublishing) {
      Observable.just(true)
    } else {
      publisher.connectionStatusSubject
          .distinctUntilChanged()
          .map(ConnectedStateMapper)
          .switchMap(PublishingStateSwitcher(this, publisher))
    }

    // combineLatest waits for both a connection value and a slot index. The subscription ends on
    // disconnectSignal.
    b.T1(Observables.combineLatest(connected, publisherSlotObservable)
        .observeOn(AndroidSchedulers.main()), publisher.disconnectSignal)
        .subscribe(LiveRoomToggleUpdater(this), ErrorLoggers.SLOT_STATUS)

    // This is logged once per bind, and only for an audio publisher that is not yet publishing.
    // The stream completes on the first connected state.
    if (publisher.isAudioEnabled && !publisher.isPublishing) {
      val audioConnected = publisher.connectionStatusSubject
          .distinctUntilChanged()
          .filter(ConnectedStateFilter)
          .take(1L)
          .ignoreElements()
          .observeOn(AndroidSchedulers.main())
      b.r(audioConnected, publisher.disconnectSignal)
          .subscribe(AnalyticsRunnable(1, this, currentRoom), ErrorLoggers.AUDIO_CONNECTED)

      if (publisher.isVideoEnabled) {
        // Returning here also skips the volume indicator binding below.
        val slotRenderer = findRenderer(publisher) ?: return
        val videoFrameReceived = slotRenderer.obtainOverlay()
            .frameReceived
            .take(1L)
            .ignoreElements()
            .observeOn(AndroidSchedulers.main())
        b.r(videoFrameReceived, publisher.disconnectSignal)
            .subscribe(AnalyticsRunnable(2, this, currentRoom), ErrorLoggers.VIDEO_FRAME)
      }
    }

    val volume = publisher.observeVolume()
        .map(VolumeLevelMapper)
        .distinctUntilChanged()
    // With LATEST, only the newest slot index is kept when the volume consumer falls behind.
    val publisherSlotFlowable = publisherSlotObservable.toFlowable(BackpressureStrategy.LATEST)
    b.Q1(Flowables.combineLatest(volume, publisherSlotFlowable)
        .observeOn(AndroidSchedulers.main()), publisher.disconnectSignal)
        .subscribe(IndicatorUpdater(this, publisher), ErrorLoggers.VOLUME)
  }

  private fun requestGuestPromotion(slot: Int) {
    val context = activity ?: return
    val roomId = enterInfo.roomInfo.roomId
    // The flag is set on subscribe and reset in doFinally, so taps made while a request is in
    // flight are ignored.
    if (!liveViewModel.isRequestingGuest) {
      val request = LiveRoomGuestPromotionRequest(slot)
      // Whichever source signals first wins and the other is disposed. The progress dialog cannot
      // be cancelled by the user.
      val guestRequest = Single.ambArray(
          liveViewModel.liveRoomApi.requestLiveRoomGuest(roomId, request),
          Dialogs.progress(context, cancelable = false).firstOrError()
      )
      // The request is dropped when the view is destroyed. The flag is still reset through
      // doFinally.
      b.U1(guestRequest
          .doOnSubscribe(RoomFlagSetter(this))
          .doFinally(ResetFlagAction(this))
          .observeOn(AndroidSchedulers.main()),
          getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
          .subscribe(GuestRequestSuccessConsumer(this), JoinGuestErrorConsumer(this, context))
    }
  }

  class LiveRoomError : Throwable()

  companion object
}
