package com.obbetra.bora.ui.live

import com.amplitude.api.Amplitude
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.feature.streams.ProfileCache
import com.bora.app.databinding.LiveRoomBinding
import app.dialog.Dialogs
import com.bora.app.rx.lifecycle.fragment.FragmentEvent
import com.bora.app.ui.live.AbuseReports
import com.bora.app.ui.live.LiveEventHandler
import com.bora.app.ui.live.LiveRoomParent
import app.live.room.LiveRoomRepository
import com.bora.app.ui.live.chat.LiveChatListener
import app.live.event.message.ChatItem
import com.bora.app.ui.live.event.LiveEvent
import app.ui.common.EntryOutcome
import app.ui.common.RoomCreator
import app.ui.common.RoomNavigationViewModel
import app.ui.common.ExitRequest
import com.galtedor.bora.api.client.model.FriendshipCreateRequest
import com.galtedor.bora.api.client.model.GiftProductInfo
import com.galtedor.bora.api.client.model.LiveRoomAbuseWarningRequest
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.common.analysis.firebase.parameters.HostTipType
import com.obbetra.bora.common.analysis.firebase.parameters.TipType
import com.obbetra.bora.common.analysis.firebase.parameters.ViewerTipType
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import com.obbetra.bora.ui.store.ItemStoreWebViewActivity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import j.h.a.d.f.n.t.b
import org.json.JSONObject

class LiveRoomFragment : BaseInjectFragment(), LiveChatListener, LiveRoomRepository, RoomCreator {
    private lateinit var binding: LiveRoomBinding
    lateinit var enterInfo: EnterRoomInfo
    private val eventSubject = PublishSubject.create<ChatItem>()
    private var isRoomReady = false

    class LiveRoomThrowable : Throwable()

    companion object

    override fun onGiftClicked(item: GiftProductInfo, targetHakunaId: String?) {
        LoginManager.runIfLoggedIn(requireFragmentManager()) {
            // Receiver is null when no target id is given or no slot matches it; the gift is then
            // applied without a participant.
            val receiver = targetHakunaId?.let { targetId ->
                messageList.getSlots().find { b.x0(it) == targetId }
            }

            applyGiftInfo(item, receiver?.participant)
        }
    }

    fun requestExit(entryOutcome: EntryOutcome) {
        // Keyboard is hidden even when no activity is attached; only the navigation is skipped.
        hideKeyboard()
        activity?.let {
            val request = ExitRequest(enterInfo, entryOutcome)
            k3.a.a.b.a.X(it).get(RoomNavigationViewModel::class.java).navigate(request)
        }
    }

    // Follows the user sitting in the given slot and logs the follow event.
    fun onSlotInfoChanged(slotInfo: LiveRoomPublisherSlotInfo) {
        // Slots that yield no id return before any request is made.
        val targetHakunaId = b.x0(slotInfo) ?: return
        // The follow request runs on the io scheduler and its result is handled on the main
        // thread.
        b.U1(
            liveViewModel.friendApi
                .followUser(FriendshipCreateRequest(targetHakunaId, enterInfo.roomInfo.roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            getLifecycleSignal(FragmentEvent.DESTROY_VIEW)
        ).subscribe(
            { user ->
                ProfileCache.store.clear()
                // The following flag changes only when the followed user is the host.
                if (user.hakunaId == b.x0(messageList.getHostSlot())) {
                    messageList.updateFollowing(user.following)
                }

                val properties = JSONObject()
                properties.put("target_hakuna_id", targetHakunaId)
                properties.put("during", "on_live")
                Amplitude.getInstance().logEvent("user_follow", properties)
            },
            { }
        )
    }

    /**
     * Only a NotParticipantException counts as a completed dismissal; other errors still reach the
     * caller, and the response value is dropped.
     */
    override fun banUser(participantId: String): Completable {
        return liveViewModel.liveRoomApi.dismissParticipant(enterInfo.roomInfo.roomId, participantId)
            .ignoreElement()
            .onErrorComplete { error -> error is NotParticipantException }
    }

    override fun observeRequestedUsers(): Observable<List<String>> {
        // hide() exposes the subject as a plain Observable, so callers cannot push ids into it.
        return liveViewModel.hostTopFanHakunaIdsSubject.hide()
    }

    override fun onTipClicked(type: TipType) {
        // Only viewer tips are logged; host tips such as LIVE_BOOST are not.
        if (type is ViewerTipType) {
            EventLogger.logEventWithParams(AnalyticsEvent.LIVE_VIEWER_TIP_TOUCH, type)
        }
        when (type) {
            ViewerTipType.HELLO_TO_HOST -> {
                // Acts only while live chat is hidden; otherwise this tip does nothing.
                if (liveViewModel.isLiveChatHidden()) binding.closeButton.performClick()
            }
            ViewerTipType.FOLLOW_HOST -> {
                if (!messageList.isFollowingHost()) {
                    // The toast below is shown right away, before the follow request completes.
                    onSlotInfoChanged(messageList.getHostSlot())
                    activity?.let {
                        b.M1(it, R.string.started_to_follow_the_host, 0, 2)
                    }
                }
            }
            ViewerTipType.ASK_HOST_TO_PROMOTE_ME -> {
                // The flag is set before the request, and nothing here clears it, so later taps
                // send no further welcome request.
                if (!isRoomReady) {
                    isRoomReady = true
                    requestWelcome(
                        getString(R.string.make_me_a_guest, "\uD83D\uDE4B")
                    )
                }
            }
            ViewerTipType.GET_CROWN, ViewerTipType.BECOME_A_TOP_FAN -> {
                showGiftPanel()
            }
            ViewerTipType.FREE_STAR, ViewerTipType.VOICE_GIFT_TO_HOST -> {
                showGiftPanel()
            }
            ViewerTipType.BUY_ENTRANCE_EFFECT -> {
                activity?.apply {
                    startActivity(ItemStoreWebViewActivity.newItemStoreIntent(this))
                }
            }
            ViewerTipType.SHARE_TO_FRIENDS -> {
                resetPublisherState()
            }
            HostTipType.LIVE_BOOST -> {
                LiveBoostDialogFragment().showDialog(childFragmentManager, "LiveBoost")
            }
        }
    }

    override fun requestInvite(
        roomId: Long?,
        participantId: String,
        user: UserInfo
    ): Maybe<AbuseReports.ReportReason> {
        // Without an activity the report dialog cannot be shown, so the Maybe fails at once.
        val activity = activity
            ?: return Maybe.error<AbuseReports.ReportReason>(IllegalStateException("activity is null"))
        // A missing profile counts as non-agent.
        val isAgent = ProfileCache.getProfile()?.agent ?: false
        return AbuseReports.report(activity, isAgent).flatMap { reason ->
            when (reason) {
                is AbuseReports.ReportReason.Warning -> {
                    val request = LiveRoomAbuseWarningRequest(reason.reasonCode, user.userId)
                    // After the warning completes, the chosen reason is emitted to the caller.
                    val warning = liveViewModel.reportApi.warnAbuser(request).andThen(Maybe.just(reason))
                    b.S1(warning, Dialogs.showProgress(activity, getString(R.string.reporting)))
                }
                is AbuseReports.ReportReason.Suspension -> observeScreenshot2(roomId, participantId, user.hakunaId, reason)
            }
        }
    }

    fun findEventHandler(event: LiveEvent): LiveEventHandler {
        return getParentInterface(LiveRoomParent::class.java).findByKey(event.key)
    }
}
