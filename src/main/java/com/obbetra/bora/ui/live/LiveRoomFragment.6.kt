package com.obbetra.bora.ui.live

import android.os.SystemClock
import android.text.TextUtils
import app.device.JsonMapperHolder
import app.core.common.base.analytics.tracking.TrackingCode
import app.core.common.base.analytics.firebase.EventLogger
import app.common.analytics.firebase.FirebaseEvent
import app.analytics.live.LiveGuestEnd
import app.analytics.live.LiveGuestStart
import app.analytics.live.PlayItemCreate
import app.feature.streams.AnnouncementStreams
import app.feature.streams.GiftProductCache
import app.feature.streams.ProfileCache
import app.data.RemoteFlags
import app.ui.binding.LiveRoomBinding2
import app.rx.lifecycle.fragment.FragmentLifecycleEvent
import app.ui.live.LiveEffectPlayer
import app.live.room.LiveRoomRepository
import app.ui.live.chat.LiveChatAdapterListener
import app.live.event.message.ChatItem
import app.live.event.message.ChatMessageInfo
import app.live.event.message.GiftSentInfo
import app.ui.live.message.InteractionMessage
import app.live.event.message.PlayItemMessageInfo
import app.ui.live.message.SystemMessage
import app.ui.common.EntryOutcome
import app.ui.common.RoomCreator
import app.util.extensions.participantHakunaId
import app.util.extensions.slotAt
import app.util.extensions.takeUntilSignal
import app.util.extensions.toast
import app.util.extensions.toastText
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.galtedor.bora.api.client.model.LiveBoostConsumedBrokerEvent
import com.galtedor.bora.api.client.model.LiveBoostStatusChangedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomAnnouncementBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomDiceChanged
import com.galtedor.bora.api.client.model.LiveRoomDicePlayed
import com.galtedor.bora.api.client.model.LiveRoomEntranceEffectBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGiftPlayBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGiftSentBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGuestChangedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomHostFollowBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomHostRankingChangedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomHostTopFanChangedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomManagerChangedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomMessageSentBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomParticipantsChangedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomPollClosed
import com.galtedor.bora.api.client.model.LiveRoomPollCreated
import com.galtedor.bora.api.client.model.LiveRoomPollDeleted
import com.galtedor.bora.api.client.model.LiveRoomPollParticipated
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusChangedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomRankingChangedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomRouletteChanged
import com.galtedor.bora.api.client.model.LiveRoomRoulettePlayed
import com.galtedor.bora.api.client.model.LiveRoomSpecificChanged
import com.galtedor.bora.api.client.model.LiveRoomStarSentBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomTopParticipantsChangedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomVoiceGiftPlayBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomVoiceGiftSentBrokerEvent
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.common.analysis.firebase.parameters.Count
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter
import com.obbetra.bora.common.analysis.firebase.parameters.LongPrice
import com.obbetra.bora.common.analysis.firebase.parameters.Milliseconds
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class LiveRoomFragment : BaseInjectFragment(),
    LiveChatAdapterListener,
    LiveRoomRepository,
    RoomCreator {

    lateinit var binding: LiveRoomBinding2

    var effectPlayer: LiveEffectPlayer? = null

    lateinit var enterInfo: EnterRoomInfo

    /**
     * This holds the elapsedRealtime in milliseconds of this user's last guest join. A value of 0
     * means no join has been recorded.
     */
    var lastActionTime = 0L

    /**
     * Chat items for the room. A PublishSubject delivers only items emitted after subscription.
     */
    val eventSubject: PublishSubject<ChatItem> = PublishSubject.create()

    class LiveRoomError : Throwable()

    companion object

    /**
     * 서버에서 전달받은 브로커 이벤트를 처리합니다.
     *
     * @param message 브로커 이벤트 JSON 문자열
     */
    @Suppress("UnnecessaryVariable")
    fun dispatchBrokerEvent(message: String) {
        w3.a.a.c.l("channel")
        val mapper = JsonMapperHolder.mapper
        val tree = mapper.readTree(message)
        // The message must carry a textual "type" field: if it is missing, get returns null and
        // this call throws. Types not listed below fall through and are ignored.
        when (tree.get("type").textValue()) {
            "LiveRoomMessageSentBrokerEvent" -> {
                // Each branch converts the same tree into its own event class, and checkNotNull
                // turns a null result into an IllegalStateException.
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomMessageSentBrokerEvent::class.java))
                val hakunaIds = liveRoomViewModel.hostTopFanHakunaIds
                val senderHakunaId = event.senderSimpleUserInfo.hakunaId
                // 1: 호스트, 2: 게스트 슬롯 참가자, 3: 그 외 참가자
                val senderType = when {
                    // The host is checked first, so a host who also appears in a publisher slot
                    // counts as type 1.
                    senderHakunaId == liveRoomSlots.hostSlot.participantHakunaId() -> 1
                    liveRoomSlots.publisherSlots.any { senderHakunaId == it.participantHakunaId() } -> 2
                    else -> 3
                }
                val chatMessageInfo = ChatMessageInfo(
                    id = event.id,
                    sender = event.sender,
                    senderType = senderType,
                    isManager = managerIdStore.managerIds.contains(event.sender),
                    hostFanIndex = hakunaIds.indexOf(event.senderSimpleUserInfo.hakunaId),
                    senderSimpleUserInfo = event.senderSimpleUserInfo,
                    message = event.message,
                    sentAt = event.sentAt
                )
                eventSubject.onNext(chatMessageInfo)
            }
            "LiveRoomGiftPlayBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomGiftPlayBrokerEvent::class.java))
                effectPlayer?.publishGift(event)
            }
            "LiveRoomVoiceGiftPlayBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomVoiceGiftPlayBrokerEvent::class.java))
                effectPlayer?.publishVoiceGift(event)
            }
            "LiveRoomVoiceGiftCreationFailedBrokerEvent" -> {
                ProfileCache.refresh()
                activity?.toast(R.string.error_send_gift_voice_creation)
            }
            "LiveRoomGiftSentBrokerEvent", "LiveRoomVoiceGiftSentBrokerEvent" -> {
                // Both gift event types share this branch, so the type is read again to pick the
                // class.
                val giftSentInfo = if (tree.get("type").textValue() == "LiveRoomGiftSentBrokerEvent") {
                    val giftEvent = checkNotNull(mapper.treeToValue(tree, LiveRoomGiftSentBrokerEvent::class.java))
                    GiftSentInfo(giftEvent)
                } else {
                    val voiceGiftEvent =
                        checkNotNull(mapper.treeToValue(tree, LiveRoomVoiceGiftSentBrokerEvent::class.java))
                    GiftSentInfo(voiceGiftEvent)
                }
                val product = GiftProductCache.getGiftProduct(giftSentInfo.itemId)
                // An unknown item id clears the product cache so later lookups reload it.
                // handleGiftSent runs whether or not the product was found.
                if (product == null) {
                    GiftProductCache.clearCache()
                }
                handleGiftSent(giftSentInfo)
            }
            "LiveRoomDicePlayed" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomDicePlayed::class.java))
                diceViewModel.onDicePlayed(event)
                val host = event.host
                ProfileCache.update(host)
                liveRoomSlots.updateParticipantStars(host)
                val messageInfo = PlayItemMessageInfo(
                    labelType = PlayItemMessageInfo.LabelType.PLAYER_NAME,
                    iconImageUrl = diceViewModel.playItemInfo?.smallIconImageUrl ?: "",
                    playerSimpleUserInfo = event.player,
                    playerParticipantId = event.participantId,
                    hostFanIndex = liveRoomViewModel.hostTopFanHakunaIds.indexOf(event.player.hakunaId),
                    message = requireContext().getString(R.string.dice_message_start)
                )
                eventSubject.onNext(messageInfo)
            }
            "LiveRoomDiceChanged" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomDiceChanged::class.java))
                // Dice, roulette and poll are mutually exclusive. Setting one clears the other
                // two.
                diceViewModel.dice = event.dice
                rouletteViewModel.roulette = null

                pollViewModel.poll = null

                // Creation is logged only by the host and only for the CREATED status. A null dice
                // skips logging.
                if (isRoomHost() && event.status == "CREATED") {

                    event.dice?.also { dice ->

                        val eventParams = arrayOf<EventParameter?>(
                            Count(dice.quantity.toLong()),
                            RoomId(enterInfo.roomInfo.roomId),
                            dice.playFee?.toLong()?.let { LongPrice(it) }
                        )

                        // A null playFee leaves a null entry in the parameter array, which is
                        // typed to allow it.
                        EventLogger.logEventWithParams(
                            FirebaseEvent.HOST_DICE_CREATE,
                            *eventParams
                        )

                        PlayItemCreate(enterInfo, "DICE", dice.playFee).track()
                    }
                }
            }
            "LiveRoomRouletteChanged" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomRouletteChanged::class.java))
                rouletteViewModel.roulette = event.roulette

                diceViewModel.dice = null
                pollViewModel.poll = null

                if (isRoomHost() && event.status == "CREATED") {

                    event.roulette?.also { roulette ->

                        val eventParams = arrayOf<EventParameter?>(
                            Count(roulette.rouletteOptions.size.toLong()),
                            RoomId(enterInfo.roomInfo.roomId),
                            roulette.playFee?.toLong()?.let { LongPrice(it) }
                        )

                        EventLogger.logEventWithParams(
                            FirebaseEvent.HOST_ROULETTE_CREATE,
                            *eventParams
                        )

                        PlayItemCreate(enterInfo, "ROULETTE", roulette.playFee).track()
                    }
                }
            }
            "LiveRoomRoulettePlayed" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomRoulettePlayed::class.java))
                rouletteViewModel.onRoulettePlayed(event)
                val host = event.host
                ProfileCache.update(host)
                liveRoomSlots.updateParticipantStars(host)
                val messageInfo = PlayItemMessageInfo(
                    labelType = PlayItemMessageInfo.LabelType.PLAYER_NAME,
                    iconImageUrl = rouletteViewModel.playItemInfo?.smallIconImageUrl ?: "",
                    playerSimpleUserInfo = event.player,
                    playerParticipantId = event.participantId,
                    hostFanIndex = liveRoomViewModel.hostTopFanHakunaIds.indexOf(event.player.hakunaId),
                    message = requireContext().getString(R.string.roulette_message_start)
                )
                eventSubject.onNext(messageInfo)
            }
            "LiveRoomPollCreated" -> {
                rouletteViewModel.roulette = null

                diceViewModel.dice = null
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomPollCreated::class.java))
                pollViewModel.poll = event.poll
                // A new poll clears any previous vote and opens expanded.
                pollViewModel.voteOptionId = null
                pollViewModel.pollExpanded = true

                if (isRoomHost()) {
                    val eventParams = arrayOf<EventParameter?>(
                        Count(event.poll.optionList.size.toLong()),
                        RoomId(enterInfo.roomInfo.roomId),
                        event.poll.playFee?.toLong()?.let { LongPrice(it) }
                    )

                    EventLogger.logEventWithParams(
                        FirebaseEvent.HOST_POLL_CREATE,
                        *eventParams
                    )

                    PlayItemCreate(enterInfo, "POLL", event.poll.playFee).track()
                }

                val messageInfo = PlayItemMessageInfo(
                    labelType = PlayItemMessageInfo.LabelType.PLAYER_NAME,
                    iconImageUrl = pollViewModel.playItemInfo?.smallIconImageUrl ?: "",
                    playerSimpleUserInfo = event.host,
                    playerParticipantId = event.host.hakunaId,
                    hostFanIndex = liveRoomViewModel.hostTopFanHakunaIds.indexOf(event.host.hakunaId),
                    message = requireContext().getString(R.string.poll_created)
                )
                eventSubject.onNext(messageInfo)
            }
            "LiveRoomPollParticipated" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomPollParticipated::class.java))
                pollViewModel.onPollParticipated(event)

                val host = event.host
                ProfileCache.update(host)
                liveRoomSlots.updateParticipantStars(host)
            }
            "LiveRoomPollClosed" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomPollClosed::class.java))
                pollViewModel.poll = event.poll
                // The closed poll stays expanded only if someone voted.
                pollViewModel.pollExpanded = event.poll.totalParticipantCount != 0

                // Despite its name, this starts as the icon URL. It is later reassigned to result
                // text, while the copies keep the icon set on messageInfo.
                var message = pollViewModel.playItemInfo?.smallIconImageUrl ?: ""
                var messageInfo = PlayItemMessageInfo(
                    labelType = PlayItemMessageInfo.LabelType.PLAYER_NAME,
                    iconImageUrl = message,
                    playerSimpleUserInfo = event.host,
                    playerParticipantId = event.host.hakunaId,
                    hostFanIndex = liveRoomViewModel.hostTopFanHakunaIds.indexOf(event.host.hakunaId),
                    message = requireContext().getString(R.string.poll_closed)
                )
                eventSubject.onNext(messageInfo)

                // The result view and result messages appear only when at least one participant
                // voted.
                if (event.poll.totalParticipantCount != 0) {

                    binding.pollResultView.show()
                    // 참여 수가 많은 순으로 정렬해 1위 항목과 동률 항목을 알립니다.
                    val sortedOptions = event.poll.optionList
                        .sortedByDescending { it.participatedCount }
                    // This runs only when totalParticipantCount is not 0. It assumes optionList is
                    // non-empty, because first() throws NoSuchElementException on an empty list.
                    val winner = sortedOptions.first()
                    val runnerUp = sortedOptions.drop(1)

                    messageInfo = PlayItemMessageInfo(
                        labelType = PlayItemMessageInfo.LabelType.TEMPLATE,
                        iconImageUrl = message,
                        playerSimpleUserInfo = event.host,
                        playerParticipantId = event.host.hakunaId,
                        hostFanIndex = liveRoomViewModel.hostTopFanHakunaIds.indexOf(event.host.hakunaId),
                        message = getString(R.string.poll_result_winner, winner.option),
                        templateResId = R.string.poll_result,
                        false
                    )
                    eventSubject.onNext(messageInfo)

                    // Options tied with the winner each get their own result message. For counts
                    // [5, 5, 2], one extra message is sent for the second 5. sortedByDescending is
                    // stable, so tied options keep their optionList order.
                    runnerUp
                        .filter { op -> op.participatedCount == winner.participatedCount }
                        .forEach { op ->
                            message = getString(R.string.poll_result_winner, op.option)
                            // The copy keeps the TEMPLATE label, the icon and the host from the
                            // winner message. Only the text changes.
                            eventSubject.onNext(messageInfo.copy(message = message))
                        }
                }
            }
            "LiveRoomPollDeleted" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomPollDeleted::class.java))
                pollViewModel.onPollDeleted(event)
            }
            "LiveRoomSpecificChanged" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomSpecificChanged::class.java))
                liveRoomViewModel.updateLiveRoom(event.liveRoomSpecific)
            }
            "LiveRoomParticipantsChangedBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomParticipantsChangedBrokerEvent::class.java))
                // Exit is requested here, but the rest of this branch still runs, so enterInfo and
                // the binding are still updated.
                if (event.leavers?.any { it.participantId == enterInfo.myId } == true) {
                    exitRoom(EntryOutcome.Flagged(false))
                }
                with(enterInfo) {
                    // enterInfo is replaced by a copy instead of being mutated. The binding and
                    // the field are given the same object so they stay in sync.
                    val updatedRoomInfo = roomInfo.copy(total = event.total)

                    val updatedInfo = copy(roomInfo = updatedRoomInfo)
                    binding.roomInfo = updatedInfo
                    enterInfo = updatedInfo
                }

                val hakunaIds = liveRoomViewModel.hostTopFanHakunaIds

                if (event.showEntranceMessage) {
                    event.comers?.forEach {
                        eventSubject.onNext(
                            SystemMessage.fromParticipant(R.string.system_message_user_enterance, hakunaIds, it)
                        )
                    }
                }
                // firstOrNull makes the toast and exit happen at most once, even if this user is
                // listed more than once.
                event.dismissals
                    ?.firstOrNull { enterInfo.myId == it.participantId }
                    ?.also {
                        showBannedToast()
                        exitRoom(EntryOutcome.Dismissed)
                    }

                // Dismissal messages are sent only when an issuer is present. "AGENT" dismissals
                // use a template that names only the dismissed participant.
                event.dismissalIssuer?.also { issuer ->
                    event.dismissals?.forEach {
                        val message =
                            if (event.dismissedBy == "AGENT") {
                                SystemMessage.fromParticipant(R.string.system_message_dismissed_by_agent, hakunaIds, it)
                            } else {
                                InteractionMessage.createFromParticipants(
                                    R.string.system_message_dismissed, hakunaIds, issuer, it
                                )
                            }

                        eventSubject.onNext(message)
                    }
                }
            }
            "LiveRoomEndedBrokerEvent" -> {
                // With no activity attached, neither the toast nor the exit happens. The host is
                // not shown the finished toast.
                activity?.also {
                    if (!enterInfo.isHost) {
                        it.toast(R.string.finished_live)
                    }
                    exitRoom(EntryOutcome.Rejected)
                }
            }
            "LiveRoomHostFollowBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomHostFollowBrokerEvent::class.java))
                val hakunaIds = liveRoomViewModel.hostTopFanHakunaIds
                if (event.showMessage) {
                    val message = InteractionMessage.createFromUsers(
                        R.string.system_message_follow_host,
                        hakunaIds,
                        event.follower,
                        event.host,
                        event.followerParticipantId ?: "",
                        event.hostParticipantId
                    )
                    eventSubject.onNext(message)
                }
            }

            // 게스트 입장 및 퇴장 변화가 생긴 경우
            "LiveRoomGuestChangedBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomGuestChangedBrokerEvent::class.java))
                // This is computed before the loop below, which resets lastActionTime when this
                // user enters. The demotion durations therefore measure from the previous join.
                // For example, a join at 10_000 ms and this event at 70_000 ms gives 60_000. The
                // value is 0 when no join was recorded.
                val time = if (lastActionTime > 0L) SystemClock.elapsedRealtime() - lastActionTime else 0L
                val milliseconds = Milliseconds(time)
                // A guest listed in both the invite and open lists is handled once. The first
                // occurrence, from the invite list, is kept.
                event.enteredByInviteGuests
                    .plus(event.enteredByOpenGuests)
                    .distinctBy { it.participantId }
                    .forEach {
                        if (it.participantId == enterInfo.myId) {
                            EventLogger.logEventWithParams(
                                FirebaseEvent.LIVE_GUEST_SUCCESS,
                                RoomId(enterInfo.roomInfo.roomId)
                            )

                            val netEvent = AdjustEvent(TrackingCode.GUEST_JOIN_NET.token)
                            netEvent.addCallbackParameter("hakunaId", LoginManager.hakunaId)
                            netEvent.addPartnerParameter("external_id", LoginManager.hakunaId)
                            Adjust.trackEvent(netEvent)

                            val uniqueEvent = AdjustEvent(TrackingCode.GUEST_JOIN_UNIQUE.token)
                            uniqueEvent.addCallbackParameter("hakunaId", LoginManager.hakunaId)
                            uniqueEvent.addPartnerParameter("external_id", LoginManager.hakunaId)
                            Adjust.trackEvent(uniqueEvent)

                            LiveGuestStart(enterInfo).track()

                            // elapsedRealtime is monotonic, so wall-clock changes do not distort
                            // the guest duration.
                            lastActionTime = SystemClock.elapsedRealtime()
                            hideKeyboard()
                        }
                        updatePositionToGuest(it)
                    }
                // The demotion check and the self-leave check are independent, so both run when
                // this user appears in both lists.
                if (event.leftByDismissalGuests.any { it.participantId == enterInfo.myId }) {
                    binding.cameraToggleButton.isChecked = false

                    EventLogger.logEventWithParams(
                        FirebaseEvent.LIVE_GUEST_DEMOTED_HOST,
                        RoomId(enterInfo.roomInfo.roomId),
                        milliseconds
                    )

                    LiveGuestEnd(enterInfo, milliseconds.value).track()

                    activity?.toast(R.string.demotion_toast_message)
                }
                if (event.leftBySelfGuests.any { it.participantId == enterInfo.myId }) {
                    binding.cameraToggleButton.isChecked = false

                    EventLogger.logEventWithParams(
                        FirebaseEvent.LIVE_GUEST_DEMOTED_SELF,
                        RoomId(enterInfo.roomInfo.roomId),
                        milliseconds
                    )

                    LiveGuestEnd(
                        enterInfo, milliseconds.value
                    ).track()
                }
                // The slot layout is applied after the per-guest position updates.
                applySlotLayout(event.publisherSlotStatus)
            }
            "LiveRoomAnnouncementBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomAnnouncementBrokerEvent::class.java))
                val announcements = AnnouncementStreams.announcements
                // A refresh is requested only when the list is already loaded and lacks this type.
                // A null list causes no refresh. The effect is published either way.
                if (announcements != null && announcements.none { it.type == event.announcementType }) {
                    w3.a.a.c.i("not found announcement info : ${event.announcementType}")
                    AnnouncementStreams.refresh()
                }
                effectPlayer?.publishAnnouncement(event)
            }
            "LiveRoomEntranceEffectBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomEntranceEffectBrokerEvent::class.java))
                effectPlayer?.publishEntranceEffect(event)
            }
            "LiveRoomStarSentBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomStarSentBrokerEvent::class.java))
                // With no host participant, this returns from the whole dispatch. No message is
                // sent and no star counts are updated.
                val host = liveRoomSlots.hostSlot.participant ?: return

                val hakunaIds = liveRoomViewModel.hostTopFanHakunaIds
                eventSubject.onNext(
                    InteractionMessage.createMixed(
                        R.string.free_star_sent_message,
                        hakunaIds,
                        event.sender,
                        event.senderParticipantId,
                        host
                    )
                )

                val sender = event.sender
                ProfileCache.update(sender)
                liveRoomSlots.updateParticipantStars(sender)

                // The receiver is optional. Only the sender is always refreshed.
                event.receiver?.also {
                    ProfileCache.update(it)
                    liveRoomSlots.updateParticipantStars(it)
                }
            }
            "LiveBoostStatusChangedBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveBoostStatusChangedBrokerEvent::class.java))
                liveRoomViewModel.updateLiveBoostStatus(event.liveBoostStatus)
            }
            "LiveRoomRankingChangedBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomRankingChangedBrokerEvent::class.java))
                liveRoomViewModel.updateLiveRoomRanking(event.liveRoomRanking)
            }
            "LiveBoostConsumedBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveBoostConsumedBrokerEvent::class.java))
                liveRoomViewModel.updateLiveRoomRanking(event.liveRoomRanking)
                liveRoomViewModel.updateLiveBoostStatus(event.liveBoostStatus)
                liveRoomViewModel.liveBoostProduct = event.liveBoostProduct

                // The flag gates only the chat message. The ranking, boost status and product are
                // always updated.
                if (RemoteFlags.isLiveBoostEnabled) {
                    val hakunaIds = liveRoomViewModel.hostTopFanHakunaIds
                    eventSubject.onNext(
                        SystemMessage.fromUser(
                            R.string.system_message_used_live_boost,
                            hakunaIds,
                            event.consumer,
                            event.consumerParticipantId
                        )
                    )
                }
            }
            "LiveRoomTopParticipantsChangedBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomTopParticipantsChangedBrokerEvent::class.java))
                liveRoomViewModel.topParticipants = event.topParticipants
            }
            "LiveRoomPublisherSlotStatusChangedBrokerEvent" -> {
                val event = checkNotNull(
                    mapper.treeToValue(tree, LiveRoomPublisherSlotStatusChangedBrokerEvent::class.java)
                )

                // While the host slot is afk, a non-afk slot at index 1 with the host camera on
                // delays the update by 500 ms. The early return skips the immediate
                // applySlotLayout.
                if (liveRoomSlots.hostSlot.afk) {
                    val target = event.publisherSlotStatus.slotAt(1)
                    // The timer stops at DESTROY_VIEW, so it never touches the view after it is
                    // gone. Results are delivered on the main thread for the UI update.
                    if (target != null && !target.afk && liveRoomSlots.hostSlot.cameraOn) {
                        // 500ms 뒤에 슬롯 상태를 갱신합니다.
                        Completable.timer(500L, TimeUnit.MILLISECONDS).A()
                            .observeOn(AndroidSchedulers.mainThread())
                            .takeUntilSignal(getLifecycleSignal(FragmentLifecycleEvent.DESTROY_VIEW))
                            .subscribe { updateSlotStatus(event.publisherSlotStatus) }
                        return
                    }
                }
                applySlotLayout(event.publisherSlotStatus)
            }
            "LiveRoomHostRankingChangedBrokerEventV1" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomHostRankingChangedBrokerEvent::class.java))
                liveRoomSlots.updateParticipant(event.hostParticipantInfo)
            }
            "LiveRoomHostTopFanChangedBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomHostTopFanChangedBrokerEvent::class.java))
                // Replacing this list changes hostFanIndex only for messages built after this
                // point.
                liveRoomViewModel.hostTopFanHakunaIds = event.hostTopFanHakunaIds
            }
            "LiveRoomManagerChangedBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomManagerChangedBrokerEvent::class.java))
                // The manager set is replaced wholesale, not merged.
                managerIdStore.managerIds = event.managerParticipantIds
                val hakunaIds = liveRoomViewModel.hostTopFanHakunaIds
                event.appointedParticipants
                    .forEach {
                        eventSubject.onNext(
                            SystemMessage.fromParticipant(R.string.system_message_manager_appointed, hakunaIds, it)
                        )
                    }
                if (isRoomHost()) {
                    activity?.also { activity ->
                        val appointed =
                            event.appointedParticipants.joinToString { it.nickname }
                        val dismissed =
                            event.dismissedParticipants.joinToString { it.nickname }

                        // joinToString uses ", " between nicknames. An empty list yields "", so
                        // that side counts as absent.
                        if (appointed.isNotBlank() && dismissed.isNotBlank()) {
                            // expandTemplate fills the ^1 and ^2 placeholders with the appointed
                            // and dismissed names.
                            activity.toastText(
                                TextUtils.expandTemplate(
                                    getString(R.string.manager_appointed_and_dismissed_toast),
                                    appointed,
                                    dismissed
                                )
                            )
                        } else if (appointed.isNotBlank()) {
                            activity.toastText(getString(R.string.manager_appointed_toast, appointed))
                        } else if (dismissed.isNotBlank()) {
                            activity.toastText(getString(R.string.manager_dismissed_toast, dismissed))
                        }
                    }
                }
            }
        }
    }
}
