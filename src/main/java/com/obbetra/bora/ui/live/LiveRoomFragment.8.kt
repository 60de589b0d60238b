package com.obbetra.bora.ui.live

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.feature.streams.ProfileCache
import app.feature.streams.UserCrownStreams
import app.api.ApiServiceException
import app.core.common.base.analytics.tracking.TrackingCode
import app.shared.core.databinding.FragmentLiveBinding
import app.shared.core.progress.LoadingDialogs
import app.shared.core.rx.android.lifecycle.LifecycleEvent
import app.shared.core.rx.android.lifecycle.bindLifecycle
import app.shared.core.rx.android.schedulers.AndroidSchedulers
import app.playcenter.dice.state.DiceViewModel
import app.live.poll.ui.PollViewModel
import app.live.room.GuestInvitationManager
import app.shared.core.ui.live.LiveRoomPresenter
import app.live.room.LiveRoomRepository
import app.live.room.RouletteViewModel
import app.shared.core.ui.live.chat.LiveChatListener
import app.live.event.message.ChatItem
import app.live.event.message.GiftMessageInfo
import app.live.event.message.GiftSentInfo
import app.live.event.message.GuestInvitationViewModel
import app.live.event.message.LiveAppState
import app.live.event.message.LiveRoomSlots
import app.live.event.message.LiveRoomViewModel
import app.live.event.message.ManagerIdStore
import app.ui.common.RoomCreator
import app.data.StatusBarStyle
import app.shared.core.util.setStatusBarStyle
import app.shared.core.util.toast
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.galtedor.bora.api.client.model.GiftProductInfo
import com.galtedor.bora.api.client.model.LiveRoomMessageRequest
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.LiveRoomUpdateRequest
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseDialogFragment
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.common.notification.LiveOngoingNotificationService
import com.obbetra.bora.ui.gift.GiftListDialogFragment
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import com.obbetra.bora.ui.main.RoomDetailDialogFragment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * 라이브 방송 화면
 */
class LiveRoomFragment : BaseInjectFragment(), LiveChatListener, LiveRoomRepository, RoomCreator {

    /**
     * Being a PublishSubject, it gives subscribers only the chat items emitted after they
     * subscribe.
     */
    private val eventSubject = PublishSubject.create<ChatItem>()
    private var effectPlayer: LiveRoomPresenter? = null

    @Inject lateinit var preference: SharedPreferences

    /**
     * Cleared together with the presenter in onDestroyView.
     */
    private val pendingIds = HashSet<String>()

    private val hasLoaded: AtomicBoolean = AtomicBoolean(false)

    private lateinit var binding: FragmentLiveBinding
    lateinit var enterInfo: EnterRoomInfo

    val roomRepository: ManagerIdStore by viewModels()
    val liveViewModel: LiveRoomViewModel by viewModels()
    val invitationStore: GuestInvitationViewModel by viewModels()
    val guestRepository: GuestInvitationManager by viewModels()
    val messageList: LiveRoomSlots by viewModels()
    val chatController: RouletteViewModel by viewModels()
    val liveControl: DiceViewModel by viewModels()
    val cameraController: PollViewModel by viewModels()

    /**
     * The view model's stream is read on first access and then reused.
     */
    val eventStream: Observable<LiveAppState> by lazy { liveViewModel.appStateStream }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")

        // Runs first, while the child fragments are still attached, so the option dialog is
        // dismissed and the stored flip, mic and camera settings are cleared before the view goes
        // away.
        resetLiveState()

        // The presenter's subscriptions are disposed before the reference is dropped. After this,
        // the effectPlayer blocks in handleGiftSent do nothing.
        effectPlayer?.disposables?.dispose()
        pendingIds.clear()
        effectPlayer = null

        stopLiveNotification()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        activity?.setStatusBarStyle(StatusBarStyle.TRANSPARENT_DARK)
    }

    fun hideKeyboard() {
        if (!liveViewModel.hideChatInput) liveViewModel.hideChatInput = true
        activity?.also {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    override fun showNotice() {
        NoticeDialogFragment().show(childFragmentManager, "NoticeDetailFragment")
    }

    fun stopLiveNotification() {
        // When the fragment is detached there is no context, so neither the service nor the
        // notification is touched.
        val context = activity ?: return

        try {
            val starter = LiveOngoingNotificationService.serviceStarter
            // The isStarting check and the write to stopRequested both happen while holding the
            // starter's lock.
            synchronized(starter) {
                // While the service is still starting, only mark it to be stopped afterwards.
                if (starter.isStarting) {
                    starter.stopRequested = true
                } else {
                    context.stopService(Intent(context, starter.serviceClass))
                }
            }
        } catch (e: Exception) {
            // The service could not be stopped, so just cancel its notification.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(54698)
        }
    }

    override fun showRoomTitleEditor() {
        RoomDetailDialogFragment.newInstance(RoomDetailDialogFragment.Mode.TITLE).show(childFragmentManager)
    }

    fun isHost(): Boolean {
        // Throws UninitializedPropertyAccessException if enterInfo has not been assigned yet.
        return enterInfo.isHost
    }

    override fun createRoom(title: String, welcomeMessage: String, keywordId: String?): Completable {
        // Without a context, this fails with IllegalStateException and no update request is sent.
        val context = context ?: return Completable.error(IllegalStateException("context is null"))

        // Whichever finishes first wins: the update request or the loading dialog.
        return Single.ambArray(
            liveViewModel.liveRoomApi
                .updateLiveRoom(enterInfo.roomInfo.roomId, LiveRoomUpdateRequest(title, welcomeMessage = welcomeMessage, keywordId = keywordId)),
            LoadingDialogs.show(context, cancelable = false).E()
        ).observeOn(AndroidSchedulers.main())
            .bindLifecycle(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .p { context.toast(R.string.room_info_updated) }
            .doOnError { t ->
                val toastMessage = when (t) {
                    is UnknownHostException -> getString(R.string.error_network)
                    is ApiServiceException -> {
                        // Field errors are joined with the localized list separator. If any are
                        // present, they take priority over the error code.
                        val bannedWords = t.getFieldErrors(getString(R.string.comma_for_list_separator))

                        if (bannedWords.isNotEmpty()) {
                            getString(R.string.contains_banned_words_common, bannedWords)
                        } else {
                            val code = t.errorResponse?.code
                            getString(
                                when {
                                    // Maps 30005 to the room-not-found message. Code 11000 gets
                                    // the keyword message only when the keywordId field is the one
                                    // reported.
                                    code == 30005 -> R.string.error_join_room_room_not_found
                                    code == 11000 && t.hasErrorForField("keywordId") -> R.string.select_keyword_invalid
                                    else -> R.string.common_error_message
                                }
                            )
                        }
                    }
                    else -> getString(R.string.common_error_message)
                }
                context.toast(toastMessage)

                Timber.e(t)
            }
            .ignoreElement()
    }

    fun cancelGuestInvitation(participantId: String): Completable {
        val guestRepository = guestRepository
        val roomId = enterInfo.roomInfo.roomId
        val invitation = guestRepository.findInvitationItems(null)
            .firstOrNull { it.invitation.participant.participantId == participantId }
            ?.invitation

        // No pending invitation for this participant means the call completes at once, with no API
        // call and no change to isCancelling.
        if (invitation == null) {
            return Completable.complete()
        }

        // Keeps the cancelling state for three seconds unless the repository is cleared first.
        Completable.w { guestRepository.isCancelling = true }
            .p(3L, TimeUnit.SECONDS, AndroidSchedulers.main())
            .G(AndroidSchedulers.main())
            .z(AndroidSchedulers.main())
            .takeUntil(guestRepository.clearedSignal)
            .subscribe({ guestRepository.isCancelling = false }, {})

        // The invitation list is refreshed only after the cancel request succeeds.
        return guestRepository.liveRoomApi.cancelGuestInvitation(roomId, invitation.invitationId)
            .p { guestRepository.refreshInvitations() }
            .ignoreElement()
            .B { it is ApiServiceException }
    }

    fun showGiftPopup(giftSelected: GiftProductInfo, giftTargetUser: LiveRoomParticipantInfo) {
        // Returns without showing anything when gifting is not allowed.
        if (!liveViewModel.canSendGift) return
        Timber.d("showGiftPopup. selected : $giftSelected")
        GiftListDialogFragment.newInstance(giftSelected, giftTargetUser, false).show(childFragmentManager, "giftList")
    }

    fun handleGiftSent(giftSent: GiftSentInfo) {
        // The chat item is emitted before the profile caches are updated. It carries the current
        // top-fan ids so the message can mark them.
        eventSubject.onNext(GiftMessageInfo(giftSent, liveViewModel.hostTopFanHakunaIds))
        ProfileCache.updateUserInfo(giftSent.receiver)
        ProfileCache.updateUserInfo(giftSent.sender)

        effectPlayer?.apply {
            // The tracking events fire for every viewer whenever the host receives a gift. This
            // check uses the presenter's enterInfo, not the fragment's.
            if (this.enterInfo.hostHakunaId == giftSent.receiverId) {
                val netEvent = AdjustEvent(TrackingCode.BOTH_GIFT_RECEIVE_NET.token)
                netEvent.addCallbackParameter("hakunaId", LoginManager.hakunaId)
                netEvent.addCallbackParameter("external_id", LoginManager.externalId)
                Adjust.trackEvent(netEvent)

                val uniqueEvent = AdjustEvent(TrackingCode.BOTH_GIFT_RECEIVE_UNIQUE.token)
                uniqueEvent.addCallbackParameter("hakunaId", LoginManager.hakunaId)
                uniqueEvent.addCallbackParameter("external_id", LoginManager.externalId)
                Adjust.trackEvent(uniqueEvent)
            }
            // Only the host's own client forwards the gift to giftReceivedSubject.
            if (this.enterInfo.isHost && this.enterInfo.hostHakunaId == giftSent.receiverId) {
                giftReceivedSubject.onNext(giftSent)
            }
        }
        messageList.updateUser(giftSent.sender)
        messageList.updateUser(giftSent.receiver)

        val myHakunaId = ProfileCache.profile?.hakunaId

        // The crown stream is refreshed only when the current user sent or received the gift.
        if (giftSent.receiver.hakunaId == myHakunaId || giftSent.sender.hakunaId == myHakunaId) {
            UserCrownStreams.userCrownStream.refresh()
        }
    }

    fun resetLiveState() {
        (childFragmentManager.findFragmentByTag("LiveOptionDialogFragment") as? BaseDialogFragment)?.v()
        // The edit block applies the removals asynchronously. A read right after this may still
        // see the old values.
        preference.edit {
            remove("live_room_frame_flipped")
            remove("live_room_mic_muted")
            remove("live_room_current_camera")
        }
    }

    fun sendChatMessage(text: String) {
        // The request is dropped when the view is destroyed. Any failure shows a toast.
        liveViewModel.liveRoomApi.sendMessage(enterInfo.roomInfo.roomId, LiveRoomMessageRequest(text))
            .observeOn(AndroidSchedulers.main())
            .bindLifecycle(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe({}, {
                activity?.toast(R.string.failed_to_send_chat)
            })
    }

    fun showBannedToast() {
        activity?.toast(R.string.banned_toast_message)
    }

    class LiveRoomException : Throwable()

    companion object
}
