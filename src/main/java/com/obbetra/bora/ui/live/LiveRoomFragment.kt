/*
 * Shows one live room and keeps it in step with the server. onActivityCreated reads the
 * "enterRoomInfo" argument, builds the room presenter (roomController, also reached as
 * effectPlayer), seeds the view models, wires the buttons and subscribes to the broker channels.
 * Broker JSON goes to handleBrokerEvent or dispatchBrokerEvent, which pick an event class by its
 * "type" field and update the slot, play-item and invitation models and eventSubject, the chat
 * stream that is drawn in 500 ms batches. observeRoomState starts a local publisher for this
 * user's slot and a remote subscriber for each other occupied slot. Most streams end at
 * DESTROY_VIEW, when onDestroyView disposes the presenter and nulls it.
 */
package com.obbetra.bora.ui.live

import android.content.SharedPreferences
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelLazy
import com.obbetra.bora.App
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import app.api.ApiServiceException
import app.dialog.RxDialogs as Dialogs
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleEvent
import app.live.room.LiveChatAdapter.Listener as LiveChatListener
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import app.live.event.message.GuestInvitationViewModel as InvitationViewModel
import app.live.event.message.LiveAppState
import app.live.event.message.ManagerIdStore as ManagerViewModel
import app.live.event.message.LiveRoomSlots as SlotViewModel
import app.ui.common.MainViewModel as MainFrameViewModel
import app.ui.common.RoomCreator
import app.playcenter.dice.state.DiceException
import app.playcenter.dice.state.DiceViewModel
import app.live.poll.ui.PollErrorException
import app.live.poll.ui.PollViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.HashSet
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.device.JsonMapperHolder
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.feature.streams.GiftProductCache
import app.live.room.AnswerLogConsumer
import app.live.room.BaseVideoController
import app.live.room.CleanupAction
import app.live.room.ConnectedStateFilter
import app.live.room.BrokerReconnectedFilter
import app.live.room.ConnectedStateMapper as PublishingStateSwitcher
import app.live.room.ErrorLogConsumer
import app.live.room.GuestInvitationCleaner
import app.live.room.GuestInvitationErrorHandler
import app.live.room.GuestInvitationResponder
import app.live.room.IndicatorUpdater
import app.live.room.GuestInvitationManager as InvitationStatusViewModel
import app.live.room.JoinGuestErrorConsumer
import app.live.room.LiveRoomRepository
import app.live.room.LiveRoomPresenter2 as LiveRoomSession
import app.live.room.LiveRoomToggleUpdater
import app.live.room.NoopAction
import app.live.room.PublisherViewHost
import app.live.room.ResetFlagAction
import app.live.room.RoomFlagSetter
import app.live.room.SlotIndexMapper
import app.live.event.message.GiftSentInfo
import app.live.event.message.GuestInvitationViewModel
import app.live.event.message.InvitationIdPredicate
import app.live.event.message.MediaPublisherState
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
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import unnamed.AnalyticsRunnable
import unnamed.ErrorLoggers
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.fcm.LiveIntentSetter
import app.data.optional.Optional
import app.dialog.showConfirmDialog
import app.dialog.showProgressDialog
import app.ui.slot.SlotLayout
import app.live.room.DicePlayedConsumer
import app.live.room.ReportScreenshotMapper
import app.live.room.ScreenshotCallable
import app.live.event.message.ChatItem
import app.live.event.message.ImageSpanItem
import app.live.event.message.PlayerMessage
import app.live.event.message.SystemMessageInfo
import app.live.room.ReportDialogs.ReportReason as AbuseReport
import com.galtedor.bora.api.client.model.LiveRoomRankingInfo as HostRanking
import app.deeplink.DynamicLinkSource
import app.util.extensions.bindUntil
import app.util.extensions.buildStyledText
import app.util.extensions.fromParticipant
import app.util.extensions.hostParticipant
import app.util.extensions.showPage
import app.util.extensions.showToast
import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.obbetra.bora.base.app.BaseDialogFragment
import com.obbetra.bora.common.analysis.firebase.parameters.RankingPageEntranceType
import com.obbetra.bora.common.notification.LiveOngoingNotificationService
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit
import android.app.NotificationManager
import android.content.Context
import android.media.AudioManager
import app.core.common.base.analytics.tracking.TrackingCode as AdjustEventType
import app.core.common.base.analytics.firebase.AnalyticsEvent as UserStateEvent
import app.core.common.base.analytics.firebase.EventLogger as UserStateLogger
import shared.helper.android.data.format.common.util.FormatUtils
import androidx.lifecycle.ViewModelProvider
import app.feature.streams.EntranceEffectStreams
import com.galtedor.bora.api.client.model.ProfileResponse
import app.live.room.LiveRoomPresenter2
import com.obbetra.bora.base.widget.GiftContainerView
import android.util.ArrayMap
import app.media2.VideoRendererManager
import io.reactivex.subjects.BehaviorSubject
import org.webrtc.StatsReport
import app.cache.ManualCache
import app.live.room.StreamType
import com.galtedor.bora.api.client.model.AnnouncementInfo
import app.feature.streams.ProfileCache as ProfileRepository
import app.main.core.media.MediaBrokerManager
import app.ui.common.LoginStateHandler
import app.ui.common.EntryOutcome as RoomEvent
import app.live.room.PairCombiner as AfkSlotCombiner
import app.live.room.SlotStatusConsumer as AfkUpdateListener
import app.live.room.AnnouncementMatcher as AnnouncementCombiner
import app.main.core.ui.room.AnnouncementOverflowAction
import app.main.core.ui.room.AudioController
import app.main.core.ui.room.AudioStateConsumer
import app.main.core.ui.room.AudioStateErrorConsumer
import app.main.core.ui.room.AudioStateMapper
import app.live.room.EntranceEffectCombiner
import app.main.core.ui.room.EntranceEffectOverflowAction
import app.live.room.GiftQueueCombiner as GiftPlayInfoCombiner
import app.live.room.HostGiftFlowFactory as GiftPlayInfoSource
import app.live.room.LiveRoomPeerSession as LocalPublisher
import app.live.room.StreamReporter as PublishStreamRequest
import app.live.room.PublisherSlotStatusConsumer2 as PublishStreamResultConsumer
import app.main.core.ui.room.PublisherAfkComplete
import app.live.room.StatsEventReporter as PublisherAfkConsumer
import app.live.room.AfkVideoStreamMapper as PublisherAfkMapper
import app.live.room.ClearStateAction as PublisherDisposeAction
import app.main.core.ui.room.PublisherMediaOptionComplete
import app.main.core.ui.room.PublisherMediaOptionConsumer
import app.main.core.ui.room.PublisherMediaOptionErrorConsumer
import app.live.room.StreamStatsDeferrer as PublisherMediaOptionMapper
import app.live.room.BitrateSelector as PublisherSlotMapper
import app.live.room.ParticipantSession as RemoteSubscriber
import app.live.room.SlotLayoutTask as SlotViewUpdater
import app.live.room.StatsAccumulator as StatsReportBatchMapper
import app.main.core.ui.room.StatsReportComplete
import app.live.room.PublisherStatsConsumer as StatsReportConsumer
import app.main.core.ui.room.StatsReportErrorConsumer
import app.live.room.NonNullDeadlineFilter as StatsReportFilter
import app.live.room.StatsSnapshotMapper as StatsReportMapper
import app.live.event.message.MediaPublisherState as StreamPeer
import app.live.room.RemoveEntryAction as SubscriberDisposeAction
import app.main.core.ui.room.SubscriberMediaOptionComplete
import app.live.room.ConnectionStateHandler as SubscriberMediaOptionConsumer
import app.main.core.ui.room.SubscriberMediaOptionErrorConsumer
import app.live.room.IdleStateConsumer as SubscriberMediaOptionListener
import app.live.room.MediaBundleMapper as SubscriberMediaOptionMapper
import app.main.core.ui.room.SubscriberMediaOptionReset
import app.live.event.message.LiveAppState as AppState
import app.live.event.message.LiveRoomAudioState as AudioState
import app.live.event.message.EntranceEffectQueueInfo as EntranceEffectEvent
import app.live.event.message.WelcomeMessageInfo as WelcomeMessage
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.galtedor.bora.api.client.model.LiveRoomAfkUpdateRequest
import com.obbetra.bora.common.login.LoginManager
import io.reactivex.BackpressureOverflowStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import unnamed.RoomErrorHandlers
import com.amplitude.api.Amplitude
import app.feature.streams.ProfileCache
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as FragmentEvent
import app.live.room.ReportDialogs as AbuseReports
import com.bora.app.ui.live.LiveEventHandler
import com.bora.app.ui.live.LiveRoomParent
import com.bora.app.ui.live.event.LiveEvent
import app.ui.common.EntryOutcome
import app.ui.common.RoomNavigationViewModel
import app.ui.common.RoomNavigationRequest.ExitRequest
import com.galtedor.bora.api.client.model.FriendshipCreateRequest
import com.galtedor.bora.api.client.model.GiftProductInfo
import com.galtedor.bora.api.client.model.LiveRoomAbuseWarningRequest
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo
import com.obbetra.bora.common.analysis.firebase.parameters.HostTipType
import com.obbetra.bora.common.analysis.firebase.parameters.TipType
import com.obbetra.bora.common.analysis.firebase.parameters.ViewerTipType
import com.obbetra.bora.ui.store.ItemStoreWebViewActivity
import app.shared.base.reactive.android.schedulers.SchedulerProvider as AndroidSchedulers
import org.json.JSONObject
import android.os.SystemClock
import android.text.TextUtils
import app.core.common.base.analytics.tracking.TrackingCode
import app.core.common.base.analytics.firebase.AnalyticsEvent as FirebaseEvent
import app.analytics.live.LiveGuestEnd
import app.analytics.live.LiveGuestStart
import app.analytics.live.PlayItemCreate
import app.feature.streams.AnnouncementStreams
import app.data.RemoteFlags
import app.ui.binding.LiveRoomBinding2
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as FragmentLifecycleEvent
import app.live.event.message.ChatMessageInfo
import app.ui.live.message.InteractionMessage
import app.live.event.message.PlayItemMessageInfo
import app.ui.live.message.SystemMessage
import app.util.extensions.participantHakunaId
import app.util.extensions.slotAt
import app.util.extensions.takeUntilSignal
import app.util.extensions.toast
import app.util.extensions.toastText
import com.galtedor.bora.api.client.model.LiveBoostConsumedBrokerEvent
import com.galtedor.bora.api.client.model.LiveBoostStatusChangedBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomAnnouncementBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomDiceChanged
import com.galtedor.bora.api.client.model.LiveRoomDicePlayed
import com.galtedor.bora.api.client.model.LiveRoomEntranceEffectBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomGiftPlayBrokerEvent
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
import com.obbetra.bora.common.analysis.firebase.parameters.Count
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter
import com.obbetra.bora.common.analysis.firebase.parameters.LongPrice
import com.obbetra.bora.common.analysis.firebase.parameters.Milliseconds
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId
import android.animation.LayoutTransition
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.jakewharton.rxbinding3.view.layoutChanges
import com.jakewharton.rxbinding3.widget.textChanges
import app.activity.InsetsProvider
import app.activity.LambdaClickListener
import app.data.dpToPx
import app.live.event.message.ChatMessageInfo as ChatEnabled
import app.live.room.AnnouncementClickListener
import app.live.room.RejoinedRoomConsumer as BrokerErrorConsumer
import app.live.room.ButtonsReadyPredicate
import app.live.room.ChangeMergeFunction.INSTANCE as ChangeMergeFunction
import app.live.room.ChatAvailabilityFilter
import app.live.room.ChatAvailabilityMapper
import app.live.room.ChatEditClickListener
import app.live.room.ChatEditorActionListener
import app.live.room.ChatMessagesConsumer
import app.live.room.ConfirmDeleteAction
import app.live.room.DiceViewDelayFunction as DicePlayCallback
import app.live.room.ExitButtonOffsetMapper
import app.live.room.ExpelGuestAction
import app.live.room.FollowSlotLoginAction
import app.live.room.FreestarAppearAction
import app.live.room.GiftButtonClickListener
import app.live.room.GuestInvitationUpdater
import app.live.room.GuestSlotAction
import app.live.room.HostStarClickAction
import app.live.room.HostTipConsumer
import app.live.room.HostTipMapper
import app.live.room.HostTopFanIdsConsumer
import app.live.room.InviteCancelHandler
import app.live.room.ItemSelectAction
import app.live.room.JoinRoomErrorHandler
import app.live.room.LeaveRoomAction
import app.live.room.LiveBoostClickAction
import app.live.room.LiveChatAdapter
import app.live.room.LiveMessageClickListener
import unnamed.LiveMessageConsumer
import app.live.room.LiveRoomClickAction
import app.live.room.LiveRoomInsetsListener
import app.live.room.LiveRoomLoginAction
import app.live.room.LiveRoomLoginStartAction
import app.live.room.LiveRoomRetryAction
import app.live.room.LiveRoomShowAction
import app.live.room.MuteToggleClickListener
import app.live.room.BrokerSubscribedConsumer as NetworkStateConsumer
import app.live.room.NonEmptyListFilter
import app.live.room.ParticipantAdapter
import app.live.room.ParticipantListInitializer
import app.live.room.ParticipantListMapper
import app.live.room.ParticipantUpdateHandler
import app.live.room.PlayInfoDeepLinkAction
import app.live.room.PlayItemMessageMapper as PlaybackFlag
import app.live.room.PollLoadAction
import app.live.room.SelfPublisherMapper as PublisherFlagMapper
import app.live.room.PublisherSlotInfoHandler
import app.live.room.RankingClickListener
import app.live.room.RankingRoomClickAction
import app.live.room.RankingStarClickAction
import app.live.room.RejoinRoomFunction
import app.live.room.LiveRoomPresenter2 as RoomController
import app.live.room.RoomPlayClickListener
import app.live.room.SameStateChecker as RouletteEventComparator
import app.live.room.RouletteSpinFunction as RoulettePlayCallback
import app.live.room.RoulettePlayFunction
import app.live.room.RouletteResultMapper
import app.live.room.NetworkStateConsumer as SameStateChecker
import app.live.room.SendButtonEnabler
import app.live.room.ShowInviteGuestAction
import app.live.room.SpeakIndicatorCallback
import app.live.room.StopFeatureClickListener
import app.live.room.ThumbnailWidthConsumer
import app.live.room.TopParticipantClickListener
import app.live.room.ViewerListClickListener
import app.live.room.ViewerTipConsumer
import app.live.room.ViewerTipErrorConsumer
import app.network.ConnectionState
import app.playcenter.dice.state.DiceEventComparator
import app.playcenter.dice.state.PlayEventMapper as DicePlayFunction
import app.rx.extensions.autoDispose
import app.rx.extensions.connectRetryWhen
import app.rx.extensions.retryOnError
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.device.DestinationConnector
import app.ui.fullscreen.EdgeOffsetDecoration
import io.reactivex.rxkotlin.withLatestFrom
import unnamed.ChannelErrorConsumer
import unnamed.LiveMessageConsumer as ChannelMessageConsumer
import unnamed.LiveChatBanConsumer as ChatAvailabilityAction
import unnamed.ChatHistoryFilter
import unnamed.ErrorHandler
import unnamed.ErrorReportConsumer
import unnamed.LiveRoomDialogClickHandler as ListPredicate
import unnamed.ListUpdateConsumer
import unnamed.LiveRoomClickListener
import unnamed.LiveRoomMessageConsumer
import unnamed.LiveRoomNoticeAction
import unnamed.PlayErrorConsumer
import unnamed.ThrowableDropConsumer
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import app.feature.streams.UserCrownStreams
import app.dialog.RxDialogs as LoadingDialogs
import app.util.extensions.bindUntil as bindLifecycle
import app.live.room.GuestInvitationManager
import app.live.room.LiveRoomPresenter2 as LiveRoomPresenter
import app.live.room.RouletteViewModel
import app.live.event.message.GiftMessageInfo
import app.live.event.message.LiveRoomSlots
import app.live.event.message.LiveRoomViewModel
import app.live.event.message.ManagerIdStore
import app.data.StatusBarStyle
import app.shared.core.util.setStatusBarStyle
import com.galtedor.bora.api.client.model.LiveRoomMessageRequest
import com.galtedor.bora.api.client.model.LiveRoomUpdateRequest
import com.obbetra.bora.ui.gift.GiftListDialogFragment
import com.obbetra.bora.ui.main.RoomDetailDialogFragment
import java.net.UnknownHostException
import app.live.room.ErrorCodeException
import app.live.room.LiveRoomPresenter as Mirror
import app.live.room.BeautyEffectPresenter as MirrorViewModel
import app.live.room.LiveInviteFollowerViewModel as InviteGuestViewModel
import app.feature.streams.AnnouncementStreams.INSTANCE as AnnouncementStreams
import app.feature.streams.GiftProductCache.INSTANCE as GiftProductCache
import app.data.RemoteFlags.INSTANCE as RemoteFlags
import com.galtedor.bora.api.client.model.PollInfo
import com.galtedor.bora.api.client.model.DicePlayRequest
import com.galtedor.bora.api.client.model.RoulettePlayRequest
import com.galtedor.bora.api.client.model.PollParticipateRequest
import com.galtedor.bora.api.client.service.RouletteApi
import io.reactivex.subjects.CompletableSubject
import app.live.room.LiveRoomPeerSession
import app.data.ServiceStopper
import androidx.fragment.app.FragmentManager
import com.obbetra.bora.ui.store.StoreWebViewActivity
import app.analytics.live.PurchaseEntrance
import app.api.ApiClient
import app.media2.VideoSinkProvider
import app.live.room.LiveOverlayHolder
import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer

/**
 * 라이브 방송 화면
 *
 * Screen for a single live room, built from the "enterRoomInfo" argument. Every stream it starts
 * in onActivityCreated ends when the view is destroyed.
 */
class LiveRoomFragment : BaseInjectFragment(),
    LiveChatListener,
    LiveRoomRepository,
    RoomCreator {

    class LiveRoomError : Throwable()

    /**
     * One background thread. The scheduler built on it receives the slot-status pairs in
     * observeRoomState, and because there is only one thread, each slot status is applied in full
     * before the next one starts. onDestroy shuts this executor down, not onDestroyView.
     */
    private val executor = Executors.newSingleThreadExecutor()

    @JvmField val scheduler = Schedulers.from(executor)

    private var isEntered = false

    private var enteredAt = 0L

    private val handledIds = HashSet<String>()

    /**
     * Looked up once, on first read, from the parent that implements
     * LiveAppState.LiveAppStateSource. eventStream, observeAppState and the presenter built in
     * onActivityCreated all read this same stream, so that parent must be attached before any of
     * them is first read.
     */
    private val appStateStream: Observable<LiveAppState> by lazy {
        getParentInterface(LiveAppState.LiveAppStateSource::class.java).observe()
    }

    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * The beauty-effect presenter that mirrorViewModel holds, read lazily. That view model lives
     * in the activity's store, so anything else using that store sees the same presenter.
     * observeRoomState turns its video on and off and hands it to the local publisher.
     */
    private val mirror: Mirror by lazy { mirrorViewModel.mirror }

    private val managerViewModel: ManagerViewModel by ViewModelLazy(ManagerViewModel::class, { viewModelStore }, { viewModelFactory })

    private val mainFrameViewModel: MainFrameViewModel by ViewModelLazy(MainFrameViewModel::class, { requireActivity().viewModelStore }, { viewModelFactory })

    /**
     * Scoped to the activity's ViewModelStore rather than the fragment's, so it outlives this
     * fragment's view and is shared with other users of the activity store.
     */
    private val mirrorViewModel: MirrorViewModel by ViewModelLazy(MirrorViewModel::class, { requireActivity().viewModelStore }, { viewModelFactory })

    private val invitationViewModel: InvitationViewModel by ViewModelLazy(InvitationViewModel::class, { viewModelStore }, { viewModelFactory })

    private val inviteGuestViewModel: InviteGuestViewModel by ViewModelLazy(InviteGuestViewModel::class, { viewModelStore }, { viewModelFactory })

    /**
     * Fragment-scoped slot model made through ViewModelLazy. observeRoomState logs its host and
     * guests, cancels a notification keyed on its host, and asks its isGuest whether away-state
     * updates go to the server. isGuest and getHintState also read it.
     */
    private val slotViewModel: SlotViewModel by ViewModelLazy(SlotViewModel::class, { viewModelStore }, { viewModelFactory })

    /**
     * The roulette, dice and poll models below live in the fragment's store. The dice-changed,
     * roulette-changed and poll-created broker events each set one of the three play items and
     * clear the other two.
     */
    private val rouletteViewModel: RouletteViewModel by ViewModelLazy(RouletteViewModel::class, { viewModelStore }, { viewModelFactory })

    private val diceViewModel: DiceViewModel by ViewModelLazy(DiceViewModel::class, { viewModelStore }, { viewModelFactory })

    private val pollViewModel: PollViewModel by ViewModelLazy(PollViewModel::class, { viewModelStore }, { viewModelFactory })

    companion object {
        // What the room's Java listeners and Rx steps reach through the fragment class.

        @JvmStatic fun getBinding(f: LiveRoomFragment): app.ui.binding.LiveRoomBinding2 = f.liveBinding

        @JvmStatic fun liveViewModelOf(f: LiveRoomFragment) = f.liveViewModel

        // Both slotViewModelOf and getHostViewModel return messageList, the LiveRoomSlots made by
        // viewModels(). They do not return the slotViewModel field.
        @JvmStatic fun slotViewModelOf(f: LiveRoomFragment) = f.messageList

        @JvmStatic fun getHostViewModel(f: LiveRoomFragment) = f.messageList

        @JvmStatic fun rouletteViewModelOf(f: LiveRoomFragment) = f.rouletteViewModel

        @JvmStatic fun pollViewModelOf(f: LiveRoomFragment) = f.pollViewModel

        @JvmStatic fun getDiceState(f: LiveRoomFragment) = f.diceViewModel

        // Lets Java callers look up a parent interface through the fragment's getParentInterface.
        @JvmStatic fun <T> parentInterfaceOf(f: LiveRoomFragment, type: Class<T>): T = f.getParentInterface(type)

        @JvmStatic fun isRoomActive(f: LiveRoomFragment) = f.isRoomActive()

        // Leaves the room with the given outcome through requestExit.
        @JvmStatic fun dispatchEvent(f: LiveRoomFragment, outcome: EntryOutcome) = f.requestExit(outcome)

        // Reports a failed request through handleError, so whether a toast or a dialog appears
        // depends on the error code.
        @JvmStatic fun showErrorToast(f: LiveRoomFragment, error: Throwable) = f.handleError(error)

        // Opens the given ranking url full screen through openRankingPage; the private
        // showHostRanking is not involved.
        @JvmStatic fun showHostRanking(f: LiveRoomFragment, page: app.login.UrlBuilder) = f.openRankingPage(page)

        @JvmStatic fun showParticipantProfile(f: LiveRoomFragment, participant: LiveRoomParticipantInfo) =
            f.showParticipantProfile(participant)

        @JvmStatic fun showRoulettePlayDialog(f: LiveRoomFragment) = f.showRoulettePlayDialog()

        @JvmStatic fun showTipMessage(f: LiveRoomFragment, messageResId: Int) = f.showTipMessage(messageResId)

        @JvmStatic fun requestGuestPromotion(f: LiveRoomFragment, slot: Int) = f.requestGuestPromotion(slot)

        @JvmStatic fun updateCameraToggle(f: LiveRoomFragment) = f.updateCameraToggle()

        @JvmStatic fun updateRoomInfo(f: LiveRoomFragment, roomInfo: LiveRoomInfo) = f.updateRoomInfo(roomInfo)

        // Delegates to onSlotInfoChanged, which sends a follow request for the user sitting in the
        // given slot.
        @JvmStatic fun updatePublisherSlot(f: LiveRoomFragment, slot: LiveRoomPublisherSlotInfo) = f.onSlotInfoChanged(slot)

        // Both this and applyPublisherSlotStatus hand the status to applySlotLayout, which throws
        // on an unknown slot layout name.
        @JvmStatic fun updateSlotStatus(f: LiveRoomFragment, status: LiveRoomPublisherSlotStatusInfo) = f.applySlotLayout(status)

        @JvmStatic fun applyPublisherSlotStatus(f: LiveRoomFragment, status: LiveRoomPublisherSlotStatusInfo) =
            f.applySlotLayout(status)

        // handleBrokerEvent knows the guest-invitation, abuse-warning and gift-sent types and
        // ignores all others. handleRoomString goes to dispatchBrokerEvent, which knows the chat,
        // play-item, poll, participant and slot types.
        @JvmStatic fun handleBrokerEvent(f: LiveRoomFragment, json: String) = f.handleBrokerEvent(json)

        @JvmStatic fun handleRoomString(f: LiveRoomFragment, message: String) = f.dispatchBrokerEvent(message)

        @JvmStatic fun guestInvitationViewModelOf(f: LiveRoomFragment) = f.guestInvitationViewModel

        /** SlotLayoutTask: binds the publisher's stream to the room's views (once per participant). */
        @JvmStatic fun subscribeToPublisher(f: LiveRoomFragment, publisher: MediaPublisherState) = f.bindMediaPublisher(publisher)
    }

    private val chatNameColor: Int by lazy {
        activity?.let {
            ResourcesCompat.getColor(it.resources, R.color.hakuna_light_yellow01, it.theme)
        } ?: ResourcesCompat.getColor(
            App.getInstance().resources,
            R.color.hakuna_light_yellow01,
            App.getInstance().theme
        )
    }

    // Maps the error code of a failed request to the matching dialog or toast.
    private fun handleError(throwable: Throwable) {
        // Only these four exception types carry a code. Any other throwable, or an
        // ApiServiceException without an error response, gives null and ends in the common error
        // toast.
        val code = when (throwable) {
            is ApiServiceException -> throwable.errorResponse?.code
            is ErrorCodeException -> throwable.code
            is DiceException -> throwable.code
            is PollErrorException -> throwable.code
            else -> null
        }
        // Codes are matched as plain integers. For example, code 210003 always shows the
        // already-voted toast, while code 30002 shows the option-changed play-item toast.
        when (code) {
            50002 -> {
                // Without a context the error is dropped and no dialog appears.
                val context = context ?: return
                // The confirm dialog stream is cut when the view is destroyed. Each value it emits
                // opens the diamond store, and its errors are ignored.
                bindUntil(
                    Dialogs.confirm(
                        context,
                        getString(R.string.not_enough_diamonds_title),
                        getString(R.string.not_enough_diamonds_message),
                        positiveText = getString(R.string.not_enough_diamonds_positive),
                        negativeText = getString(R.string.button_later)
                    ).observeOn(AndroidSchedulers.main()),
                    getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
                ).subscribe({ openStore() }, { })
            }
            30002, 180001, 180003, 190001, 190004, 190003 ->
                context?.let { it.toast(R.string.play_item_error_option_changed) }
            210001, 210005 ->
                context?.let { it.toast(R.string.poll_error_option_changed) }
            // 210006 and 210007 share one branch. The toast depends on the poll model's closed
            // flag read at the moment the error arrives, not when the vote was sent; a closed poll
            // gets the already-closed toast, an open one the option-changed toast.
            210007, 210006 ->
                if (isPollClosed()) {
                    context?.let { it.toast(R.string.poll_error_already_closed) }
                } else {
                    context?.let { it.toast(R.string.poll_error_option_changed) }
                }
            180002, 190002 ->
                context?.let { it.toast(R.string.play_item_error_already_playing) }
            210003 ->
                context?.let { it.toast(R.string.poll_error_already_voted) }
            else ->
                context?.let { it.toast(R.string.error_message_common) }
        }
    }

    /**
     * Holds the invitation currently offered to this user and the subject of ids the host
     * cancelled. The Requested branch of handleBrokerEvent writes both; getInviteState reads the
     * invitation.
     */
    private val guestInvitationViewModel: GuestInvitationViewModel by viewModels()

    /**
     * The GuestInvitationManager that takes the new invitation status from the accepted, rejected,
     * cancelled-by-dismissal and cancelled-by-settings broker events.
     */
    private val invitationStatusViewModel: InvitationStatusViewModel by viewModels()

    private var room: LiveRoomSession? = null

    /**
     * Parses one broker JSON message and picks its event class from the text of its "type" field,
     * so the message must carry that field. The invitation and abuse-warning types are handled
     * inside their branch and return. The two gift-sent types produce a GiftSentInfo that
     * continues to the gift cache check and the ticker at the end. Any other type returns without
     * effect, and a body that maps to null fails checkNotNull.
     */
    private fun handleBrokerEvent(json: String) {
        Timber.tag("channel")
        val mapper = JsonMapperHolder.getMapper()
        val node = mapper.readTree(json)
        val type = node["type"].textValue()

        // info is assigned only by the two gift-sent branches; every other branch returns from the
        // method first.
        val info = when (type) {
            "LiveRoomGuestInvitationCanceledBrokerEventV1" -> {
                val event = checkNotNull(mapper.treeToValue(node, LiveRoomGuestInvitationCanceledBrokerEvent::class.java))
                // Only the id is forwarded. A pending invitation dialog listening on this subject
                // is dropped when the id matches its own invitation, as the Requested branch sets
                // up.
                guestInvitationViewModel.invitationCanceledByHost.onNext(event.invitationId)
                return
            }
            "LiveRoomGuestInvitationRejectedBrokerEventV1" -> {
                val event = checkNotNull(mapper.treeToValue(node, LiveRoomGuestInvitationRejectedBrokerEvent::class.java))
                // The toast needs an activity, but the status update below runs whether or not one
                // is attached.
                activity?.let { it.toast(R.string.invite_declined_by_user) }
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
                // The voice gift becomes the same kind of GiftSentInfo as a plain gift and falls
                // through to the ticker.
                GiftSentInfo(event)
            }
            "LiveRoomAbuseWarningBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(node, LiveRoomAbuseWarningBrokerEvent::class.java))
                // Without an activity nothing is logged or shown. With one, the warning reason
                // selects the message text.
                activity?.run {
                    EventLogger.log(AnalyticsEvent.LIVE_USER_WARNING_APPEAR)
                    // warnType must not be null, or the !! throws. An unlisted reason, such as a
                    // value added on the server later, gets the unspecified message.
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

                    // A non-cancelable alert built on the activity (the receiver inside run) but
                    // bound to the fragment's DESTROY_VIEW signal, so it cannot outlive the view.
                    // Its value is ignored and its errors are only logged.
                    bindUntil(Dialogs.showAlertDefault(this, message, cancelable = false),
                            this@LiveRoomFragment.getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                            .subscribe(NoopAction, ErrorLogConsumer.INSTANCE)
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

                // Without an activity the invitation is neither stored nor shown.
                val context = activity ?: return
                val invitationId = event.invitation.invitationId
                // Stored before the dialog opens, so getInviteState reports an invitation in
                // progress while the user decides. GuestInvitationCleaner runs in doFinally, which
                // fires whether the answer stream completes, fails or is disposed.
                guestInvitationViewModel.invitation = event.invitation
                // Passes only those cancel ids that InvitationIdPredicate accepts for this
                // invitation. InvitationCanceledMapper re-emits each id unchanged, so the first
                // match ends the dialog's binding through the amb below.
                val canceledByHost = guestInvitationViewModel.invitationCanceledByHost
                        .filter(InvitationIdPredicate(guestInvitationViewModel, invitationId))
                        .flatMap(InvitationCanceledMapper)
                // The answer flows into GuestInvitationResponder, built with the invitation id,
                // this fragment and the event, and the results are observed on the main thread.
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
                bindUntil(answer, Observable.ambArray(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW), canceledByHost))
                        .subscribe(AnswerLogConsumer.INSTANCE, GuestInvitationErrorHandler<Throwable>(this, event))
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

        // An item id missing from the gift cache clears the whole cache. The ticker is shown
        // either way, with the info built from the event.
        if (GiftProductCache.getGiftProduct(info.itemId) == null) {
            GiftProductCache.clearCache()
        }
        showGiftTicker(info)
    }

    private fun isRoomActive(): Boolean {
        return liveRoomViewModel.isActive()
    }

    // GUEST

    private fun bindMediaPublisher(publisher: MediaPublisherState) {
        val participantId = publisher.participantId
        // Binding is done once per participant id, so a repeated call returns here. The id is
        // recorded below only after a PublisherViewHost is found, and onDestroyView clears the
        // whole set.
        if (pendingIds.contains(participantId)) {
            return
        }
        // Without a parent PublisherViewHost nothing is bound and the id is not recorded, so a
        // later call for the same participant can still bind it.
        val host = findParentInterface(PublisherViewHost::class.java) ?: return
        pendingIds += participantId
        // The disconnect signal is subscribed several times in this method. Each subscription runs
        // its own action on the main thread when the publisher disconnects; this first one is an
        // AnalyticsRunnable in mode 0 with the participant id.
        publisher.disconnectSignal
                .observeOn(AndroidSchedulers.main())
                .subscribe(AnalyticsRunnable(0, this, participantId))

        // Reuses the renderer the host already keeps under this participant id. Otherwise it
        // creates one and registers it under that id, so later findRenderer calls return this same
        // holder.
        var renderer = findRenderer(publisher)
        if (renderer == null) {
            renderer = host.createRenderer()
            host.putRenderer(publisher.participantId, renderer)
        }

        if (publisher.isAudioEnabled && !enterInfo.isHost) {
            renderer.obtainOverlay()
        }

        // The publisher must be a BaseVideoController, or this cast throws ClassCastException. Its
        // video track is attached to the overlay layer the renderer returns.
        val layer = renderer.obtainOverlay()
        (publisher as BaseVideoController).videoTrack.attach(layer)
        // On disconnect, CleanupAction receives the host, this renderer, the fragment, the
        // publisher and its id.
        publisher.disconnectSignal
                .observeOn(AndroidSchedulers.main())
                .subscribe(CleanupAction(host, renderer, this, publisher, participantId))

        // requireNotNull throws if the presenter is gone. It is gone after onDestroyView nulls
        // effectPlayer, which writes through to roomController.
        val currentRoom = requireNotNull(roomController)
        // Each slot status goes through SlotIndexMapper for this participant, giving an
        // Optional<Int>. filterSome keeps only present values, distinctUntilChanged drops repeats,
        // and replay(1).refCount shares one upstream subscription and the last value between the
        // two combineLatest users below.
        val slotObservable = currentRoom.observeSlotStatusInfo()
                .map(SlotIndexMapper<LiveRoomPublisherSlotStatusInfo, Optional<Int>>(participantId))
        val publisherSlotObservable = FormatUtils.filterSome(slotObservable)
                .distinctUntilChanged()
                .replay(1)
                .refCount()

        // A publisher that is already publishing counts as connected at once. Otherwise each new
        // connection status is mapped to true only for CONNECTED, and switchMap hands it to
        // PublishingStateSwitcher, keeping just its latest inner stream.
        val connected = if (publisher.isPublishing) {
            Observable.just(true)
        } else {
            publisher.connectionStatusSubject
                    .distinctUntilChanged()
                    .map(ConnectedStateMapper)
                    .switchMap(PublishingStateSwitcher(this, publisher))
        }

        // Pairs the connection state with the slot value and updates the room toggles on the main
        // thread until the publisher disconnects. Errors go to the SLOT_STATUS logger.
        bindUntil(Observables.combineLatest(connected, publisherSlotObservable)
                .observeOn(AndroidSchedulers.main()), publisher.disconnectSignal)
                .subscribe(LiveRoomToggleUpdater(this), ErrorLoggers.SLOT_STATUS)

        // Runs only for a publisher with audio that is not already publishing. The first status
        // passing ConnectedStateFilter completes the stream, and on completion AnalyticsRunnable
        // runs in mode 1 with the presenter.
        if (publisher.isAudioEnabled && !publisher.isPublishing) {
            val audioConnected = publisher.connectionStatusSubject
                    .distinctUntilChanged()
                    .filter(ConnectedStateFilter.INSTANCE)
                    .take(1L)
                    .ignoreElements()
                    .observeOn(AndroidSchedulers.main())
            bindUntil(audioConnected, publisher.disconnectSignal)
                    .subscribe(AnalyticsRunnable(1, this, currentRoom), ErrorLoggers.AUDIO_CONNECTED)

            // When video is on as well, the slot's overlay must report its first frame. If no
            // renderer is found here, the return leaves the whole method, including the volume
            // indicator set-up below.
            if (publisher.isVideoEnabled) {
                val slotRenderer = findRenderer(publisher) ?: return
                val videoFrameReceived = slotRenderer.obtainOverlay()
                        .frameReceived
                        .take(1L)
                        .ignoreElements()
                        .observeOn(AndroidSchedulers.main())
                bindUntil(videoFrameReceived, publisher.disconnectSignal)
                        .subscribe(AnalyticsRunnable(2, this, currentRoom), ErrorLoggers.VIDEO_FRAME)
            }
        }

        // Volume levels become speaking flags through VolumeLevelMapper, and only changes pass. A
        // publisher that is not a LiveRoomPeerSession gives an empty volume stream, so the
        // combineLatest below completes without emitting for it.
        val volume = publisher.observeVolume()
                .map(VolumeLevelMapper)
                .distinctUntilChanged()
        // The shared slot observable becomes a Flowable with LATEST backpressure so it can join
        // the volume Flowable in Flowables.combineLatest.
        val publisherSlotFlowable = publisherSlotObservable.toFlowable(BackpressureStrategy.LATEST)
        bindUntil(Flowables.combineLatest(volume, publisherSlotFlowable)
                .observeOn(AndroidSchedulers.main()), publisher.disconnectSignal)
                .subscribe(IndicatorUpdater(this, publisher), ErrorLoggers.VOLUME)
    }

    /**
     * Asks the server to seat this user as a guest in the given slot, unless a guest request is
     * already in flight. Without an activity nothing is sent.
     */
    private fun requestGuestPromotion(slot: Int) {
        val context = activity ?: return
        val roomId = enterInfo.roomInfo.roomId
        if (!liveViewModel.isRequestingGuest) {
            val request = LiveRoomGuestPromotionRequest(slot)
            // Single.ambArray races the API call against a non-cancelable progress dialog:
            // whichever emits first decides the result, and the other is disposed. A success is a
            // slot status that GuestRequestSuccessConsumer applies; an error goes to
            // JoinGuestErrorConsumer with the context.
            val guestRequest = Single.ambArray(
                    liveViewModel.liveRoomApi.requestLiveRoomGuest(roomId, request),
                    Dialogs.progress(context, cancelable = false).firstOrError()
            )
            // RoomFlagSetter runs when the request is subscribed. ResetFlagAction runs in
            // doFinally, which fires on success, on error and on disposal at DESTROY_VIEW alike.
            bindUntil(guestRequest
                    .doOnSubscribe(RoomFlagSetter(this))
                    .doFinally(ResetFlagAction(this))
                    .observeOn(AndroidSchedulers.main()),
                    getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(GuestRequestSuccessConsumer(this), JoinGuestErrorConsumer(this, context))
        }
    }

    val bridge: GuestInvitationViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }

    /**
     * Returns a Maybe that passes a screenshot of the participant's video, or an empty Optional
     * when none is taken, to ReportScreenshotMapper together with the reason, the ids and the
     * activity. A screenshot is tried only when effectPlayer knows a publisher for the
     * participant, a renderer exists for it and the slot model has a slot for it. If any of these
     * is missing, the empty Optional is used at once.
     */
    private fun reportWithScreenshot(
        roomId: Long?,
        participantId: String,
        hakunaId: String?,
        type: AbuseReport
    ): Maybe<AbuseReport> {
        // Without an activity the Maybe fails at once with IllegalStateException, and nothing is
        // reported.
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
                    // cameraOn is passed to ScreenshotCallable with the layer and the empty
                    // fallback. takeUntil ties the screenshot attempt to the publisher's dispose
                    // signal.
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
        // ReportScreenshotMapper runs on the main thread with whichever screenshot value arrived.
        return screenshot
            .observeOn(AndroidSchedulers.main())
            .flatMapMaybe(ReportScreenshotMapper(this, type, hakunaId, roomId, activity))
    }

    /**
     * A viewer in a room whose dice has a play fee confirms first. Otherwise Single.just(isHost)
     * decides: the host plays without a dialog, while a viewer of a dice with no fee emits false
     * and stops at the filter. Without a context or a loaded dice nothing happens.
     */
    private fun showDicePlayDialog() {
        val context = context ?: return
        val dice = diceViewModel.dice ?: return
        // The quantity and fee are read before the dialog and captured by DiceGiftPlayFunction, so
        // a dice change while the dialog is open does not change what is sent.
        val quantity = dice.quantity
        val playFee = diceViewModel.dice?.playFee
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
        // The filter drops a false answer and ends the chain with no request. A true answer
        // reaches DiceGiftPlayFunction; its result goes to DicePlayedConsumer with the fee, and a
        // failure to DicePlayErrorConsumer, which reports it by error code.
        observeShowDialogIfNeeded
            .filter { it }
            .flatMap(DiceGiftPlayFunction(this, quantity, playFee))
            .observeOn(AndroidSchedulers.main())
            .bindUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(DicePlayedConsumer(this, playFee), DicePlayErrorConsumer(this))
    }

    /**
     * Same shape as the dice dialog: a viewer confirms a fee, the host plays directly, and a
     * viewer without a fee stops at the filter. The fee is captured before the dialog and sent
     * with the request.
     */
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
        // RouletteGiftPlayFunction sends the play request. RoulettePlayedConsumer hands the result
        // to the roulette model, and errors go through handleError.
        observeShowDialogIfNeeded
            .filter { it }
            .flatMap(RouletteGiftPlayFunction(this, playFee))
            .observeOn(AndroidSchedulers.main())
            .bindUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(RoulettePlayedConsumer(this, playFee), RoulettePlayErrorConsumer(this))
    }

    /**
     * Votes only when a poll is loaded and this user has not voted yet; otherwise nothing happens.
     */
    private fun showPollPlayDialog() {
        val context = context ?: return
        val poll = pollViewModel.poll
        if (poll != null && pollViewModel.myVote == null) {
            val selectedOption = pollViewModel.selectedOption
            // A vote needs a checked option; without one only a toast appears.
            if (selectedOption == null) {
                context.showToast(R.string.poll_error_vote_not_selected)
            } else {
                val playFee = poll.playFee
                // A viewer confirms a poll that has a play fee. The host, and anyone voting in a
                // free poll, go straight to the vote.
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
                // After a successful vote, PollVotedConsumer stores the option as voteOptionId, so
                // a second tap returns early at the myVote check.
                observeShowDialogIfNeeded
                    .filter { it }
                    .flatMap(PollVoteFunction(this, poll, selectedOption, context))
                    .observeOn(AndroidSchedulers.main())
                    .bindUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(PollVotedConsumer(this, playFee), PollVoteErrorConsumer(this))
            }
        }
    }

    /**
     * The toggle shows checked when the camera is off. If this user has no slot, the toggle is
     * left as it is.
     */
    private fun updateCameraToggle() {
        val myInfo = liveRoomViewModel.findPublisherSlot(enterInfo.myId)
        if (myInfo != null) {
            binding.cameraToggleButton.isChecked = !myInfo.cameraOn
        }
    }

    private fun showParticipantProfile(participantInfo: LiveRoomParticipantInfo) {
        showProfilePopupDialog(UserInfo.fromParticipant(participantInfo), participantInfo.participantId)
    }

    /**
     * Builds the tip text with a centred tip icon and a 2 dp drawable span, then pushes it onto
     * eventSubject as a system chat message.
     */
    private fun showTipMessage(@StringRes messageResId: Int) {
        val textWithSpan = buildStyledText(
            getString(messageResId),
            context,
            ImageSpanItem.ResourceImageSpanItem(R.drawable.ic_tip, ImageSpanItem.SpanAlignment.CENTER, 0),
            ImageSpanItem.DrawableSpanItem(2.dpToPx())
        )
        eventSubject.onNext(SystemMessageInfo(textWithSpan))
    }

    private fun showHostRanking(ranking: HostRanking) {
        EventLogger.log(AnalyticsEvent.RANKING_BUTTON_TOUCH, RankingPageEntranceType.HOST_PROFILE)
        activity?.showPage(action = ShowRankingPageAction(this, ranking))
    }

    /**
     * Starts the ongoing-live foreground service with a content PendingIntent that reopens the
     * activity's main entry with FLAG_ACTIVITY_CLEAR_TOP. Without an activity nothing starts.
     */
    private fun startOngoingNotification() {
        val activity: Activity = activity ?: return
        val intent = Intent.makeMainActivity(activity.componentName)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val contentIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val serviceStarter = LiveOngoingNotificationService.serviceStarter
        // The starter's flags and the service start change under one lock that
        // stopLiveNotification also takes, so a stop cannot run between setting the flags and
        // starting the service.
        synchronized(serviceStarter) {
            // isStarted writes the starter's destroyed field, the same field isStarting reads in
            // stopLiveNotification.
            serviceStarter.isStarted = true
            serviceStarter.isStopRequested = false
            val serviceIntent = Intent(activity, serviceStarter.serviceClass)
            // LiveIntentSetter puts the content PendingIntent into the service intent before the
            // service starts.
            LiveIntentSetter(contentIntent).invoke(serviceIntent)
            ContextCompat.startForegroundService(activity, serviceIntent)
        }
    }

    /**
     * Applies a fresh room info. The live view model takes all of it, while enterInfo takes only
     * the new watching count and keeps every other entry field. The binding gets the new copy, and
     * then the slot layout is reapplied.
     */
    private fun updateRoomInfo(newInfo: LiveRoomInfo) {
        liveAppState.updateFromLiveRoomInfo(newInfo)
        val currentInfo = enterInfo
        val newEnterInfo = currentInfo.copy(
            roomInfo = currentInfo.roomInfo.copy(watching = newInfo.watching)
        )
        binding.setEnterInfo(newEnterInfo)
        enterInfo = newEnterInfo
        // applySlotLayout throws on an unknown layout name, so a bad status fails here after the
        // fields above have already been written.
        applySlotLayout(newInfo.publisherSlotStatus)
    }

    /**
     * Posts the guest-promoted system message for the participant, using the room this fragment
     * entered.
     */
    fun notifyGuestPromoted(participantInfo: LiveRoomParticipantInfo) {
        eventSubject.onNext(
            PlayerMessage.create(
                R.string.system_message_guest_promoted,
                liveAppState.currentRoom(),
                participantInfo
            )
        )
    }

    /**
     * Opens the profile popup in the child fragment manager. It passes the room id, the host
     * participant id and this user's id along with the user and participant shown.
     */
    fun showProfilePopupDialog(userInfo: UserInfo, participantId: String?) {
        val roomId = enterInfo.roomInfo.roomId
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

    /**
     * Passes the status to the presenter, if one exists, and sets how many guests may be invited
     * from the layout name; for example, "SLOT_LAYOUT_TWO_GUEST" gives
     * SlotLayout.TWO_GUEST.guestCount. Any other name throws IllegalStateException, so a new
     * layout must be added both here and in observeRoomState.
     */
    fun applySlotLayout(slotStatus: LiveRoomPublisherSlotStatusInfo) {
        effectPlayer?.updateSlotStatus(slotStatus)
        guestInvitationManager.maxSlots = when (slotStatus.slotLayout) {
            "SLOT_LAYOUT_NO_GUEST" -> SlotLayout.NO_GUEST.guestCount
            "SLOT_LAYOUT_ONE_GUEST" -> SlotLayout.ONE_GUEST.guestCount
            "SLOT_LAYOUT_TWO_GUEST" -> SlotLayout.TWO_GUEST.guestCount
            "SLOT_LAYOUT_THREE_GUEST" -> SlotLayout.THREE_GUEST.guestCount
            else -> throw IllegalStateException()
        }
    }

    /**
     * Shares the host's join link. It builds a share-page URL carrying the host link as its "link"
     * parameter and turns it into a dynamic link through DynamicLinkSource while a non-cancelable
     * progress dialog races it. It then opens a text share chooser with the result. Without a host
     * participant nothing happens.
     */
    fun resetPublisherState() {
        val hostParticipantInfo = enterInfo.roomInfo.hostParticipant() ?: return
        val hakunaId = hostParticipantInfo.hakunaId
        val linkUri = Uri.parse("https://webview.app.example").buildUpon()
            .path("/share/index.html")
            .appendQueryParameter(
                "link",
                if (hakunaId.isEmpty()) "example://joinuser" else "example://joinuser/$hakunaId"
            )
            .build()
        // Whichever of the link request and the progress dialog emits first wins, and the other is
        // disposed. The result is handled on the main thread and dropped if the view is destroyed
        // first.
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
                    // The share text is the share_link_message template filled with the host's
                    // display name and the link.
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
                    // A failed link shows a toast instead of the chooser.
                    activity?.showToast(R.string.share_link_failed_to_create)
                }
            )

        // The share touch is logged at once, before the link exists. The checks run in the order
        // host, guest, viewer.
        if (isHost) EventLogger.log(AnalyticsEvent.LIVE_HOST_SHARE_TOUCH)
        else if (liveRoomViewModel.isSelfGuest()) EventLogger.log(AnalyticsEvent.LIVE_GUEST_SHARE_TOUCH)
        else EventLogger.log(AnalyticsEvent.LIVE_VIEWER_SHARE_TOUCH)
    }

    override fun onUserClicked(info: UserInfo, participantId: String?) {
        showProfilePopupDialog(info, participantId)
    }

    /**
     * Set when the viewer first uses the ask-to-be-guest tip and never cleared in this class, so
     * that tip's chat request is sent at most once per fragment instance.
     */
    var isRoomReady: Boolean = false

    /**
     * Created lazily; observeRoomState reads it once, which creates it.
     */
    val loginStateHandler: LoginStateHandler by lazy { LoginStateHandler() }

    // Members the room, guest and play-item code above reaches under these names.

    private val isHost: Boolean
        /**
         * Read by the play-item dialogs. JvmName keeps its getter from clashing on the JVM with
         * the public isHost() function.
         */
        @JvmName("isHostFlag") get() = isHost()

    private fun App.Companion.getInstance(): App = App.instance

    private val MirrorViewModel.mirror: Mirror get() = beautyEffect

    /** Invitation ids the host cancelled; the pending invitation dialog is dropped on its id. */
    private val GuestInvitationViewModel.invitationCanceledByHost: PublishSubject<Long> get() = invitationSubject

    private val ErrorCodeException.code: Int get() = errorCode

    private val liveAppState: LiveRoomViewModel get() = liveViewModel

    /**
     * The receiver is not read: the current room is always enterInfo.roomInfo.
     */
    private fun LiveRoomViewModel.currentRoom(): LiveRoomInfo = enterInfo.roomInfo

    /**
     * applySlotLayout writes the invite limit to guestRepository under this name.
     */
    private val guestInvitationManager: GuestInvitationManager get() = guestRepository

    /** A room view-model's slot answers come from the fragment's slot model. */
    private fun LiveRoomViewModel.findPublisherSlot(participantId: String): LiveRoomPublisherSlotInfo? =
        messageList.findSlotByParticipantId(participantId)

    /**
     * The host slot comes from messageList, whatever the receiver is.
     */
    private fun LiveRoomViewModel.hostSlot(): LiveRoomPublisherSlotInfo = messageList.host

    private fun LiveRoomViewModel.isSelfGuest(): Boolean = messageList.isSelfGuest()

    /** The option the user voted for, null before voting. */
    private val PollViewModel.myVote: Int? get() = voteOptionId

    /** The option checked in the poll, not yet voted. */
    private val PollViewModel.selectedOption: Int? get() = checkedOptionId

    /**
     * The poll model's closed flag. handleError reads it to choose between the closed and
     * option-changed toasts.
     */
    private fun isPollClosed(): Boolean = pollViewModel.isClosed

    /** A guest request is in flight (the joiningGuest flag RoomFlagSetter and ResetFlagAction set). */
    private val LiveRoomViewModel.isRequestingGuest: Boolean
        get() = joiningGuest.getValue(this, LiveRoomViewModel.PROPERTIES[5]) == true

    /**
     * Created through ApiClient on first use, which is the first roulette play.
     */
    private val rouletteApi: RouletteApi by lazy { ApiClient.createApi(RouletteApi::class.java) }

    private val MediaPublisherState.isVideoEnabled: Boolean get() = videoEnabled

    private fun MediaPublisherState.getDisposeSignal(): CompletableSubject = disconnectSignal

    /** A publisher's video goes to the given renderer layer. */
    private fun VideoRendererManager.attach(layer: VideoSinkProvider) = addRenderer(layer)

    /**
     * The same holder findRenderer returns for the publisher.
     */
    private fun findOverlayHolder(publisher: MediaPublisherState): LiveOverlayHolder? = findRenderer(publisher)

    /**
     * The overlay the holder gives. reportWithScreenshot waits on its frames and takes the
     * screenshot from it.
     */
    private fun LiveOverlayHolder.videoLayer(): LayeredSurfaceViewRenderer.FrameRenderer = obtainOverlay()

    /** Each frame the layer draws. */
    private val LayeredSurfaceViewRenderer.FrameRenderer.frameReceived: Observable<Any> get() = frameSignal

    /** Completes once the layer has drawn its first frame. */
    private val LayeredSurfaceViewRenderer.FrameRenderer.observeFirstFrame: Completable
        get() = frameSignal.take(1L).ignoreElements()

    /** The publisher's speaking volume; a publisher without a peer session reports none. */
    private fun MediaPublisherState.observeVolume(): Flowable<Int> =
        (this as? LiveRoomPeerSession)?.observeVolume() ?: Flowable.empty()

    /**
     * Maps onto the starter's destroyed field; startOngoingNotification sets it to true before
     * starting the service.
     */
    private var ServiceStopper.isStarted: Boolean
        get() = destroyed
        set(value) { destroyed = value }

    /**
     * Maps onto the starter's stopRequested field; startOngoingNotification clears it when it
     * starts the service.
     */
    private var ServiceStopper.isStopRequested: Boolean
        get() = stopRequested
        set(value) { stopRequested = value }

    /**
     * Gives the layout the entry as its room info.
     */
    private fun LiveRoomBinding2.setEnterInfo(info: EnterRoomInfo) = setRoomInfo(info)

    private fun BaseDialogFragment.showDialog(manager: FragmentManager, tag: String) = show(manager, tag)

    /** The gift the broker reported, shown like any other gift sent in the room. */
    private fun showGiftTicker(info: GiftSentInfo) = handleGiftSent(info)

    /** Opens the diamond store (from the not-enough-diamonds dialog of a play item). */
    private fun openStore() {
        // Needs an activity to start the store; without one nothing opens.
        val activity = activity ?: return
        // The diamond store opens with the PLAY_ITEM purchase entrance.
        activity.startActivity(StoreWebViewActivity.createDiamondStoreIntent(activity, PurchaseEntrance.PLAY_ITEM))
    }

    /** A failed play-item or poll request, reported by its error code (see handleError). */
    fun onPlayItemError(throwable: Throwable) = handleError(throwable)

    /** The fragment's view models scoped to another owner, made by the given factory. */
    inline fun <reified VM : androidx.lifecycle.ViewModel> viewModels(
        noinline ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner,
        noinline factoryProducer: () -> ViewModelProvider.Factory
    ): Lazy<VM> = injectViewModels(ownerProducer, factoryProducer)

    /** Opens the ranking page over the fragment (the host ranking's entrance). */
    class ShowRankingPageAction(
        private val fragment: LiveRoomFragment,
        private val ranking: HostRanking
    ) : (Activity) -> Unit {
        // Shows the ranking page in this fragment's child fragment manager through the chat
        // web-view action.
        override fun invoke(activity: Activity) {
            app.chat.webview.ShowRankingPageAction(fragment.childFragmentManager).invoke(activity)
        }
    }

    /** A connection status, true when connected. */
    object ConnectedStateMapper : Function<MediaPublisherState.ConnectionStatus, Boolean> {
        /**
         * Any status other than CONNECTED gives false.
         */
        override fun apply(status: MediaPublisherState.ConnectionStatus): Boolean =
            status == MediaPublisherState.ConnectionStatus.CONNECTED
    }

    /** A publisher's volume level, true while it is speaking (any level above silence). */
    object VolumeLevelMapper : Function<Int, Boolean> {
        /**
         * For example, level 0 gives false and level 3 gives true; a negative level also gives
         * false.
         */
        override fun apply(level: Int): Boolean = level > 0
    }

    /** The id of an invitation the host cancelled, as the signal that drops its dialog. */
    object InvitationCanceledMapper : Function<Long, Observable<Long>> {
        /**
         * Re-emits the id unchanged. In the Requested branch, each matching id is the signal that
         * drops the dialog.
         */
        override fun apply(invitationId: Long): Observable<Long> = Observable.just(invitationId)
    }

    /** The guest request went through: the room takes the slot status it answered with. */
    class GuestRequestSuccessConsumer(private val fragment: LiveRoomFragment) : Consumer<LiveRoomPublisherSlotStatusInfo> {
        override fun accept(slotStatus: LiveRoomPublisherSlotStatusInfo) {
            // The slot status returned by the guest request replaces the room's layout and invite
            // limit.
            fragment.applySlotLayout(slotStatus)
        }
    }

    /** Plays the dice (quantity dice, for the fee when one is set) once the user confirmed. */
    class DiceGiftPlayFunction(
        private val fragment: LiveRoomFragment,
        private val quantity: Int,
        private val playFee: Long?
    ) : Function<Boolean, Maybe<LiveRoomDicePlayed>> {
        /**
         * The confirmed flag is not read here, because the filter before it lets only true
         * through. The request uses the room id at call time, with the quantity and fee captured
         * when the dialog opened.
         */
        override fun apply(confirmed: Boolean): Maybe<LiveRoomDicePlayed> =
            fragment.diceViewModel.diceApi
                .playDice(fragment.enterInfo.roomInfo.roomId, DicePlayRequest(quantity, playFee))
                .toMaybe()
    }

    /** Plays the roulette (for the fee when one is set) once the user confirmed. */
    class RouletteGiftPlayFunction(
        private val fragment: LiveRoomFragment,
        private val playFee: Long?
    ) : Function<Boolean, Maybe<LiveRoomRoulettePlayed>> {
        /**
         * RoulettePlayRequest carries only the fee, which is null when the roulette is free.
         */
        override fun apply(confirmed: Boolean): Maybe<LiveRoomRoulettePlayed> =
            fragment.rouletteApi
                .playRoulette(fragment.enterInfo.roomInfo.roomId, RoulettePlayRequest(playFee = playFee))
                .toMaybe()
    }

    /** Votes for the selected option of the poll once the user confirmed. */
    class PollVoteFunction(
        private val fragment: LiveRoomFragment,
        private val poll: PollInfo,
        private val selectedOption: Int,
        private val context: Context
    ) : Function<Boolean, Maybe<Int>> {
        /**
         * participatePoll completes without a value. toSingleDefault turns that completion into
         * the chosen option id, which PollVotedConsumer stores.
         */
        override fun apply(confirmed: Boolean): Maybe<Int> =
            fragment.pollViewModel.pollApi
                .participatePoll(fragment.enterInfo.roomInfo.roomId, PollParticipateRequest(poll.pollId, selectedOption))
                .toSingleDefault(selectedOption)
                .toMaybe()
    }

    /** The roulette was played: its result goes to the roulette model. */
    class RoulettePlayedConsumer(
        private val fragment: LiveRoomFragment,
        private val playFee: Long?
    ) : Consumer<LiveRoomRoulettePlayed> {
        override fun accept(played: LiveRoomRoulettePlayed) {
            // The roulette model takes the played result.
            fragment.rouletteViewModel.onRoulettePlayed(played)
        }
    }

    /** The vote went through: the voted option is recorded in the poll model. */
    class PollVotedConsumer(
        private val fragment: LiveRoomFragment,
        private val playFee: Long?
    ) : Consumer<Int> {
        override fun accept(optionId: Int) {
            // Recording the option makes showPollPlayDialog refuse a second vote.
            fragment.pollViewModel.voteOptionId = optionId
        }
    }

    /** A failed dice play, reported by its error code. */
    class DicePlayErrorConsumer(private val fragment: LiveRoomFragment) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            // Goes through onPlayItemError to handleError, so the toast depends on the dice error
            // code.
            fragment.onPlayItemError(error)
        }
    }

    /** A failed roulette play, reported by its error code. */
    class RoulettePlayErrorConsumer(private val fragment: LiveRoomFragment) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            fragment.onPlayItemError(error)
        }
    }

    /** A failed vote, reported by its error code. */
    class PollVoteErrorConsumer(private val fragment: LiveRoomFragment) : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            fragment.onPlayItemError(error)
        }
    }

    /**
     * Starts the room-state streams for the entered room: away-state reports, per-slot publisher
     * and subscriber set-up, device audio routing, the gift, entrance-effect and announcement
     * queues, welcome messages and the exit on login change. isReconnect is true when
     * onActivityCreated had a saved state; it lets the away stream send from its first value and
     * skips this user's own entrance effect. effectPlayer must be set, or requireNotNull throws.
     */
    fun observeRoomState(isReconnect: Boolean) {
        val room = requireNotNull(effectPlayer)
        Timber.d("roomInfo = ${enterInfo.roomInfo}")
        Timber.d("host = ${slotViewModel.host}")
        Timber.d("guest = ${slotViewModel.guests}")
        // Viewers only. Cancels the notification whose id is the hash of the host's hakunaId, then
        // sends two Adjust view events with the user's hakunaId as both callback parameters.
        if (!enterInfo.isHost) {
            val notificationTag = slotViewModel.host.participant?.hakunaId
            if (notificationTag != null) {
                activity?.let {
                    (it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .cancel(notificationTag.hashCode())
                }
            }
            val viewEvent = AdjustEvent(AdjustEventType.LIVE_VIEW_NET.token)
            viewEvent.addCallbackParameter("hakunaId", LoginManager.hakunaId)
            viewEvent.addCallbackParameter("external_id", LoginManager.hakunaId)
            Adjust.trackEvent(viewEvent)
            val uniqueViewEvent = AdjustEvent(AdjustEventType.LIVE_VIEW_UNIQUE.token)
            uniqueViewEvent.addCallbackParameter("hakunaId", LoginManager.hakunaId)
            uniqueViewEvent.addCallbackParameter("external_id", LoginManager.hakunaId)
            Adjust.trackEvent(uniqueViewEvent)
        }

        // Reports the user's away state to the room whenever the app goes to or comes back from the background.
        val afkUpdates = observeAppState()
            .doOnNext { Timber.d("appState = $it") }
            .map { it.inStop || it.inCall }
            .doOnNext { afk ->
                if (LoginManager.loggedIn) {
                    // For a logged-in user, every value switches the ongoing notification through
                    // onAppBackground or onAppForeground, even values that skipWhile drops later.
                    if (afk == false) {
                        onAppForeground()
                    } else {
                        onAppBackground()
                    }
                }
            }
            .skipWhile { afk: Boolean -> !(isReconnect || afk) }
            .switchMapCompletable(object : Function<Boolean, Completable> {
                // Values reach this point only after skipWhile. On a first entry, the leading
                // not-away values are skipped until the user first goes away; after a reconnect
                // nothing is skipped. For example, a first entry with states false, false, true,
                // false sends true and then false. switchMapCompletable cancels an update still
                // retrying when a newer value arrives.
                override fun apply(afk: Boolean): Completable {
                    if (afk) {
                        UserStateLogger.log(UserStateEvent.LIVE_USER_STATE_BACKGROUND)
                    } else {
                        UserStateLogger.log(UserStateEvent.LIVE_USER_STATE_FOREGROUND)
                    }
                    // Only the host or a guest reports away state to the server; a plain viewer
                    // completes at once after the log.
                    return if (!enterInfo.isHost && !slotViewModel.isGuest()) {
                        Completable.complete()
                    } else {
                        // A successful update returns the slot status, which AfkUpdateListener
                        // receives with this fragment before the value is dropped.
                        val update = liveViewModel.liveRoomApi
                            .updateAfk(enterInfo.roomInfo.roomId, LiveRoomAfkUpdateRequest(afk))
                            .doOnSuccess(AfkUpdateListener<LiveRoomPublisherSlotStatusInfo>(this@LiveRoomFragment))
                            .ignoreElement()
                        FormatUtils.retryWithBackoff(update, maxAttempts = null)
                    }
                }
            })
        // Subscribed until DESTROY_VIEW. Errors that get past the retries are only logged.
        FormatUtils.bindUntil(afkUpdates, getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { Timber.e(it) })

        // Each slot status is paired with the latest app state, so a change in either runs the
        // consumer below again. It runs on the single-thread scheduler, not the main thread, and
        // posts its view work to the UI thread.
        val slotStatusWithAppState = Observables.combineLatest(room.observeSlotStatusInfo(), observeAppState())
        FormatUtils.retryWithBackoff(slotStatusWithAppState).observeOn(scheduler)
            .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(object : Consumer<Pair<LiveRoomPublisherSlotStatusInfo, AppState>> {
                override fun accept(pair: Pair<LiveRoomPublisherSlotStatusInfo, AppState>) {
                    val status = pair.first
                    val appState = pair.second
                    val slotModel = slotStateViewModel
                    // Slot number 1 is the host and every other slot is a guest. first throws
                    // NoSuchElementException if a status has no slot 1.
                    val hostSlot = status.publisherSlots.first { it.slot == 1 }
                    slotModel.updateHostSlot(hostSlot)
                    val guests = status.publisherSlots.filter { it.slot != 1 }
                    slotModel.guests = guests
                    slotModel.notifyPropertyChanged(90)
                    slotModel.notifyPropertyChanged(92)
                    slotModel.notifyPropertyChanged(101)
                    // The same four layout names as in applySlotLayout, with the same exception
                    // for any other name.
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
                    // Slots without a participant are skipped. This user's slot is handled as the
                    // local publisher and every other occupied slot as a remote subscriber; each
                    // ends with a SlotViewUpdater posted to the UI thread.
                    for (slot in status.publisherSlots) {
                        val participant = slot.participant ?: continue
                        val peer: StreamPeer
                        if (participant.participantId == enterInfo.myParticipantId) {
                            // The microphone is open only while the app is not stopped, not in a
                            // call and not muted by the user. For example, during a call
                            // isAudioEnabled is false, so the shared AudioController is set to
                            // muted.
                            val isAudioEnabled = !appState.inStop && !appState.inCall && !liveViewModel.isMuted()
                            AudioController.getInstance().isMuted.set(!isAudioEnabled)
                            // The camera sends video only when the slot's camera is on and the
                            // slot is not away.
                            mirror.mediaTrack.setVideoEnabled(slot.cameraOn && !slot.afk)
                            // afkObservable and slotStatus are built on every pass, but only a
                            // newly created publisher below subscribes to them.
                            val afkObservable = observeAppState().map { it.inStop || it.inCall }
                            val slotStatus = room.observeSlotStatusInfo().map(PublisherSlotMapper(room))
                                .distinctUntilChanged().replay(1).refCount()
                            // A local publisher is created only when the presenter holds none,
                            // checked and set under publisherLock. createdPublisher stays null
                            // when one already exists, so the streams below start only on the pass
                            // that created it.
                            var createdPublisher: LocalPublisher? = null
                            peer = synchronized(room.publisherLock) {
                                room.publisher ?: LocalPublisher(mirror, room.enterInfo, LoginManager.hakunaId ?: "", slotStatus).also {
                                    room.publisher = it
                                    createdPublisher = it
                                }
                            }
                            val publisher = createdPublisher
                            if (publisher != null) {
                                // These streams end when either the presenter or this publisher is
                                // disposed, whichever comes first. That same signal runs
                                // PublisherDisposeAction on the main thread.
                                val disposeSignal = Completable.ambArray(room.disposeSignal, publisher.disposeSignal)
                                disposeSignal.observeOn(AndroidSchedulers.mainThread()).subscribe(PublisherDisposeAction(room, publisher))
                                // Each new stream id (present and changed) sends a publish
                                // request. switchMapSingle drops the answer of an older request
                                // once a newer id arrives, and retryWithBackoff resubscribes after
                                // errors.
                                val streamIds = FormatUtils.filterSome(publisher.streamIdSubject).distinctUntilChanged()
                                val publishRequests = streamIds.switchMapSingle(PublishStreamRequest(room))
                                val publishResults = FormatUtils.retryWithBackoff(publishRequests).observeOn(AndroidSchedulers.mainThread())
                                FormatUtils.takeUntilComplete(publishResults, disposeSignal)
                                    .subscribe(PublishStreamResultConsumer(room), RoomErrorHandlers.streamIdErrorHandler)
                                // Away changes go through PublisherAfkMapper and are paired with
                                // the latest slot status before reaching PublisherAfkConsumer.
                                val afkStates = afkObservable.distinctUntilChanged().switchMap(PublisherAfkMapper(publisher))
                                    .withLatestFrom(slotStatus, AfkSlotCombiner())
                                    .observeOn(AndroidSchedulers.mainThread())
                                FormatUtils.takeUntilComplete(afkStates, disposeSignal)
                                    .subscribe(PublisherAfkConsumer(room), RoomErrorHandlers.afkErrorHandler, PublisherAfkComplete.INSTANCE)
                                // Audio states reach AudioStateConsumer only when
                                // AudioStateMapper's result changes.
                                val audioStates = room.audioStates.map(AudioStateMapper.INSTANCE).distinctUntilChanged()
                                    .observeOn(AndroidSchedulers.mainThread())
                                FormatUtils.takeUntilComplete(audioStates, disposeSignal)
                                    .subscribe(AudioStateConsumer.INSTANCE, AudioStateErrorConsumer.INSTANCE)
                                // Media options end only with this publisher's own dispose signal,
                                // not with the presenter's.
                                val mediaOptions = MediaBrokerManager.mediaOptions.switchMap(PublisherMediaOptionMapper(publisher))
                                val mediaOptionUpdates = FormatUtils.retryWithBackoff(mediaOptions).observeOn(AndroidSchedulers.mainThread())
                                FormatUtils.takeUntilComplete(mediaOptionUpdates, publisher.disposeSignal)
                                    .subscribe(
                                        PublisherMediaOptionConsumer(publisher),
                                        PublisherMediaOptionErrorConsumer.INSTANCE,
                                        PublisherMediaOptionComplete.INSTANCE
                                    )
                            }
                        } else {
                            val participantId = participant.participantId
                            var createdSubscriber: RemoteSubscriber? = null
                            // Remote subscribers follow the same create-only-if-missing pattern.
                            // They are keyed by participant id in the presenter's map and guarded
                            // by that map itself.
                            val subscriber = synchronized(room.subscribers) {
                                room.subscribers[participantId] ?: RemoteSubscriber(participant, room.enterInfo, room.audioStates).also {
                                    room.subscribers[participantId] = it
                                    createdSubscriber = it
                                }
                            }
                            if (createdSubscriber != null) {
                                // As for the publisher, the subscriber's streams end with the
                                // presenter or with the subscriber, and SubscriberDisposeAction
                                // runs on that signal.
                                val disposeSignal = Completable.ambArray(room.disposeSignal, subscriber.disposeSignal)
                                disposeSignal.observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(SubscriberDisposeAction(room, participantId, subscriber))
                                // Stats are mapped on the computation scheduler and grouped in
                                // 300-second windows. StatsReportBatchMapper turns each window
                                // into one value, which is filtered before reaching
                                // StatsReportConsumer on the main thread. For example, a 15-minute
                                // stream gives three windows.
                                if (subscriber.isStatsEnabled()) {
                                    val reports = subscriber.statsReports.observeOn(Schedulers.computation())
                                        .map(StatsReportMapper(room, subscriber))
                                    val batchedReports = FormatUtils.filterSome(reports).window(300L, TimeUnit.SECONDS)
                                        .concatMapSingle(StatsReportBatchMapper.INSTANCE).filter(StatsReportFilter.INSTANCE)
                                        .observeOn(AndroidSchedulers.mainThread())
                                    FormatUtils.takeUntilComplete(batchedReports, disposeSignal)
                                        .subscribe(StatsReportConsumer(room), StatsReportErrorConsumer.INSTANCE, StatsReportComplete.INSTANCE)
                                }
                                // SubscriberMediaOptionListener runs when the media-option stream
                                // is subscribed, and SubscriberMediaOptionReset runs when it ends
                                // for any reason.
                                val mediaOptions = MediaBrokerManager.mediaOptions.switchMap(SubscriberMediaOptionMapper(subscriber))
                                    .doOnSubscribe(SubscriberMediaOptionListener(subscriber))
                                    .doFinally(SubscriberMediaOptionReset(subscriber))
                                val mediaOptionUpdates = FormatUtils.retryWithBackoff(mediaOptions).observeOn(AndroidSchedulers.mainThread())
                                FormatUtils.takeUntilComplete(mediaOptionUpdates, subscriber.disposeSignal)
                                    .subscribe(
                                        SubscriberMediaOptionConsumer(subscriber),
                                        SubscriberMediaOptionErrorConsumer.INSTANCE,
                                        SubscriberMediaOptionComplete.INSTANCE
                                    )
                            }
                            peer = subscriber
                            // The stream id is set on every pass, not only on creation, so a
                            // changed id in a later status reaches the existing subscriber.
                            peer.setStreamId(slot.streamId)
                            // Remote audio is muted only during a call, while remote video also
                            // stops when the app is stopped. For example, an app in the background
                            // but not in a call keeps remote audio playing with the video off.
                            val isAudioEnabled = !appState.inCall
                            val track = subscriber.mediaTrack
                            // Under the track's lock, the enabled subject and the audio track
                            // change only when the wanted state differs from the current one.
                            synchronized(track.lock) {
                                if (track.audioEnabledState.value != isAudioEnabled) {
                                    track.audioEnabledState.onNext(isAudioEnabled)
                                    track.getAudioTrack()?.setEnabled(isAudioEnabled)
                                }
                            }
                            subscriber.mediaTrack.setVideoEnabled(!appState.inStop && slot.cameraOn && !slot.afk)
                        }
                        // With no activity attached, the slot view is not updated for this status.
                        activity?.runOnUiThread(SlotViewUpdater(peer, slot, this@LiveRoomFragment, appState))
                    }
                }
            }, { Timber.e(it) })

        // Each distinct audio state sets the AudioManager mode, the speakerphone, Bluetooth SCO
        // and the activity's volume stream on the main thread. Nothing changes while no activity
        // is attached.
        room.audioStates.distinctUntilChanged { previous: AudioState, current: AudioState -> previous == current }
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe({ audioState: AudioState ->
                val activity = activity
                if (activity != null) {
                    (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode = audioState.mode
                    (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn =
                        audioState.isSpeakerphoneOn
                    val manager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // A SCO request restarts SCO: a running connection is stopped first, then
                    // started again and flagged on. Without a request, SCO is stopped only if it
                    // is on.
                    if (audioState.appState.scoRequest.on) {
                        if (manager.isBluetoothScoOn) {
                            manager.stopBluetoothSco()
                        }
                        manager.startBluetoothSco()
                        manager.isBluetoothScoOn = true
                    } else if (manager.isBluetoothScoOn) {
                        manager.stopBluetoothSco()
                        manager.isBluetoothScoOn = false
                    }
                    // The hardware volume keys then adjust the stream the audio state names.
                    activity.volumeControlStream = audioState.volumeControlStream
                    Timber.tag("audio").d(
                        "mode = ${(activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode}, " +
                            "speakerphone = ${(activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn}, " +
                            "stream = ${activity.volumeControlStream}, sco = ${audioState.appState.scoRequest}"
                    )
                }
            }, { Timber.e(it) })

        // Gift plays wait on the gift player's ready signal. Flowable.defer builds
        // GiftPlayInfoSource only on subscription, and each play is paired with the latest gift
        // product map before reaching the player.
        val readySignal = binding.giftPlayerView.readySubject.hide()
        val giftPlayInfos = Flowable.defer(GiftPlayInfoSource(room, readySignal))
        val gifts = GiftProductCache.productsStream.observeLoader().toFlowable(BackpressureStrategy.LATEST)
        val giftPlayInfosWithGifts = giftPlayInfos.withLatestFrom(gifts, GiftPlayInfoCombiner())
        val giftPlayUpdates = FormatUtils.retryWithBackoff(giftPlayInfosWithGifts, maxAttempts = null).observeOn(AndroidSchedulers.mainThread())
        FormatUtils.bindUntil(giftPlayUpdates, getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(binding.giftPlayerView.subscriber)

        // Entrance effects are paired with the latest loaded effect list and buffered up to 64.
        // When the buffer is full, the oldest waiting effect is dropped and
        // EntranceEffectOverflowAction runs.
        val entranceEffects = room.entranceEffectBrokerEvents
            .withLatestFrom(EntranceEffectStreams.entranceEffectStream.observeLoader(), EntranceEffectCombiner())
            .toFlowable(BackpressureStrategy.BUFFER)
            .onBackpressureBuffer(64L, EntranceEffectOverflowAction.INSTANCE, BackpressureOverflowStrategy.DROP_OLDEST)
        val entranceEffectUpdates = FormatUtils.retryWithBackoff(entranceEffects, maxAttempts = null).observeOn(AndroidSchedulers.mainThread())
        FormatUtils.bindUntil(entranceEffectUpdates, getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(binding.entranceEffectView.subscriber)

        // Broker announcements are matched against the loaded announcement list. filterSome drops
        // those for which AnnouncementCombiner gives no value, and the rest go through their own
        // 64-item drop-oldest buffer.
        val announcements = FormatUtils.filterSome(
            room.announcementBrokerEventQueue
                .withLatestFrom(AnnouncementStreams.announcementStream.observeLoader(), AnnouncementCombiner())
        )
            .toFlowable(BackpressureStrategy.BUFFER)
            .onBackpressureBuffer(64L, AnnouncementOverflowAction.INSTANCE, BackpressureOverflowStrategy.DROP_OLDEST)
        val announcementUpdates = FormatUtils.retryWithBackoff(announcements, maxAttempts = null).observeOn(AndroidSchedulers.mainThread())
        FormatUtils.bindUntil(announcementUpdates, getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .subscribe(binding.announcementView.subscriber)

        // On a fresh entry, this user's own entrance effect is pushed into the presenter's effect
        // subject when the entry names one and a cached profile exists. It then plays through the
        // same queue as effects from the broker.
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

        // The generic welcome line is posted for everyone, the host included.
        eventSubject.onNext(SystemMessage(getString(R.string.system_message_welcome)))
        // Viewers also get the host's welcome message addressed to their display name, when the
        // profile, the name, the host and the message are all present.
        if (!enterInfo.isHost) {
            val profile = ProfileRepository.getCachedProfile()
            if (profile != null) {
                val displayName = profile.displayName
                if (displayName != null) {
                    val host = FormatUtils.getHostParticipant(enterInfo.roomInfo)
                    if (host != null) {
                        val welcomeMessage = enterInfo.roomInfo.welcomeMessage
                        if (welcomeMessage != null) {
                            eventSubject.onNext(WelcomeMessage(host, displayName, welcomeMessage))
                        }
                    }
                }
            }
            val userApi = liveViewModel.userApi
            // requireNotNull throws if the room has no host participant with a hakunaId.
            val hostId = requireNotNull(FormatUtils.getHostParticipant(enterInfo.roomInfo)?.hakunaId)
            // Bound to DESTROY rather than DESTROY_VIEW. The host's following flag goes into the
            // slot model.
            FormatUtils.bindWithEvent(
                userApi.getUserInfo(hostId).observeOn(AndroidSchedulers.main()),
                getLifecycleSignal(LifecycleEvent.DESTROY)
            ).subscribe({ info -> slotStateViewModel.updateFollowing(info.following) }, { Timber.e(it) })
        }

        loginStateHandler
        // Any login-state change leaves the room with EntryFlagged(false). This subscription also
        // lasts until DESTROY.
        LoginManager.observeLoginStateChangeSignal().observeOn(AndroidSchedulers.mainThread())
            .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY))
            .subscribe({ dispatchEvent(RoomEvent.EntryFlagged(false)) }, { Timber.e(it) })
    }

    /**
     * Runs only for a logged-in user. The receiver is the slot whose participant has
     * targetHakunaId, or none when no slot matches.
     */
    override fun onGiftClicked(item: GiftProductInfo, targetHakunaId: String) {
        LoginManager.runIfLoggedIn(requireFragmentManager()) {
            val receiver = targetHakunaId?.let { targetId ->
                messageList.getSlots().find { it.participant?.hakunaId == targetId }
            }

            applyGiftInfo(item, receiver?.participant)
        }
    }

    // A room event leaves the room with its outcome, as requestExit does.
    fun dispatchEvent(outcome: EntryOutcome) = requestExit(outcome)

    /**
     * Hides the keyboard first, then asks the activity-scoped RoomNavigationViewModel to navigate
     * with an ExitRequest carrying the entry and the outcome. Without an activity only the
     * keyboard is hidden.
     */
    fun requestExit(entryOutcome: EntryOutcome) {
        hideKeyboard()
        activity?.let {
            val request = ExitRequest(enterInfo, entryOutcome)
            ViewModelProvider(it).get(RoomNavigationViewModel::class.java).navigate(request)
        }
    }

    // Follows the user sitting in the given slot and logs the follow event.
    fun onSlotInfoChanged(slotInfo: LiveRoomPublisherSlotInfo) {
        // An empty slot returns at once.
        val targetHakunaId = slotInfo.participant?.hakunaId ?: return
        // The follow request runs on the io scheduler and answers on the main thread. It is
        // dropped when the view is destroyed, and failures are ignored.
        FormatUtils.bindWithEvent(
            liveViewModel.friendApi
                .followUser(FriendshipCreateRequest(targetHakunaId, enterInfo.roomInfo.roomId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            getLifecycleSignal(FragmentEvent.DESTROY_VIEW)
        ).subscribe(
            { user ->
                ProfileCache.clear()
                // After a follow, the whole profile cache is cleared. Only a follow of the host
                // also updates the slot model's following flag.
                if (user.hakunaId == messageList.getHostSlot().participant?.hakunaId) {
                    messageList.updateFollowing(user.following)
                }

                val properties = JSONObject()
                properties.put("target_hakuna_id", targetHakunaId)
                properties.put("during", "on_live")
                // The follow is also logged to Amplitude with the target and "on_live".
                Amplitude.getInstance().logEvent("user_follow", properties)
            },
            { }
        )
    }

    /**
     * Dismisses the participant from the room. A NotParticipantException counts as success; any
     * other error passes on.
     */
    override fun banUser(participantId: String): Completable {
        return liveViewModel.liveRoomApi.dismissParticipant(enterInfo.roomInfo.roomId, participantId)
            .ignoreElement()
            .onErrorComplete { error -> error is NotParticipantException }
    }

    /**
     * The host's top-fan hakunaIds, exposed read-only through hide.
     */
    override fun observeRequestedUsers(): Observable<List<String>> {
        return liveViewModel.hostTopFanHakunaIdsSubject.hide()
    }

    /**
     * Viewer tips are logged first; each tip type then runs its own action.
     */
    override fun onTipClicked(type: TipType) {
        if (type is ViewerTipType) {
            EventLogger.log(AnalyticsEvent.LIVE_VIEWER_TIP_TOUCH, type)
        }
        when (type) {
            ViewerTipType.HELLO_TO_HOST -> {
                // When live chat is hidden, a click on the close button, whose listener is
                // ChatEditClickListener, is simulated.
                if (liveViewModel.isLiveChatHidden()) binding.closeButton.performClick()
            }
            ViewerTipType.FOLLOW_HOST -> {
                // Runs only when not already following. It follows the host through
                // onSlotInfoChanged with the host slot and shows a toast at once, before the
                // follow answer arrives.
                if (!messageList.isFollowingHost()) {
                    onSlotInfoChanged(messageList.getHostSlot())
                    activity?.let {
                        FormatUtils.showToast(it, R.string.started_to_follow_the_host)
                    }
                }
            }
            ViewerTipType.ASK_HOST_TO_PROMOTE_ME -> {
                if (!isRoomReady) {
                    isRoomReady = true
                    // The request goes out as an ordinary chat message built from the
                    // make_me_a_guest template.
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
                // Sharing to friends goes through resetPublisherState, which shares the host's
                // link.
                resetPublisherState()
            }
            HostTipType.LIVE_BOOST -> {
                // The host's live-boost tip opens the live boost dialog.
                LiveBoostDialogFragment().show(childFragmentManager, "LiveBoost")
            }
        }
    }

    /**
     * Shows the report dialog, passing whether the cached profile is an agent, and acts on the
     * chosen reason. A Warning sends warnAbuser for the user and then emits the reason, bound to a
     * progress dialog. A Suspension goes through observeScreenshot2 with a screenshot attempt.
     * Without an activity the Maybe fails at once.
     */
    override fun requestInvite(
        roomId: Long?,
        participantId: String,
        user: UserInfo
    ): Maybe<AbuseReports.ReportReason> {
        val activity = activity
            ?: return Maybe.error<AbuseReports.ReportReason>(IllegalStateException("activity is null"))
        val isAgent = ProfileCache.getProfile()?.agent ?: false
        return AbuseReports.createReportDialog(activity, isAgent).flatMap { reason ->
            when (reason) {
                is AbuseReports.ReportReason.Warning -> {
                    val request = LiveRoomAbuseWarningRequest(reason.reasonCode, user.userId)
                    val warning = liveViewModel.reportApi.warnAbuser(request).andThen(Maybe.just(reason))
                    FormatUtils.bindUntil(warning, Dialogs.showProgress<Any>(activity, getString(R.string.reporting)))
                }
                is AbuseReports.ReportReason.Suspension -> observeScreenshot2(roomId, participantId, user.hakunaId, reason)
                // ReportReason is a Java class, so the two kinds above are not known to be all.
                else -> Maybe.empty()
            }
        }
    }

    /**
     * Looks the handler up by the event's key in the parent that implements LiveRoomParent.
     */
    fun findEventHandler(event: LiveEvent): LiveEventHandler {
        return getParentInterface(LiveRoomParent::class.java).findByKey(event.key)
    }

    /**
     * The elapsed-realtime time when this user last became a guest, 0 until then. The
     * guest-changed event measures time spent as a guest from it.
     */
    var lastActionTime = 0L

    // --- Members the room-state, gift and tip code above calls (lrf-b) ---

    /** The app state (stop, call, headset) as the parent of the room gives it. */
    private fun observeAppState(): Observable<LiveAppState> = appStateStream

    /** Going to the background shows the ongoing-live notification; coming back removes it. */
    private fun onAppBackground() = startOngoingNotification()

    private fun onAppForeground() = stopLiveNotification()

    /** The host and guest slots of the room. */
    private val slotStateViewModel: LiveRoomSlots get() = messageList

    private fun LiveRoomSlots.updateHostSlot(slot: LiveRoomPublisherSlotInfo) {
        host = slot
    }

    private fun LiveRoomSlots.updateSlotLayout(layout: SlotLayout) {
        slotLayout = layout
    }

    private var LiveRoomSlots.isGuestSlotOpen: Boolean
        get() = slotOpened
        set(value) {
            slotOpened = value
        }

    private fun LiveRoomSlots.updateFollowing(following: Boolean) {
        followingHost = following
    }

    private fun LiveRoomSlots.isGuest(): Boolean = isSelfGuest()

    private fun LiveRoomSlots.getSlots(): List<LiveRoomPublisherSlotInfo> = getAllSlots()

    private fun LiveRoomSlots.getHostSlot(): LiveRoomPublisherSlotInfo = host

    private fun LiveRoomSlots.isFollowingHost(): Boolean = followingHost

    /**
     * Muted means the view model's mic-muted flag.
     */
    private fun LiveRoomViewModel.isMuted(): Boolean = isMicMuted()

    /** Live chat counts as hidden while the chat input is hidden. */
    private fun LiveRoomViewModel.isLiveChatHidden(): Boolean = getHideChatInput()

    /** Opens the gift list with the item chosen and the receiver (none: the list's default). */
    private fun applyGiftInfo(item: GiftProductInfo, receiver: LiveRoomParticipantInfo?) {
        GiftListDialogFragment.newInstance(item, receiver, false).show(childFragmentManager, "giftList")
    }

    /** The viewer's request to the host, sent as a chat message of the room. */
    private fun requestWelcome(message: String) = sendChatMessage(message)

    /** The profile of the logged-in user as last loaded (null before the first load). */
    private fun ProfileCache.getCachedProfile(): ProfileResponse? = getProfile()

    // The room session (LiveRoomPresenter2) under the names the room-state code reads.
    private fun LiveRoomPresenter2.observeSlotStatusInfo(): Observable<LiveRoomPublisherSlotStatusInfo> = slotStatusStream()

    /**
     * Audio states come from the presenter's statusStream.
     */
    private val LiveRoomPresenter2.audioStates: Observable<AudioState> get() = statusStream

    private val LiveRoomPresenter2.entranceEffectBrokerEvents: PublishSubject<EntranceEffectEvent> get() = entranceEffectEvents

    private val LiveRoomPresenter2.announcementBrokerEventQueue: PublishSubject<LiveRoomAnnouncementBrokerEvent>
        get() = announcementEvents

    private val LiveRoomPresenter2.disposeSignal: Completable get() = disposedSubject

    /**
     * The local publisher is created and read under the presenter's hostLock.
     */
    private val LiveRoomPresenter2.publisherLock: Any get() = hostLock

    private var LiveRoomPresenter2.publisher: LocalPublisher?
        get() = hostPublisher
        set(value) {
            hostPublisher = value
        }

    /**
     * Remote subscribers are kept per participant id in the presenter's remotePublishers map,
     * which is also their lock.
     */
    private val LiveRoomPresenter2.subscribers: ArrayMap<String, RemoteSubscriber> get() = remotePublishers

    /** A peer's one-shot end: its disconnect signal. */
    private val StreamPeer.disposeSignal: Completable get() = disconnectSignal

    /** A peer's media (audio and video tracks and their renderers). */
    private val BaseVideoController.mediaTrack: VideoRendererManager get() = videoTrack

    /** The local camera's media. */
    private val Mirror.mediaTrack: VideoRendererManager get() = mediaCompositor

    /** The renderers map, the lock its tracks' enabled states are changed under. */
    private val VideoRendererManager.lock: Any get() = renderers

    /**
     * Holds the audio-enabled state that observeRoomState compares before changing the track.
     */
    private val VideoRendererManager.audioEnabledState: BehaviorSubject<Boolean> get() = audioTrackEnabledSubject

    /** A remote peer's WebRTC stats reports. */
    private val RemoteSubscriber.statsReports: Observable<Array<StatsReport>> get() = statsSubject

    /** Stats are kept for the host's stream only (they are logged as the host's live quality). */
    private fun RemoteSubscriber.isStatsEnabled(): Boolean =
        participant.type == LiveRoomParticipantInfo.PARTICIPANT_TYPE_HOST

    /** This user's participant id in the room. */
    private val EnterRoomInfo.myParticipantId: String get() = myId

    // The streams' caches (static fields) read through the objects' names.
    private val app.feature.streams.GiftProductCache.productsStream: ManualCache<Map<String, GiftProductInfo>>
        get() = app.feature.streams.GiftProductCache.productsStream

    private val app.feature.streams.AnnouncementStreams.announcementStream: ManualCache<List<AnnouncementInfo>>
        get() = app.feature.streams.AnnouncementStreams.announcementStream

    /**
     * A suspension report of the participant (hakunaId), sent with a screenshot of their video when
     * one can be taken; the reason is emitted once the report is sent.
     */
    private fun observeScreenshot2(
        roomId: Long?,
        participantId: String,
        hakunaId: String,
        reason: AbuseReports.ReportReason.Suspension
    ): Maybe<AbuseReports.ReportReason> =
        reportWithScreenshot(roomId, participantId, hakunaId, reason).map { reason }

    /** The AudioManager mode the audio state asks for. */
    private val AudioState.mode: Int get() = audioManagerMode

    /** In call mode the speaker is used unless a headset is connected (call mode alone plays on the earpiece). */
    private val AudioState.isSpeakerphoneOn: Boolean
        get() = communicationMode == StreamType.CALL && !appState.headsetConnected

    // The live-room layout's players under the names the room-state code reads.
    private val LiveRoomBinding2.giftPlayerView: GiftContainerView get() = giftContainer

    private val LiveRoomBinding2.announcementView: LiveRoomAnnouncementContainer get() = announcementContainer


    /**
     * 서버에서 전달받은 브로커 이벤트를 처리합니다.
     *
     * @param message 브로커 이벤트 JSON 문자열
     */
    @Suppress("UnnecessaryVariable")
    fun dispatchBrokerEvent(message: String) {
        // Handles one broker JSON message by the text of its "type" field. A type with no branch
        // below does nothing, and each known type's body must map to its class, or checkNotNull
        // throws.
        Timber.d("channel")
        val mapper = JsonMapperHolder.getMapper()
        val tree = mapper.readTree(message)
        when (tree.get("type").textValue()) {
            "LiveRoomMessageSentBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomMessageSentBrokerEvent::class.java))
                // The host's top fans. Each chat and play-item line stores the sender's index in
                // this list.
                val hakunaIds = liveRoomViewModel.hostTopFanHakunaIds
                val senderHakunaId = event.senderSimpleUserInfo.hakunaId
                // 1: 호스트, 2: 게스트 슬롯 참가자, 3: 그 외 참가자
                val senderType = when {
                    senderHakunaId == liveRoomSlots.hostSlot.participantHakunaId() -> 1
                    liveRoomSlots.publisherSlots.any { senderHakunaId == it.participantHakunaId() } -> 2
                    else -> 3
                }
                // isManager is checked against the manager ids, which the manager-changed event
                // replaces as a whole.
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
                // Gift plays go to the presenter. With no presenter, as after onDestroyView, the
                // event is dropped.
                effectPlayer?.publishGift(event)
            }
            "LiveRoomVoiceGiftPlayBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomVoiceGiftPlayBrokerEvent::class.java))
                effectPlayer?.publishVoiceGift(event)
            }
            "LiveRoomVoiceGiftCreationFailedBrokerEvent" -> {
                // Refreshes the cached profile before the failure toast.
                ProfileCache.refresh()
                activity?.toast(R.string.error_send_gift_voice_creation)
            }
            "LiveRoomGiftSentBrokerEvent", "LiveRoomVoiceGiftSentBrokerEvent" -> {
                // Both gift-sent types land here, and the type is read again to pick the class. An
                // unknown item id clears the gift cache before the gift is handled.
                val giftSentInfo = if (tree.get("type").textValue() == "LiveRoomGiftSentBrokerEvent") {
                    val giftEvent = checkNotNull(mapper.treeToValue(tree, LiveRoomGiftSentBrokerEvent::class.java))
                    GiftSentInfo(giftEvent)
                } else {
                    val voiceGiftEvent =
                        checkNotNull(mapper.treeToValue(tree, LiveRoomVoiceGiftSentBrokerEvent::class.java))
                    GiftSentInfo(voiceGiftEvent)
                }
                val product = GiftProductCache.getGiftProduct(giftSentInfo.itemId)
                if (product == null) {
                    GiftProductCache.clearCache()
                }
                handleGiftSent(giftSentInfo)
            }
            "LiveRoomDicePlayed" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomDicePlayed::class.java))
                // The dice model takes the result. The host's star count is then refreshed in the
                // profile cache and in the slots from the event's host info.
                diceViewModel.onDicePlayed(event)
                val host = event.host
                ProfileCache.update(host)
                liveRoomSlots.updateParticipantStars(host)
                // The play-item line shows the dice icon (empty when no play item info is loaded),
                // the player and the player's top-fan index.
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
                // Setting a dice clears the roulette and the poll.
                diceViewModel.dice = event.dice
                rouletteViewModel.roulette = null

                pollViewModel.poll = null

                // Logged only by the host's client and only for a newly created dice. The price
                // parameter is null when the dice is free.
                if (isRoomHost() && event.status == "CREATED") {

                    event.dice?.also { dice ->

                        val eventParams = arrayOf<EventParameter<*>?>(
                            Count(dice.quantity.toLong()),
                            RoomId(enterInfo.roomInfo.roomId),
                            dice.playFee?.toLong()?.let { LongPrice(it) }
                        )

                        EventLogger.logEvent(
                            FirebaseEvent.HOST_DICE_CREATE,
                            *eventParams
                        )

                        // Also tracked as a play-item creation with the DICE id and the fee.
                        PlayItemCreate(enterInfo, "DICE", dice.playFee).track()
                    }
                }
            }
            "LiveRoomRouletteChanged" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomRouletteChanged::class.java))
                // Setting a roulette clears the dice and the poll.
                rouletteViewModel.roulette = event.roulette

                diceViewModel.dice = null
                pollViewModel.poll = null

                // The same creation logging as for the dice, counting roulette options instead of
                // dice.
                if (isRoomHost() && event.status == "CREATED") {

                    event.roulette?.also { roulette ->

                        val eventParams = arrayOf<EventParameter<*>?>(
                            Count(roulette.rouletteOptions.size.toLong()),
                            RoomId(enterInfo.roomInfo.roomId),
                            roulette.playFee?.toLong()?.let { LongPrice(it) }
                        )

                        EventLogger.logEvent(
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
                // A new poll clears the roulette and the dice before the event is even parsed.
                rouletteViewModel.roulette = null

                diceViewModel.dice = null
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomPollCreated::class.java))
                pollViewModel.poll = event.poll
                // A new poll resets this user's vote and expands the poll view, so
                // showPollPlayDialog accepts a vote again.
                pollViewModel.voteOptionId = null
                pollViewModel.pollExpanded = true

                // Creation is logged by the host's client, counting the poll's options.
                if (isRoomHost()) {
                    val eventParams = arrayOf<EventParameter<*>?>(
                        Count(event.poll.optionList.size.toLong()),
                        RoomId(enterInfo.roomInfo.roomId),
                        event.poll.playFee?.toLong()?.let { LongPrice(it) }
                    )

                    EventLogger.logEvent(
                        FirebaseEvent.HOST_POLL_CREATE,
                        *eventParams
                    )

                    PlayItemCreate(enterInfo, "POLL", event.poll.playFee).track()
                }

                // The poll-created line names the host as the player, with the host's hakunaId as
                // the participant id.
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
                // The poll model takes the vote, and the host's star count is refreshed from the
                // event.
                pollViewModel.onPollParticipated(event)

                val host = event.host
                ProfileCache.update(host)
                liveRoomSlots.updateParticipantStars(host)
            }
            "LiveRoomPollClosed" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomPollClosed::class.java))
                pollViewModel.poll = event.poll
                // A closed poll stays expanded only when someone voted.
                pollViewModel.pollExpanded = event.poll.totalParticipantCount != 0

                // message first holds the icon url and is later reused for the text of each tied
                // option.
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

                // Results are shown only when someone voted. For example, options with 5, 5 and 2
                // votes give the winner line for the first 5 in list order and one more line for
                // the other 5; the option with 2 gets none.
                if (event.poll.totalParticipantCount != 0) {

                    binding.pollResultView.show()
                    // 참여 수가 많은 순으로 정렬해 1위 항목과 동률 항목을 알립니다.
                    val sortedOptions = event.poll.optionList
                        .sortedByDescending { it.participatedCount }
                    val winner = sortedOptions.first()
                    val runnerUp = sortedOptions.drop(1)

                    // A TEMPLATE line filled from poll_result with the winning option.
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

                    runnerUp
                        .filter { op -> op.participatedCount == winner.participatedCount }
                        .forEach { op ->
                            message = getString(R.string.poll_result_winner, op.option)
                            // Each tied option reuses the winner line with only its message
                            // replaced.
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
                // Being listed among the leavers starts an exit with EntryFlagged(false); the rest
                // of the event is still processed.
                if (event.leavers?.any { it.participantId == enterInfo.myId } == true) {
                    exitRoom(EntryOutcome.EntryFlagged(false))
                }
                with(enterInfo) {
                    // The broker's total becomes the watching count, through the copy(total)
                    // extension below.
                    val updatedRoomInfo = roomInfo.copy(total = event.total)

                    val updatedInfo = copy(roomInfo = updatedRoomInfo)
                    binding.setRoomInfo(updatedInfo)
                    enterInfo = updatedInfo
                }

                val hakunaIds = liveRoomViewModel.hostTopFanHakunaIds

                // Entrance messages for newcomers appear only when the event asks for them.
                if (event.showEntranceMessage) {
                    event.comers?.forEach {
                        eventSubject.onNext(
                            SystemMessage.fromParticipant(R.string.system_message_user_enterance, hakunaIds, it)
                        )
                    }
                }
                // If this user is among the dismissed, the banned toast shows and the room is left
                // with EntryDismissed.
                event.dismissals
                    ?.firstOrNull { enterInfo.myId == it.participantId }
                    ?.also {
                        showBannedToast()
                        exitRoom(EntryOutcome.EntryDismissed.INSTANCE)
                    }

                // Dismissal messages need an issuer. An AGENT dismissal uses the agent wording
                // without naming the issuer.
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
                // Needs an activity. The host gets no toast but leaves with EntryRejected like
                // everyone else.
                activity?.also {
                    if (!enterInfo.isHost) {
                        it.toast(R.string.finished_live)
                    }
                    exitRoom(EntryOutcome.EntryRejected.INSTANCE)
                }
            }
            "LiveRoomHostFollowBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomHostFollowBrokerEvent::class.java))
                val hakunaIds = liveRoomViewModel.hostTopFanHakunaIds
                // A follow message appears only when the event asks for it.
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
                // The time since this user last became a guest, or 0 when that never happened. For
                // example, joining at elapsed 10 000 ms and being demoted at 70 000 ms gives 60
                // 000 ms. It is read before the loop below may reset lastActionTime.
                val time = if (lastActionTime > 0L) SystemClock.elapsedRealtime() - lastActionTime else 0L
                val milliseconds = Milliseconds(time)
                // Guests entering by invitation or by open slot are merged and deduplicated by
                // participant id, so each one is handled once.
                event.enteredByInviteGuests
                    .plus(event.enteredByOpenGuests)
                    .distinctBy { it.participantId }
                    .forEach {
                        // For this user: a success log, two Adjust join events, guest-start
                        // tracking, a new lastActionTime and a closed keyboard.
                        if (it.participantId == enterInfo.myId) {
                            EventLogger.logEvent(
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

                            lastActionTime = SystemClock.elapsedRealtime()
                            hideKeyboard()
                        }
                        // Every entering guest, this user included, gets the guest-promoted system
                        // message.
                        updatePositionToGuest(it)
                    }
                // A demotion by the host unchecks the camera toggle, logs the time spent as a
                // guest and shows a toast.
                if (event.leftByDismissalGuests.any { it.participantId == enterInfo.myId }) {
                    binding.cameraToggleButton.isChecked = false

                    EventLogger.logEvent(
                        FirebaseEvent.LIVE_GUEST_DEMOTED_HOST,
                        RoomId(enterInfo.roomInfo.roomId),
                        milliseconds
                    )

                    LiveGuestEnd(enterInfo, milliseconds.value).track()

                    activity?.toast(R.string.demotion_toast_message)
                }
                // Leaving by one's own choice logs the same time with the self-demotion event,
                // without a toast.
                if (event.leftBySelfGuests.any { it.participantId == enterInfo.myId }) {
                    binding.cameraToggleButton.isChecked = false

                    EventLogger.logEvent(
                        FirebaseEvent.LIVE_GUEST_DEMOTED_SELF,
                        RoomId(enterInfo.roomInfo.roomId),
                        milliseconds
                    )

                    LiveGuestEnd(
                        enterInfo, milliseconds.value
                    ).track()
                }
                // The layout from the event is applied last, after the per-guest work.
                applySlotLayout(event.publisherSlotStatus)
            }
            "LiveRoomAnnouncementBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomAnnouncementBrokerEvent::class.java))
                // An announcement type missing from the loaded list refreshes the announcement
                // stream; a list not loaded yet (null) is left alone. The event is published
                // either way.
                val announcements = AnnouncementStreams.announcements
                if (announcements != null && announcements.none { it.type == event.announcementType }) {
                    Timber.d("not found announcement info : ${event.announcementType}")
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
                // Without a host participant the whole event is dropped, including the star
                // updates.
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
                // The star counts of the sender, and of the receiver when present, are refreshed
                // in the profile cache and in the slots.
                ProfileCache.update(sender)
                liveRoomSlots.updateParticipantStars(sender)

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
                // The ranking, the boost status and the boost product all come from the consumed
                // event.
                liveRoomViewModel.updateLiveRoomRanking(event.liveRoomRanking)
                liveRoomViewModel.updateLiveBoostStatus(event.liveBoostStatus)
                liveRoomViewModel.setLiveBoostProduct(event.liveBoostProduct)

                // The chat line appears only while the live boost remote flag is on.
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

                // If the host slot is away with its camera on and the new status shows the host
                // back, the status is applied 500 ms later instead of at once. The timer stops if
                // the view goes first.
                if (liveRoomSlots.hostSlot.afk) {
                    val target = event.publisherSlotStatus.slotAt(1)
                    if (target != null && !target.afk && liveRoomSlots.hostSlot.cameraOn) {
                        // 500ms 뒤에 슬롯 상태를 갱신합니다.
                        Completable.timer(500L, TimeUnit.MILLISECONDS).onErrorComplete()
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
                // The host's ranking info updates the host participant in the slots.
                liveRoomSlots.updateParticipant(event.hostParticipantInfo)
            }
            "LiveRoomHostTopFanChangedBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomHostTopFanChangedBrokerEvent::class.java))
                liveRoomViewModel.hostTopFanHakunaIds = event.hostTopFanHakunaIds
            }
            "LiveRoomManagerChangedBrokerEvent" -> {
                val event = checkNotNull(mapper.treeToValue(tree, LiveRoomManagerChangedBrokerEvent::class.java))
                // The manager ids are replaced as a whole, and each appointed participant gets a
                // system message.
                managerIdStore.managerIds = event.managerParticipantIds
                val hakunaIds = liveRoomViewModel.hostTopFanHakunaIds
                event.appointedParticipants
                    .forEach {
                        eventSubject.onNext(
                            SystemMessage.fromParticipant(R.string.system_message_manager_appointed, hakunaIds, it)
                        )
                    }
                // Host only: names are joined with ", ". For example, appointing A and B with
                // nobody dismissed gives the appointed toast with "A, B"; when both lists are
                // non-blank, the combined template is used.
                if (isRoomHost()) {
                    activity?.also { activity ->
                        val appointed =
                            event.appointedParticipants.joinToString { it.nickname }
                        val dismissed =
                            event.dismissedParticipants.joinToString { it.nickname }

                        if (appointed.isNotBlank() && dismissed.isNotBlank()) {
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

    /**
     * Set in onActivityCreated and nulled in onDestroyView through effectPlayer, which delegates
     * to this property.
     */
    var roomController: RoomController? = null

    // dispatchBrokerEvent names the fragment's view models by these names.
    private val liveRoomViewModel: LiveRoomViewModel get() = liveViewModel

    private val liveRoomSlots: LiveRoomSlots get() = messageList

    private val managerIdStore: ManagerIdStore get() = roomRepository

    private fun isRoomHost(): Boolean = isHost()

    private val LiveRoomSlots.hostSlot: LiveRoomPublisherSlotInfo @JvmName("hostSlotOf") get() = host

    private val LiveRoomSlots.publisherSlots: List<LiveRoomPublisherSlotInfo> get() = guests

    /**
     * The fragment's own view models, made by the injected factory (see injectViewModels).
     */
    inline fun <reified VM : androidx.lifecycle.ViewModel> viewModels(): Lazy<VM> = injectViewModels()

    /**
     * The app state stream the room's presenter (roomController) is built on.
     */
    fun eventStream(): Observable<LiveAppState> = eventStream

    // The slot layout the room was entered with, as its publisher slot status names it.
    private val EnterRoomInfo.slotLayout: SlotLayout
        get() = SlotLayout.values().first { it.layoutName == roomInfo.publisherSlotStatus.slotLayout }

    private fun LiveRoomSlots.setSlotLayout(layout: SlotLayout) {
        slotLayout = layout
    }

    // The participant thumbnails' stream (the view model's topParticipantsSubject).
    private val LiveRoomViewModel.topParticipantSubject get() = topParticipantsSubject

    // A chat message row: senderType is 1 for the host, 2 for a guest, 3 for anyone else;
    // hostFanIndex is the sender's place among the host's top fans (-1 when none).
    private fun ChatMessageInfo(
        id: String,
        sender: String,
        senderType: Int,
        isManager: Boolean,
        hostFanIndex: Int,
        senderSimpleUserInfo: com.galtedor.bora.api.client.model.SimpleUserInfo,
        message: String,
        sentAt: Long
    ): ChatMessageInfo =
        app.live.event.message.ChatMessageInfo(
            id, sender, senderType, isManager, hostFanIndex, senderSimpleUserInfo, message, sentAt
        )

    /**
     * Reading gives rouletteInfo; writing goes through updateRoulette.
     */
    private var RouletteViewModel.roulette: com.galtedor.bora.api.client.model.RouletteInfo?
        get() = rouletteInfo
        set(value) = updateRoulette(value)

    // The room's participant count as the broker reports it.
    private fun LiveRoomInfo.copy(total: Int): LiveRoomInfo = copy(watching = total)

    private val LiveRoomParticipantInfo.nickname: String get() = displayName

    // A participant who has just taken a guest slot.
    private fun updatePositionToGuest(participantInfo: LiveRoomParticipantInfo) = notifyGuestPromoted(participantInfo)

    // Leaves the room with this outcome (kicked, dismissed, or the live ended).
    private fun exitRoom(entryOutcome: EntryOutcome) = requestExit(entryOutcome)

    // The publisher slot status held back while the host was away.
    private fun updateSlotStatus(slotStatus: LiveRoomPublisherSlotStatusInfo) = applySlotLayout(slotStatus)

    // The closed poll's result: the view appears and plays its result animation.
    private fun com.obbetra.bora.ui.playcenter.poll.PollResultView.show() {
        visibility = View.VISIBLE
        playAnimation()
    }

    // The room's ranking and live boost state, from the room as entered.
    private fun LiveRoomViewModel.setLiveRoom(info: LiveRoomInfo) = updateFromLiveRoomInfo(info)

    private fun PollViewModel.setPollOn(on: Boolean) {
        pollOn = on
    }

    // The signed-in user's cached profile, or null.
    private val ProfileCache.profile get() = getProfile()

    // Reloads the cached value (clear keeps the held value until the reload arrives).
    private fun <T> app.cache.ManualCache<T>.refresh() = clear()

    // The banned words an update was refused for, joined by the separator ("" when none).
    private fun ApiServiceException.getFieldErrors(separator: String): String = formatBannedWords(separator)

    /**
     * Whether the participant is a manager, as a stream; the chat availability stream combines it
     * with the publisher flag.
     */
    private fun ManagerIdStore.observeIsManager(participantId: String) = isManager(participantId)

    // The roulette and dice results to play, and the play item each result message shows.
    private val RouletteViewModel.rouletteEventSubject get() = playEventSubject

    private val RouletteViewModel.playStatus get() = playItemsStream

    private val DiceViewModel.dicePlayEventSubject get() = playEventSubject

    private val DiceViewModel.playStatus get() = playItemInfoObservable

    // The parent's window insets holder (its insets are the room's visible bounds).
    private val InsetsProvider.insetsHolder: app.activity.WindowInsetsListener? get() = insetsListener

    // The host's received gifts, as the presenter publishes them.
    private val RoomController.giftReceivedSubject get() = eventSubjectLazy.value

    // A star count a gift changed (only the host's slot keeps stars).
    private fun LiveRoomSlots.updateUser(user: com.galtedor.bora.api.client.model.SimpleUserInfo) = updateParticipantStars(user)

    // The notification service was asked to start and has not run onStartCommand yet (the flag
    // ServiceStopper clears there, in its onDestroy).
    private val app.data.ServiceStopper.isStarting: Boolean get() = destroyed

    // The host's pending guest invitations (all of them for a null predicate), and the slots'
    // invitation changes.
    private fun GuestInvitationManager.findInvitationItems(
        predicate: ((app.live.event.message.LiveRoomParticipant.GuestInvitationParticipant) -> Boolean)?
    ) = filterInvitations(predicate)

    private fun GuestInvitationManager.observeInvitations() = observeInvitationSlotChanges()

    // The room's publisher slot updates, as the presenter holds them.
    private fun RoomController.observeRoomUpdates() = slotStatusStream()

    // The room channel's subscription state, per destination, as the broker reports it.
    private val app.stomp.session.BrokerConnector.destinationSubscribedSubject get() = subscriptionEvents

    /**
     * The room as entering it again (after the broker came back) returned it.
     */
    fun onRoomRejoined(response: com.galtedor.bora.api.client.model.LiveRoomEnterResponse) {
        // A rejoin answer is applied like any other room info update, including the watching count
        // and the slot layout.
        updateRoomInfo(response.liveRoom)
    }

    /**
     * Reads the entry, builds the presenter, seeds the view models and the binding, wires the
     * click listeners and starts the streams. observeRoomState runs after the broker
     * subscriptions, with isReconnect true when a saved state exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The "enterRoomInfo" argument must be present and must be an EnterRoomInfo, or
        // requireNotNull or the cast throws.
        enterInfo = requireNotNull(arguments).getParcelable<Parcelable>("enterRoomInfo") as EnterRoomInfo
        val enterInfo = enterInfo
        // The presenter must exist before observeRoomState and the chat availability stream, which
        // both require it.
        roomController = RoomController(enterInfo, eventStream())
        messageList.apply {
            this.enterInfo = enterInfo
            // The slot model starts from the entry's layout and guest-slot flag until slot
            // statuses arrive.
            setSlotLayout(enterInfo.slotLayout)
            slotOpened = enterInfo.roomInfo.publisherSlotStatus.guestSlotOpen
        }
        // The invitation manager gets the room id.
        guestRepository.roomId = enterInfo.roomInfo.roomId
        // the invite-guest dialog and its invite call read the room id as selectedSlotTime
        guestRepository.selectedSlotTime = enterInfo.roomInfo.roomId
        // how many guests the host may invite, as the room was entered (later slot changes reset it)
        guestRepository.maxSlots = enterInfo.slotLayout.guestCount
        // The live view model is seeded with the top fans, the boost count and the room; hideUi is
        // true for the host.
        binding.setPrimaryModel(liveViewModel.apply {
            setHostTopFanHakunaIds(enterInfo.roomInfo.hostTopFanHakunaIds)
            hideUi = enterInfo.isHost
            liveBoostConsumableCount = enterInfo.liveBoostConsumableCount

            setLiveRoom(enterInfo.roomInfo)
            updateLiveRoom(enterInfo.roomInfo.liveRoomSpecific)
        })
        binding.userModel = invitationStore
        binding.setUserModel(messageList)
        binding.setActionHandler(rouletteViewModel.apply {
            // Each play item (roulette, dice, poll) is switched on only when the entry lists its
            // id.
            setRouletteOn(enterInfo.playItems.any { it.id == "ROULETTE" })
        })
        binding.setDataSource(diceViewModel.apply { setDiceOn(enterInfo.playItems.any { it.id == "DICE" }) })
        binding.setDataView(cameraController.apply { setPollOn(enterInfo.playItems.any { it.id == "POLL" }) })
        roomRepository.also {
            it.setManagerIds(enterInfo.roomInfo.managerParticipantIds)
        }
        // Clears the saved per-room camera and mic settings and any open option dialog before the
        // new room is shown.
        resetLiveState()
        binding.setRoomInfo(enterInfo)
        // leaveEvent is handed to many listeners so that their work ends with the view.
        val leaveEvent = getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
        if (enterInfo.isHost) {
            binding.hostStar.setOnClickListener(LambdaClickListener(HostStarClickAction(this), 500L, 500L))
        }
        binding.rankingStar.setOnClickListener(LambdaClickListener(RankingStarClickAction(this), 500L, 500L))
        binding.micButton.setOnClickListener(RankingClickListener(this))
        binding.audienceListButton.setOnClickListener(ViewerListClickListener(this))
        binding.noticeView.apply {
            setOnExpandClickListener(LiveRoomNoticeAction(0, this@LiveRoomFragment))
            setOnEditClickListener(LiveRoomNoticeAction(1, this@LiveRoomFragment))
            setOnDeleteClickListener(ConfirmDeleteAction(this@LiveRoomFragment, leaveEvent))
        }
        binding.rouletteView.setOnPlayClickListener(LiveRoomRetryAction(this@LiveRoomFragment))
        binding.diceView.setOnPlayClickListener { LoginManager.runIfLoggedIn(requireFragmentManager()) { showDicePlayDialog() } }

        binding.pollView.apply {
            setOnVoteCheckListener(ItemSelectAction(this@LiveRoomFragment))
            setOnVoteClickListener(LiveRoomLoginStartAction(this@LiveRoomFragment))
            setOnCloseClickListener(PollLoadAction(this@LiveRoomFragment, leaveEvent))
        }
        binding.joinButton.setOnClickListener(LiveRoomLoginAction(this, leaveEvent))
        binding.rollButton.setOnClickListener(RoomPlayClickListener(this, leaveEvent))
        binding.leftIconButton.setOnClickListener(StopFeatureClickListener(this, leaveEvent))
        // The guest views are slots 2, 3 and 4 (slot 1 is the host). Each gets the same seven
        // listeners, with its own slot number where the action needs one.
        listOf(
            2 to binding.guestBackgroundLeft,
            3 to binding.guestBackgroundCenter,
            4 to binding.guestBackgroundRight
        ).forEach { (slotIndex, view) ->
            view.apply {
                setOnExpelClickListener(ExpelGuestAction(slotIndex, this@LiveRoomFragment, leaveEvent))
                setOnJoinClickListener(GuestSlotAction(slotIndex, this@LiveRoomFragment, leaveEvent))
                setOnInviteClickListener(ShowInviteGuestAction(slotIndex, this@LiveRoomFragment, leaveEvent))
                setOnInviteCancelClickListener(InviteCancelHandler(this@LiveRoomFragment, leaveEvent))
                setOnProfileClickListener(PublisherSlotInfoHandler(this@LiveRoomFragment, leaveEvent))
                setOnLeaveClickListener(LeaveRoomAction(this@LiveRoomFragment, leaveEvent))
                setOnPlaceholderClickListener(PlayInfoDeepLinkAction(this@LiveRoomFragment, leaveEvent))
            }
        }
        binding.exitButton.setOnClickListener(LiveRoomClickListener(0, this))
        binding.moreButton.setOnClickListener(LiveRoomClickListener(1, this))
        // A single false value runs LiveRoomClickAction on the main thread once the wiring is
        // done, unless the view is gone first.
        Observable.just(false)
            .observeOn(SchedulerProvider.mainScheduler())
            .takeUntil(leaveEvent)
            .subscribe(LiveRoomClickAction(this))
        binding.closeButton.setOnClickListener(ChatEditClickListener(this))
        binding.muteToggle.setOnClickListener(MuteToggleClickListener(this))
        binding.chatSendButton.setOnClickListener(LiveRoomClickListener(2, this))
        binding.chatEditText.setOnEditorActionListener(ChatEditorActionListener(this))
        binding.emojiButton.setOnClickListener(LiveRoomClickListener(3, this))
        binding.userNameTag.apply {
            setOnProfileClickListener(ParticipantUpdateHandler(this@LiveRoomFragment))
            setOnFollowClickListener(FollowSlotLoginAction(this@LiveRoomFragment))
        }
        binding.giftButton.setOnClickListener(GiftButtonClickListener(this))
        binding.sendFreeStarButton.setOnClickListener(app.live.room.FreeStarClickListener(this))
        binding.playCenterButton.setOnClickListener(LambdaClickListener(ListPredicate(0, this), 500L, 500L))
        binding.liveSettingButton.setOnClickListener(LambdaClickListener(ListPredicate(1, this), 500L, 500L))
        binding.guestSettingButton.setOnClickListener(LambdaClickListener(ListPredicate(2, this), 500L, 500L))
        binding.shareButton.setOnClickListener(LambdaClickListener(LiveRoomShowAction(this), 500L, 500L))
        binding.rightIconButton.setOnClickListener(app.live.room.InviteFollowerClickListener(this)) // #share_button: invite followers
        // The parent's current insets, if its insets listener exists, become the binding's visible
        // bounds.
        getParentInterface(InsetsProvider::class.java).insetsHolder?.let {
            binding.setVisibleBounds(it.insets)
        }
        val chatListener = LiveChatAdapter(this)
        // Chat items are collected into 500 ms batches on the main scheduler, and empty batches
        // are dropped, so ChatMessagesConsumer receives whole lists.
        eventSubject
            .hide()
            .buffer(500L, TimeUnit.MILLISECONDS, SchedulerProvider.mainScheduler())
            .filter(NonEmptyListFilter.INSTANCE)
            .observeOn(SchedulerProvider.mainScheduler())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe(
                ChatMessagesConsumer(this),
                ErrorHandler.chatMessages
            )
        binding.setEventSource(chatListener)
        // The top participant list is loaded once and mapped with ParticipantListMapper; later
        // changes come through topParticipantSubject below.
        liveViewModel.liveRoomApi
            .listLiveRoomTopParticipants(enterInfo.roomInfo.roomId)
            .map(ParticipantListMapper.INSTANCE)
            .observeOn(SchedulerProvider.mainScheduler())
            .autoDispose(leaveEvent)
            .subscribe(
                ListUpdateConsumer(0, this),
                ErrorHandler.topParticipantsLoad
            )
        // The adapter reports taps through TopParticipantClickListener and is fed by both subjects
        // below.
        val adapter = ParticipantAdapter(TopParticipantClickListener(this))
        binding.setBannerState(adapter)
        // Initialised after layout, through post.
        binding.listView.post(ParticipantListInitializer(this))
        binding.listView.addItemDecoration(EdgeOffsetDecoration(dpToPx(4)))

        liveViewModel.topParticipantSubject
            .hide()
            .observeOn(SchedulerProvider.mainScheduler())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe(
                ListUpdateConsumer(1, adapter),
                ErrorHandler.topParticipantsUpdate
            )
        liveViewModel.hostTopFanHakunaIdsSubject
            .hide()
            .observeOn(SchedulerProvider.mainScheduler())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe(
                HostTopFanIdsConsumer(adapter),
                ErrorHandler.hostTopFans
            )
        val currentActivity = activity
        // Unless the layout is left-to-right, follow the exit and audience list buttons' layout
        // with the thumbnail list margins
        if (currentActivity == null ||
            currentActivity.resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_LTR
        ) {
            val dimension = resources.getDimension(R.dimen.thumbnail_list_margin_start)
            // The margin is the end and start thumbnail margins added together. It goes to
            // ExitButtonOffsetMapper for each layout change of the two buttons that passes
            // ButtonsReadyPredicate.
            val margin = resources.getDimension(R.dimen.thumbnail_list_margin_end) + dimension
            Observable.merge(binding.exitButton.layoutChanges(), binding.audienceListButton.layoutChanges())
                .filter(ButtonsReadyPredicate(binding))
                .map(ExitButtonOffsetMapper(binding, margin))
                .distinctUntilChanged()
                .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .observeOn(SchedulerProvider.mainScheduler())
                .subscribe(
                    ThumbnailWidthConsumer(binding),
                    ErrorHandler.exitButtonLayout
                )
        }
        val layoutListener = LayoutTransition().also {
            // custom transitions so only appearing and disappearing will be animated
            it.disableTransitionType(LayoutTransition.CHANGING)
            it.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
            it.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            it.setInterpolator(LayoutTransition.APPEARING, DecelerateInterpolator())
            it.setInterpolator(LayoutTransition.DISAPPEARING, DecelerateInterpolator())
            // Appearing and disappearing take 150 ms with decelerating motion.
            it.setDuration(150L)
        }
        (binding.root as ViewGroup).layoutTransition = layoutListener
        binding.backgroundImageView.setOnFinalImageSetListener(SpeakIndicatorCallback(this))
        binding.liveMessageView.setOnClickListener(LiveMessageClickListener(this))
        binding.liveBoost.setOnClickListener(LambdaClickListener(LiveBoostClickAction(this), 500L, 500L))
        binding.rankingRoom.setOnClickListener(LambdaClickListener(RankingRoomClickAction(this), 500L, 500L))
        binding.announcementContainer.setOnAnnouncementClickListener(AnnouncementClickListener(this))

        val viewLifecycleSignal = getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
        // Each text change updates the send button through SendButtonEnabler.
        binding.chatEditText.textChanges()
            .observeOn(SchedulerProvider.mainScheduler())
            .takeUntil(viewLifecycleSignal)
            .subscribe(
                SendButtonEnabler(this),
                ErrorReportConsumer.textChange
            )

        // Chat is always available to a publisher or a manager of the room
        val observeAlwaysChatAvailable = Observables.combineLatest(
            requireNotNull(roomController).observeRoomUpdates().map(PublisherFlagMapper(this)),
            roomRepository.observeIsManager(enterInfo.myId)
        ).map { (isPublisher, isManager) -> isPublisher || isManager }
        // ChatAvailabilityMapper switches on the publisher-or-manager flag. ChatEnabled values
        // that pass ChatAvailabilityFilter are grouped by buffer(4, 1) into sliding windows of
        // four consecutive values, and each window must pass both ChatHistoryFilter steps.
        // ChatAvailabilityAction then runs in mode 0 at once and in mode 1 sixty seconds later on
        // the main thread.
        observeAlwaysChatAvailable
            .switchMap(ChatAvailabilityMapper(this))
            .toFlowable(BackpressureStrategy.LATEST)
            .ofType(ChatEnabled::class.java)
            .filter(ChatAvailabilityFilter(this))
            .buffer(4, 1)
            .filter(ChatHistoryFilter.firstStep)
            .filter(ChatHistoryFilter.secondStep)
            .doOnNext(ChatAvailabilityAction(0, this))
            .delay(60L, TimeUnit.SECONDS)
            .observeOn(SchedulerProvider.mainScheduler())
            .autoDispose(viewLifecycleSignal)
            .subscribe(
                ChatAvailabilityAction(1, this),
                ErrorReportConsumer.chatAvailability
            )

        binding.root.setOnApplyWindowInsetsListener(LiveRoomInsetsListener(this))
        // Invitation slot changes update the guest views until the view is destroyed.
        guestRepository
            .observeInvitations()
            .observeOn(SchedulerProvider.mainScheduler())
            .takeUntil(viewLifecycleSignal)
            .subscribe(
                GuestInvitationUpdater(this),
                ErrorReportConsumer.guestInvitation
            )

        // The broker subscriptions below start only when a user channel exists; without one, these
        // streams are not set up.
        val userChannel = LoginManager.userChannel
        if (userChannel != null) {
            val destination = enterInfo.roomInfo.liveRoomChannelName
            // Tracks the room destination's subscription state. scan pairs each state with the
            // previous one, starting from INITIAL and INITIAL, and when BrokerReconnectedFilter
            // accepts a pair, the room is entered again through RejoinRoomFunction.
            // switchMapSingle drops a rejoin still running when a newer one starts.
            DestinationConnector.connector
                .destinationSubscribedSubject
                .hide()
                .filter { it.first == destination }
                .map { it.second }
                .connectRetryWhen()
                .doOnNext(NetworkStateConsumer(this))
                .scan(Pair(ConnectionState.INITIAL, ConnectionState.INITIAL), ChangeMergeFunction)
                .doOnNext(SameStateChecker(this))
                .filter(BrokerReconnectedFilter)
                .switchMapSingle(RejoinRoomFunction(this))
                .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .observeOn(SchedulerProvider.mainScheduler())
                .subscribe(
                    BrokerErrorConsumer(this),
                    JoinRoomErrorHandler(this)
                )

            // Room channel messages reach ChannelMessageConsumer in mode 1 on the main thread.
            DestinationConnector
                .connect(enterInfo.roomInfo.liveRoomChannelName)
                .connectRetryWhen()
                .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .observeOn(SchedulerProvider.mainScheduler())
                .subscribe(
                    ChannelMessageConsumer(1, this),
                    ChannelErrorConsumer.roomChannel
                )

            // User channel messages reach ChannelMessageConsumer in mode 0 on the main thread.
            DestinationConnector
                .connect(userChannel)
                .connectRetryWhen()
                .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .observeOn(SchedulerProvider.mainScheduler())
                .subscribe(
                    ChannelMessageConsumer(0, this),
                    ChannelErrorConsumer.userChannel
                )
        }
        // isReconnect is passed as whether a saved instance state exists.
        observeRoomState(savedInstanceState != null)

        rouletteViewModel
            .also {
                val playCallback = RoulettePlayCallback(this)

                // Roulette results are played one at a time through concatMap, after consecutive
                // events the comparator calls equal are dropped. Each played result is paired with
                // the latest play-item status for RouletteResultMapper.
                it.rouletteEventSubject
                    .distinctUntilChanged(RouletteEventComparator.INSTANCE)
                    .observeOn(SchedulerProvider.mainScheduler())
                    .concatMap(RoulettePlayFunction(it, playCallback))
                    .withLatestFrom(it.playStatus)
                    .map(RouletteResultMapper(this))
                    .retryOnError()
                    .observeOn(SchedulerProvider.mainScheduler())
                    .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                    .subscribe(
                        LiveRoomMessageConsumer(0, this),
                        PlayErrorConsumer.roulette
                    )
            }
        diceViewModel.also { vm ->
            val playCallback = DicePlayCallback(this)
            // Dice results follow the same one-at-a-time path as the roulette.
            vm.dicePlayEventSubject
                .hide()
                .distinctUntilChanged(DiceEventComparator.INSTANCE)
                .observeOn(SchedulerProvider.mainScheduler())
                .concatMap(DicePlayFunction(vm, playCallback))
                .withLatestFrom(vm.playStatus)
                .map(PlaybackFlag(this))
                .retryOnError()
                .observeOn(SchedulerProvider.mainScheduler())
                .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .subscribe(
                    LiveRoomMessageConsumer(1, this),
                    PlayErrorConsumer.dice
                )
        }
        // The host gets each host tip once, in random order, and LIVE_BOOST only while its remote
        // flag is on. concatMap shows them one after another through HostTipMapper.
        if (enterInfo.isHost) {
            Observable.fromIterable(HostTipType.values().asList().filter {
                if (it == HostTipType.LIVE_BOOST) {
                    RemoteFlags.isLiveBoostEnabled
                } else {
                    true
                }
            }.shuffled())
                .concatMap(HostTipMapper(this))
                .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .observeOn(SchedulerProvider.mainScheduler())
                .subscribe(
                    HostTipConsumer(this),
                    ThrowableDropConsumer.hostTip
                )
        } else {
            // A logged-in viewer gets viewer tips from ViewerTipType.observeTipType.
            if (LoginManager.loggedIn) {
                activity?.let { activity ->
                    ViewerTipType.observeTipType()
                        .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                        .observeOn(SchedulerProvider.mainScheduler())
                        .subscribe(
                            ViewerTipConsumer(activity, this),
                            ViewerTipErrorConsumer
                        )
                }
            }

            // For a viewer with a free star available, FreestarAppearAction runs after 60 seconds.
            if (enterInfo.isFreeStarAvailable) {
                Completable.timer(60L, TimeUnit.SECONDS, SchedulerProvider.mainScheduler())
                    .autoDispose(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                    .observeOn(SchedulerProvider.mainScheduler())
                    .subscribe(
                        FreestarAppearAction(this@LiveRoomFragment),
                        ThrowableDropConsumer.freeStar
                    )
            }
        }
    }

    /**
     * Every chat item goes through this subject: messages, system and play-item lines, gifts and
     * tips. A PublishSubject keeps nothing, so items pushed before onActivityCreated subscribes
     * are not shown.
     */
    @JvmField val eventSubject = PublishSubject.create<ChatItem>()

    /**
     * Reads and writes go straight to roomController.
     */
    private var effectPlayer: RoomController? by ::roomController

    /**
     * The preferences that resetLiveState clears.
     */
    @Inject lateinit var preference: SharedPreferences

    /**
     * Participant ids whose publisher bindMediaPublisher has bound; cleared in onDestroyView.
     */
    @JvmField val pendingIds = HashSet<String>()

    @JvmField val hasLoaded: AtomicBoolean = AtomicBoolean(true)

    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: LiveRoomBinding2

    /**
     * Set in onActivityCreated from the argument. updateRoomInfo and the participant-changed event
     * replace it with copies.
     */
    lateinit var enterInfo: EnterRoomInfo

    /**
     * These come from viewModels() in this fragment's store. chatController holds a
     * RouletteViewModel, liveControl a DiceViewModel and cameraController a PollViewModel.
     */
    val roomRepository: ManagerIdStore by viewModels()

    val liveViewModel: LiveRoomViewModel by viewModels()

    val invitationStore: GuestInvitationViewModel by viewModels()

    val guestRepository: GuestInvitationManager by viewModels()

    val messageList: LiveRoomSlots by viewModels()

    val chatController: RouletteViewModel by viewModels()

    val liveControl: DiceViewModel by viewModels()

    val cameraController: PollViewModel by viewModels()

    val eventStream: Observable<LiveAppState> by lazy { appStateStream }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment manager attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView")

        // Clears the saved per-room settings first, then disposes the presenter and forgets the
        // bound publishers, so a new view starts with no bindings.
        resetLiveState()

        // After this, effectPlayer is null, so broker events that use effectPlayer?. do nothing
        // until a new presenter is built.
        effectPlayer?.disposables?.dispose()
        pendingIds.clear()
        effectPlayer = null

        // The ongoing notification is stopped together with the view.
        stopLiveNotification()

        super.onDestroyView()
    }

    override fun onDestroy() {
        // The executor outlives the view, so it is shut down only when the fragment itself is
        // destroyed.
        executor.shutdown()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        activity?.setStatusBarStyle(StatusBarStyle.TRANSPARENT_DARK)
    }

    fun hideKeyboard() {
        // Hiding the keyboard also hides the chat input in the view model.
        if (!liveViewModel.getHideChatInput()) liveViewModel.setHideChatInput(true)
        activity?.also {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        }
    }

    override fun showNotice() {
        NoticeDialogFragment().show(childFragmentManager, "NoticeDetailFragment")
    }

    /**
     * Without an activity nothing is stopped.
     */
    fun stopLiveNotification() {
        val context = activity ?: return

        try {
            val starter = LiveOngoingNotificationService.serviceStarter
            synchronized(starter) {
                // While the service is still starting, only mark it to be stopped afterwards.
                if (starter.isStarting) {
                    // isStarting reads the same destroyed field that startOngoingNotification sets
                    // to true.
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
        RoomDetailDialogFragment.newInstance(RoomDetailDialogFragment.FocusTarget.TITLE).show(childFragmentManager, RoomDetailDialogFragment.TAG)
    }

    fun isHost(): Boolean {
        return enterInfo.isHost
    }

    override fun createRoom(title: String, welcomeMessage: String, keywordId: String?): Completable {
        // Updates the room's title, welcome message and keyword. Without a context the Completable
        // fails at once.
        val context = context ?: return Completable.error(IllegalStateException("context is null"))

        // Whichever finishes first wins: the update request or the loading dialog.
        return Single.ambArray(
            liveViewModel.liveRoomApi
                .updateLiveRoom(enterInfo.roomInfo.roomId, LiveRoomUpdateRequest(title, welcomeMessage = welcomeMessage, keywordId = keywordId)),
            LoadingDialogs.showProgress<LiveRoomInfo>(context, cancelable = false).firstOrError()
        ).observeOn(AndroidSchedulers.main())
            .bindLifecycle(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
            .doOnSuccess { context.toast(R.string.room_info_updated) }
            .doOnError { t ->
                val toastMessage = when (t) {
                    is UnknownHostException -> getString(R.string.error_network)
                    is ApiServiceException -> {
                        // Banned words take precedence over the error code.
                        val bannedWords = t.getFieldErrors(getString(R.string.comma_for_list_separator))

                        if (bannedWords.isNotEmpty()) {
                            getString(R.string.contains_banned_words_common, bannedWords)
                        } else {
                            val code = t.errorResponse?.code
                            getString(
                                when {
                                    // For example, code 11000 with a keywordId field error shows
                                    // the invalid-keyword message, while 11000 without it shows
                                    // the common message.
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

                // Errors are logged as well and still reach the caller.
                Timber.e(t)
            }
            .ignoreElement()
    }

    /**
     * Cancels the host's pending invitation for this participant. When none is found, the
     * Completable completes without a request.
     */
    fun cancelGuestInvitation(participantId: String): Completable {
        val guestRepository = guestRepository
        val roomId = enterInfo.roomInfo.roomId
        val invitation = guestRepository.findInvitationItems(null)
            .firstOrNull { it.invitation.participant.participantId == participantId }
            ?.invitation

        if (invitation == null) {
            return Completable.complete()
        }

        // Keeps the cancelling state for three seconds unless the repository is cleared first.
        Completable.fromAction { guestRepository.isCancelling = true }
            .delay(3L, TimeUnit.SECONDS, AndroidSchedulers.main())
            .observeOn(AndroidSchedulers.main())
            .subscribeOn(AndroidSchedulers.main())
            .takeUntil(guestRepository.clearedSignal)
            .subscribe({ guestRepository.isCancelling = false }, {})

        // A successful cancel updates the invitation status. An ApiServiceException is swallowed;
        // other errors reach the caller.
        return guestRepository.liveRoomApi.cancelGuestInvitation(roomId, invitation.invitationId)
            .doOnSuccess { guestRepository.updateInvitationStatus(it) }
            .ignoreElement()
            .onErrorComplete { it is ApiServiceException }
    }

    fun showGiftPopup(giftSelected: GiftProductInfo, giftTargetUser: LiveRoomParticipantInfo) {
        // Nothing opens while the view model does not allow gifts.
        if (!liveViewModel.canSendGift) return
        Timber.d("showGiftPopup. selected : $giftSelected")
        GiftListDialogFragment.newInstance(giftSelected, giftTargetUser, false).show(childFragmentManager, "giftList")
    }

    /**
     * Posts the gift chat line with the top fans and refreshes the sender's and receiver's cached
     * profiles and star counts. It also refreshes the crown stream when this user sent or received
     * the gift.
     */
    fun handleGiftSent(giftSent: GiftSentInfo) {
        eventSubject.onNext(GiftMessageInfo(giftSent, liveViewModel.hostTopFanHakunaIds))
        ProfileCache.updateUserInfo(giftSent.receiver)
        ProfileCache.updateUserInfo(giftSent.sender)

        effectPlayer?.apply {
            // Every client tracks a gift to the host with two Adjust events; only the host's own
            // client forwards it to the presenter's gift subject.
            if (this.enterInfo.hostHakunaId == giftSent.receiverId) {
                val netEvent = AdjustEvent(TrackingCode.BOTH_GIFT_RECEIVE_NET.token)
                netEvent.addCallbackParameter("hakunaId", LoginManager.hakunaId)
                netEvent.addCallbackParameter("external_id", LoginManager.hakunaId)
                Adjust.trackEvent(netEvent)

                val uniqueEvent = AdjustEvent(TrackingCode.BOTH_GIFT_RECEIVE_UNIQUE.token)
                uniqueEvent.addCallbackParameter("hakunaId", LoginManager.hakunaId)
                uniqueEvent.addCallbackParameter("external_id", LoginManager.hakunaId)
                Adjust.trackEvent(uniqueEvent)
            }
            if (this.enterInfo.isHost && this.enterInfo.hostHakunaId == giftSent.receiverId) {
                giftReceivedSubject.onNext(giftSent)
            }
        }
        messageList.updateUser(giftSent.sender)
        messageList.updateUser(giftSent.receiver)

        val myHakunaId = ProfileCache.profile?.hakunaId

        if (giftSent.receiver.hakunaId == myHakunaId || giftSent.sender.hakunaId == myHakunaId) {
            UserCrownStreams.userCrownStream.refresh()
        }
    }

    /**
     * Dismisses an open option dialog, allowing state loss, and removes the frame-flip, mic-mute
     * and camera keys.
     */
    fun resetLiveState() {
        (childFragmentManager.findFragmentByTag("LiveOptionDialogFragment") as? BaseDialogFragment)?.dismissAllowingStateLoss()
        preference.edit {
            remove("live_room_frame_flipped")
            remove("live_room_mic_muted")
            remove("live_room_current_camera")
        }
    }

    fun sendChatMessage(text: String) {
        // Sends the text as a room chat message; only a failure shows a toast.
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

    // ---- Members the room's own click actions and listeners (app/live/room) call ----

    /** The room screen's binding, for the listeners that reach its views. */
    val liveBinding: app.ui.binding.LiveRoomBinding2
        get() = binding

    /** The room's id; null until the room info is set. */
    val roomId: Long?
        get() = if (this::enterInfo.isInitialized) enterInfo.roomInfo.roomId else null

    /** What the room's small actions read and record: the room, the message button, the share. */
    val viewModel: RoomActions
        get() = RoomActions()

    /**
     * A new RoomActions is made on each read of viewModel. It keeps no state and only reads the
     * fragment.
     */
    inner class RoomActions {
        val room: LiveRoomInfo
            get() = enterInfo.roomInfo

        /** The message button brings up the chat input. */
        fun onMessageButtonClicked() = liveViewModel.setHideChatInput(false)

        /** Logs a share of this room by the host, or by a viewer. */
        fun recordLiveShare() = app.core.common.base.analytics.firebase.EventLogger.logEvent(
            if (isHost()) app.core.common.base.analytics.firebase.AnalyticsEvent.LIVE_HOST_SHARE_TOUCH
            else app.core.common.base.analytics.firebase.AnalyticsEvent.LIVE_VIEWER_SHARE_TOUCH
        )
    }

    /** Opens the gift list with no gift and no receiver chosen, when gifts may be sent. */
    fun showGiftDialog() {
        // Nothing opens while gifts are not allowed.
        if (!liveViewModel.canSendGift) return
        GiftListDialogFragment.newInstance(null, null, false).show(childFragmentManager, "giftList")
    }

    /** An empty guest slot was tapped: asks to come on as a guest in that slot. */
    fun onClickSlot(slot: Int) = requestGuestPromotion(slot)

    /** Shares the room through the share sheet (its host's link). */
    fun showShare(roomId: Long) = resetPublisherState()

    /** The share button: shares the room. */
    fun showLiveRoom() = resetPublisherState()

    /** The roulette's play button: opens the roulette play dialog. */
    fun retryLivePreconditionCheck() = showRoulettePlayDialog()

    /** Opens the ranking page [urlBuilder] points at, full screen. */
    fun openRankingPage(urlBuilder: app.login.UrlBuilder) {
        // The page opens full screen in the child fragment manager, titled as the ranking page.
        com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment
            .newInstance(urlBuilder.toString(), app.login.WebPageType.RANKING.titleRes)
            .show(childFragmentManager, "FSWPDF")
    }

    /** The viewer tips that point at gifts open the gift list. */
    fun showGiftPanel() = showGiftDialog()

    /** The renderer the parent screen keeps for this publisher, if it made one. */
    fun findRenderer(publisher: MediaPublisherState): LiveOverlayHolder? =
        findParentInterface(app.live.room.PublisherViewHost::class.java)?.get(publisher.participantId)

    /** The join button's hint (GuestInviteHintAction): not for the host or a user already on a guest seat. */
    class HintState(@JvmField val hintDisabled: Boolean)

    /** An invitation to a guest seat that this user received and has not yet answered is in progress. */
    class InviteState(private val invitation: Any?) {
        fun isInviting(): Boolean = invitation != null
    }

    /**
     * The hint is disabled for the host or for a user already on a guest seat.
     */
    fun getHintState() = HintState(enterInfo.isHost || slotViewModel.isGuest())

    /**
     * An invitation stored by the Requested broker branch counts as in progress.
     */
    fun getInviteState() = InviteState(guestInvitationViewModel.invitation)

    /** The poll's vote button, once the user is logged in (ResetRouletteAction): votes for the selected option. */
    fun votePoll() = showPollPlayDialog()

    // What the room's Java listeners and Rx steps call on the fragment.

    /** The room's live view model: chat input, UI visibility, broker state, notice and the room API. */
    fun getLiveRoomApi(): LiveRoomViewModel = liveViewModel

    /** The room this fragment entered (its "enterRoomInfo" argument, kept up to date). */
    fun getRoomState(): EnterRoomInfo = enterInfo

    fun getEnterRoomInfo(): EnterRoomInfo = enterInfo

    fun getRoomArgs(): EnterRoomInfo = enterInfo

    /** Whether this user entered the room as its host. */
    fun hasEnterFlag(): Boolean = isHost()

    /** The notice's edit button: opens the notice editor. */
    fun connect() = showNotice()

    /** The chat stream (the same subject as eventSubject) that tips are pushed onto. */
    @JvmField val chatItemSubject: PublishSubject<ChatItem> = eventSubject

    // fc: room state the Java room helpers read (LeaveRoomAction, SlotLayoutTask).

    /** Whether this user sits on a guest seat (only a guest leaves it). */
    fun isGuest(): Boolean = slotViewModel.isGuest()

    /** The publisher-side presenter (its output size and compositor), made on first use. */
    @JvmField val presenterDelegate: Lazy<Mirror> = lazy { mirror }

    /** The logged-in user as the room's Java helpers read it: userId is the user's Hakuna ID, null while logged out. */
    class CurrentUser(@JvmField val userId: String?)

    /** The logged-in user (ParticipantPresenceMapper: whether one of the publisher slots holds this user). */
    fun getCurrentUser(): CurrentUser = CurrentUser(LoginManager.hakunaId)
}
