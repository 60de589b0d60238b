package com.obbetra.bora.ui.live

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.fcm.LiveIntentSetter
import app.data.optional.Optional
import app.main.core.databinding.LiveRoomBinding
import app.main.core.dialog.showConfirmDialog
import app.main.core.dialog.showProgressDialog
import app.ui.slot.SlotLayout
import app.main.core.rx.android.lifecycle.LifecycleEvent
import app.main.core.rx.android.schedulers.AndroidSchedulers
import app.main.core.ui.live.DicePlayErrorConsumer
import app.main.core.ui.live.DicePlayFunction
import app.live.room.DicePlayedConsumer
import app.main.core.ui.live.LivePlayer
import app.live.room.LiveRoomRepository
import app.main.core.ui.live.PollVoteErrorConsumer
import app.main.core.ui.live.PollVoteFunction
import app.main.core.ui.live.PollVotedConsumer
import app.live.room.ReportScreenshotMapper
import app.main.core.ui.live.RoulettePlayErrorConsumer
import app.main.core.ui.live.RoulettePlayFunction
import app.main.core.ui.live.RoulettePlayedConsumer
import app.live.room.ScreenshotCallable
import app.live.room.ShowRankingPageAction
import app.main.core.ui.live.adapter.LiveChatListener
import app.live.event.message.ChatItem
import app.live.event.message.GuestInvitationViewModel
import app.live.event.message.ImageSpanItem
import app.live.event.message.PlayerMessage
import app.live.event.message.SystemMessageInfo
import app.main.core.ui.live.report.AbuseReport
import app.playcenter.dice.state.DiceViewModel
import app.main.core.ui.ranking.HostRanking
import app.ui.common.RoomCreator
import app.deeplink.DynamicLinkSource
import app.main.core.util.bindUntil
import app.main.core.util.buildStyledText
import app.main.core.util.dpToPx
import app.main.core.util.fromParticipant
import app.main.core.util.hostParticipant
import app.main.core.util.showPage
import app.main.core.util.showToast
import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseDialogFragment
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.common.analysis.firebase.parameters.RankingPageEntranceType
import com.obbetra.bora.common.notification.LiveOngoingNotificationService
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class LiveRoomFragment : BaseInjectFragment(), LiveChatListener, LiveRoomRepository, RoomCreator {
    private lateinit var binding: LiveRoomBinding
    private var effectPlayer: LivePlayer? = null
    private lateinit var enterInfo: EnterRoomInfo
    /**
     * Chat items sent before anyone subscribes are lost.
     */
    private val eventSubject: PublishSubject<ChatItem> = PublishSubject.create()
    /**
     * Scoped to the parent fragment, so sibling fragments share this instance. The same holds for
     * bridge.
     */
    val appStateStream: LiveRoomStateViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }
    /**
     * Scoped to the activity, so it outlives this fragment.
     */
    private val messageList: LiveViewModel by activityViewModels { viewModelFactory }
    val bridge: GuestInvitationViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }
    private val diceViewModel: DiceViewModel by viewModels { viewModelFactory }
    val rouletteViewModel: RouletteViewModel by viewModels { viewModelFactory }

    class LiveRoomError : Throwable()

    companion object

    private fun reportWithScreenshot(
        roomId: Long?,
        participantId: String,
        description: String?,
        type: AbuseReport.Type
    ): Maybe<AbuseReport> {
        val activity = activity ?: return Maybe.error(IllegalStateException("activity is null"))
        val emptyScreenshot: Single<Optional<Bitmap>> = Single.just(Optional.empty<Bitmap>())
        var screenshot = emptyScreenshot
        val publisher = effectPlayer?.findPublisher(participantId)
        if (publisher != null) {
            val overlayHolder = findOverlayHolder(publisher)
            if (overlayHolder != null) {
                val videoLayer = overlayHolder.videoLayer()
                val slot = liveRoomViewModel.findPublisherSlot(participantId)
                if (slot != null) {
                    val cameraOn = slot.cameraOn
                    // Wait for the first frame, fall back to no screenshot on timeout or error
                    screenshot = videoLayer.observeFirstFrame
                        .andThen(Single.defer(ScreenshotCallable(cameraOn, videoLayer, emptyScreenshot)))
                        .timeout(5L, TimeUnit.SECONDS)
                        .onErrorResumeNext(emptyScreenshot)
                        .takeUntil(publisher.getDisposeSignal())
                }
            }
        }
        return screenshot
            .observeOn(AndroidSchedulers.main())
            .flatMapMaybe(ReportScreenshotMapper(this, type, description, roomId, activity))
    }

    private fun showDicePlayDialog() {
        val context = context ?: return
        val dice = diceViewModel.dice ?: return
        val quantity = dice.quantity
        val playFee = diceViewModel.dice?.playFee
        // A viewer is asked to confirm only when a fee is set. The host plays with no dialog. A
        // viewer with no fee gets false, so nothing is played.
        val observeShowDialogIfNeeded: Single<Boolean> = if (!isHost && playFee != null) {
            val title = getString(
                R.string.play_item_play_dialog_title,
                liveRoomViewModel.hostSlot().participant?.displayName,
                diceViewModel.dice?.playFee?.toString()
            )
            context.showConfirmDialog(title, getString(R.string.dice_gift_play_dialog_desc))
        } else {
            Single.just(isHost)
        }
        observeShowDialogIfNeeded
            .filter { it }
            .flatMap(DicePlayFunction(this, quantity, playFee))
            .observeOn(AndroidSchedulers.main())
            .bindUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(DicePlayedConsumer(this, playFee), DicePlayErrorConsumer(this))
    }

    private fun showRoulettePlayDialog() {
        val context = context ?: return
        val playFee = rouletteViewModel.roulette?.playFee
        val observeShowDialogIfNeeded: Single<Boolean> = if (!isHost && playFee != null) {
            val title = getString(
                R.string.play_item_play_dialog_title,
                liveRoomViewModel.hostSlot().participant?.displayName,
                rouletteViewModel.roulette?.playFee?.toString()
            )
            context.showConfirmDialog(title, getString(R.string.roulette_gift_play_dialog_desc))
        } else {
            Single.just(isHost)
        }
        observeShowDialogIfNeeded
            .filter { it }
            .flatMap(RoulettePlayFunction(this, playFee))
            .observeOn(AndroidSchedulers.main())
            .bindUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(RoulettePlayedConsumer(this, playFee), RoulettePlayErrorConsumer(this))
    }

    private fun showPollPlayDialog() {
        val context = context ?: return
        val poll = pollViewModel.poll
        // Voting runs only for a loaded poll that this user has not yet voted on.
        if (poll != null && pollViewModel.myVote == null) {
            val selectedOption = pollViewModel.selectedOption
            if (selectedOption == null) {
                context.showToast(R.string.poll_error_vote_not_selected)
            } else {
                val playFee = poll.playFee
                // Unlike dice and roulette, anyone voting on a free poll, host included, votes
                // straight away with no dialog.
                val observeShowDialogIfNeeded: Single<Boolean> = if (!isHost && playFee != null) {
                    val title = getString(
                        R.string.play_item_play_dialog_title,
                        liveRoomViewModel.hostSlot().participant?.displayName,
                        playFee.toString()
                    )
                    context.showConfirmDialog(title, getString(R.string.poll_gift_play_dialog_desc))
                } else {
                    Single.just(true)
                }
                observeShowDialogIfNeeded
                    .filter { it }
                    .flatMap(PollVoteFunction(this, poll, selectedOption, context))
                    .observeOn(AndroidSchedulers.main())
                    .bindUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(PollVotedConsumer(this, playFee), PollVoteErrorConsumer(this))
            }
        }
    }

    private fun updateCameraToggle() {
        val myInfo = liveRoomViewModel.findPublisherSlot(enterInfo.myId)
        if (myInfo != null) {
            // The toggle is checked when the camera is off. It is left alone if this user holds no
            // publisher slot.
            binding.cameraToggleButton.isChecked = !myInfo.cameraOn
        }
    }

    private fun showParticipantProfile(participantInfo: LiveRoomParticipantInfo) {
        showProfilePopupDialog(UserInfo.fromParticipant(participantInfo), participantInfo.participantId)
    }

    private fun showTipMessage(@StringRes messageResId: Int) {
        val textWithSpan = buildStyledText(
            getString(messageResId),
            context,
            ImageSpanItem.ResourceImage(R.drawable.ic_tip),
            ImageSpanItem.Space(2.dpToPx())
        )
        eventSubject.onNext(SystemMessageInfo(textWithSpan))
    }

    private fun showHostRanking(ranking: HostRanking) {
        EventLogger.log(AnalyticsEvent.RANKING_BUTTON_TOUCH, RankingPageEntranceType.HOST_PROFILE)
        activity?.showPage(action = ShowRankingPageAction(this, ranking))
    }

    private fun startOngoingNotification() {
        val activity: Activity = activity ?: return
        val intent = Intent.makeMainActivity(activity.componentName)
        // CLEAR_TOP brings back the existing main activity instead of stacking a new one on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // replaces its extras.
        val contentIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val serviceStarter = LiveOngoingNotificationService.serviceStarter
        // The flags and the service start happen under one lock, so other code locking
        // serviceStarter sees them change together.
        synchronized(serviceStarter) {
            serviceStarter.isStarted = true
            serviceStarter.isStopRequested = false
            val serviceIntent = Intent(activity, serviceStarter.serviceClass)
            LiveIntentSetter(contentIntent).invoke(serviceIntent)
            // On newer Android versions the started service must call startForeground soon after,
            // or the system stops the app.
            ContextCompat.startForegroundService(activity, serviceIntent)
        }
    }

    private fun updateRoomInfo(newInfo: LiveRoomInfo) {
        liveAppState.updateFromLiveRoomInfo(newInfo)
        val currentInfo = enterInfo
        // Only the watching count is refreshed. Every other roomInfo field keeps its value from
        // entry.
        val newEnterInfo = currentInfo.copy(
            roomInfo = currentInfo.roomInfo.copy(watching = newInfo.watching)
        )
        binding.setEnterInfo(newEnterInfo)
        enterInfo = newEnterInfo
        // Runs last, so if the layout is unknown the exception comes after the room state is
        // already updated.
        applySlotLayout(newInfo.publisherSlotStatus)
    }

    fun notifyGuestPromoted(participantInfo: LiveRoomParticipantInfo) {
        eventSubject.onNext(
            PlayerMessage.create(
                R.string.system_message_guest_promoted,
                liveAppState.currentRoom(),
                participantInfo
            )
        )
    }

    fun showProfilePopupDialog(userInfo: UserInfo, participantId: String?) {
        val roomId = enterInfo.roomInfo.roomId
        // Falls back to an empty string when the room has no host participant.
        val hostParticipantId = enterInfo.roomInfo.hostParticipant()?.participantId ?: ""
        val myId = enterInfo.myId
        val fragment: BaseDialogFragment = ProfilePopupDialogFragment.newInstance(
            userInfo,
            roomId,
            participantId,
            hostParticipantId,
            myId
        )
        fragment.showDialog(childFragmentManager, "profilepopupdialog")
    }

    fun applySlotLayout(slotStatus: LiveRoomPublisherSlotStatusInfo) {
        effectPlayer?.updateSlotStatus(slotStatus)
        // Any layout string not listed throws, and this happens after effectPlayer has already
        // taken the new status.
        guestInvitationManager.maxSlots = when (slotStatus.slotLayout) {
            "SLOT_LAYOUT_NO_GUEST" -> SlotLayout.NO_GUEST.guestCount
            "SLOT_LAYOUT_ONE_GUEST" -> SlotLayout.ONE_GUEST.guestCount
            "SLOT_LAYOUT_TWO_GUEST" -> SlotLayout.TWO_GUEST.guestCount
            "SLOT_LAYOUT_THREE_GUEST" -> SlotLayout.THREE_GUEST.guestCount
            else -> throw IllegalStateException()
        }
    }

    fun resetPublisherState() {
        // With no host participant, nothing is shared and nothing is logged.
        val hostParticipantInfo = enterInfo.roomInfo.hostParticipant() ?: return
        val hakunaId = hostParticipantInfo.hakunaId
        val linkUri = Uri.parse("https://webview.app.example").buildUpon()
            .path("/share/index.html")
            .appendQueryParameter(
                "link",
                if (hakunaId.isEmpty()) "example://joinuser" else "example://joinuser/$hakunaId"
            )
            .build()
        // Races link creation against the progress dialog's stream. Whichever finishes first
        // decides the result, and the other is disposed.
        Single.ambArray(
            Single.create(DynamicLinkSource(linkUri)),
            requireContext().showProgressDialog(cancelable = false).toSingle()
        )
            .observeOn(AndroidSchedulers.main())
            .bindUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(
                { link ->
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        getString(
                            R.string.share_link_message,
                            hostParticipantInfo.displayName,
                            link
                        )
                    )
                    startActivity(Intent.createChooser(intent, getString(R.string.share_link_chooser_title)))
                },
                {
                    activity?.showToast(R.string.share_link_failed_to_create)
                }
            )

        // Logged as soon as share is tapped, whether or not the link is created. A host is checked
        // before a guest, and anyone else counts as a viewer.
        if (isHost) EventLogger.log(AnalyticsEvent.LIVE_HOST_SHARE_TOUCH)
        else if (liveRoomViewModel.isSelfGuest()) EventLogger.log(AnalyticsEvent.LIVE_GUEST_SHARE_TOUCH)
        else EventLogger.log(AnalyticsEvent.LIVE_VIEWER_SHARE_TOUCH)
    }

    override fun onUserClicked(info: UserInfo, participantId: String?) {
        showProfilePopupDialog(info, participantId)
    }
}
