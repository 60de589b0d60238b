package com.obbetra.bora.ui.live

import android.animation.LayoutTransition
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.jakewharton.rxbinding3.view.layoutChanges
import com.jakewharton.rxbinding3.widget.textChanges
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.common.analysis.firebase.parameters.HostTipType
import com.obbetra.bora.common.analysis.firebase.parameters.ViewerTipType
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.ui.live.model.EnterRoomInfo
import app.activity.InsetsProvider
import app.activity.LambdaClickListener
import app.data.RemoteFlags
import app.data.dpToPx
import app.ui.binding.LiveRoomBinding2
import app.ui.common.RoomCreator
import app.live.event.message.ChatEnabled
import app.live.event.message.ChatItem
import app.live.room.AnnouncementClickListener
import unnamed.BrokerErrorConsumer
import app.live.room.ButtonsReadyPredicate
import app.live.room.ChangeMergeFunction
import app.live.room.ChatAvailabilityFilter
import app.live.room.ChatAvailabilityMapper
import app.live.room.ChatEditClickListener
import app.live.room.ChatEditorActionListener
import app.live.room.ChatMessagesConsumer
import app.live.room.ConfirmDeleteAction
import app.live.room.ConnectedStateFilter
import app.live.room.DicePlayCallback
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
import app.live.room.LiveRoomOpenAction
import app.live.room.LiveRoomRetryAction
import app.live.room.LiveRoomShowAction
import app.live.room.MuteToggleClickListener
import app.live.room.NetworkStateConsumer
import app.live.room.NonEmptyListFilter
import app.live.room.ParticipantAdapter
import app.live.room.ParticipantListInitializer
import app.live.room.ParticipantListMapper
import app.live.room.ParticipantUpdateHandler
import app.live.room.PlayInfoDeepLinkAction
import app.live.room.PlaybackFlag
import app.live.room.PollLoadAction
import app.live.room.PublisherFlagMapper
import app.live.room.PublisherSlotInfoHandler
import app.live.room.RankingClickListener
import app.live.room.RankingRoomClickAction
import app.live.room.RankingStarClickAction
import app.live.room.RejoinRoomFunction
import app.live.room.RoomController
import app.live.room.RoomPlayClickListener
import app.live.room.RouletteEventComparator
import app.live.room.RoulettePlayCallback
import app.live.room.RoulettePlayFunction
import app.live.room.RouletteResultMapper
import app.live.room.SameStateChecker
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
import app.playcenter.dice.state.DicePlayFunction
import app.rx.extensions.autoDispose
import app.rx.extensions.connectRetryWhen
import app.rx.extensions.retryOnError
import app.rx.lifecycle.LifecycleEvent2
import app.rx.scheduler.SchedulerProvider
import app.device.DestinationConnector
import app.ui.fullscreen.EdgeOffsetDecoration
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import unnamed.ChannelErrorConsumer
import unnamed.ChannelMessageConsumer
import unnamed.ChatAvailabilityAction
import unnamed.ChatHistoryFilter
import unnamed.ErrorHandler
import unnamed.ErrorReportConsumer
import unnamed.ListPredicate
import unnamed.ListUpdateConsumer
import unnamed.LiveRoomClickListener
import unnamed.LiveRoomMessageConsumer
import unnamed.LiveRoomNoticeAction
import unnamed.PlayErrorConsumer
import unnamed.ThrowableDropConsumer

/**
 * Screen for a single live room, built from the "enterRoomInfo" argument. Every stream it starts
 * in onActivityCreated ends when the view is destroyed.
 */
class LiveRoomFragment : BaseInjectFragment(),
	LiveChatAdapter.Listener, LiveMessageConsumer, RoomCreator {
	lateinit var binding: LiveRoomBinding2
	var roomController: RoomController? = null
	/**
	 * Assigned in onActivityCreated. Reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var enterInfo: EnterRoomInfo
	/**
	 * A PublishSubject replays nothing, so chat items pushed before the buffered subscription
	 * below starts are lost.
	 */
	val eventSubject: PublishSubject<ChatItem> = PublishSubject.create()

	companion object

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Throws if the fragment has no arguments, or if "enterRoomInfo" is missing or of another
		// type.
		enterInfo = requireNotNull(arguments).getParcelable<Parcelable>("enterRoomInfo") as EnterRoomInfo
		// This local copy lets the listeners and lambdas below use a plain value instead of the
		// lateinit property.
		val enterInfo = enterInfo
		// Must be created here, before the chat-availability stream below calls
		// requireNotNull(roomController).
		roomController = RoomController(enterInfo, eventStream())
		messageList.apply {
			this.enterInfo = enterInfo
			setSlotLayout(enterInfo.slotLayout)
			slotOpened = enterInfo.roomInfo.publisherSlotStatus.guestSlotOpen
		}
		guestRepository.roomId = enterInfo.roomInfo.roomId
		binding.primaryModel = liveViewModel.apply {
			setHostTopFanHakunaIds(enterInfo.roomInfo.hostTopFanHakunaIds)
			hideUi = enterInfo.isHost
			liveBoostConsumableCount = enterInfo.liveBoostConsumableCount

			setLiveRoom(enterInfo.roomInfo)
			updateLiveRoom(enterInfo.roomInfo.liveRoomSpecific)
		}
		binding.userModel = invitationStore
		binding.slotModel = messageList
		binding.actionHandler = rouletteViewModel.apply {
			// any() is false on an empty play item list, so roulette, dice and poll all stay off
			// when no items are given.
			setRouletteOn(enterInfo.playItems.any { it.id == "ROULETTE" })
		}
		binding.diceModel = diceViewModel.apply { setDiceOn(enterInfo.playItems.any { it.id == "DICE" }) }
		binding.pollModel = cameraController.apply { setPollOn(enterInfo.playItems.any { it.id == "POLL" }) }
		roomRepository.also {
			it.setManagerIds(enterInfo.roomInfo.managerParticipantIds)
		}
		resetLiveState()
		binding.eventSource = enterInfo
		// Every stream and listener given leaveEvent stops when the view is destroyed, not when
		// the fragment is.
		val leaveEvent = getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
		if (enterInfo.isHost) {
			// Only the host gets a star listener. For viewers the button keeps no click handler.
			binding.hostStar.setOnClickListener(LambdaClickListener(HostStarClickAction(this), 500L, 500L))
		}
		binding.rankingStar.setOnClickListener(LambdaClickListener(RankingStarClickAction(this), 500L, 500L))
		binding.micButton.setOnClickListener(RankingClickListener(this))
		binding.audienceListButton.setOnClickListener(ViewerListClickListener(this))
		binding.pollCloseButton.apply {
			setOnExpandClickListener(LiveRoomNoticeAction(0, this@LiveRoomFragment))
			setOnEditClickListener(LiveRoomNoticeAction(1, this@LiveRoomFragment))
			setOnDeleteClickListener(ConfirmDeleteAction(this@LiveRoomFragment, leaveEvent))
		}
		binding.rouletteView.setOnPlayClickListener(LiveRoomRetryAction(this@LiveRoomFragment))
		binding.effectView.setOnPlayClickListener(LiveRoomOpenAction(this@LiveRoomFragment))

		binding.pollView.apply {
			setOnVoteCheckListener(ItemSelectAction(this@LiveRoomFragment))
			setOnVoteClickListener(LiveRoomLoginStartAction(this@LiveRoomFragment))
			setOnCloseClickListener(PollLoadAction(this@LiveRoomFragment, leaveEvent))
		}
		binding.joinButton.setOnClickListener(LiveRoomLoginAction(this, leaveEvent))
		binding.rollButton.setOnClickListener(RoomPlayClickListener(this, leaveEvent))
		binding.leftIconButton.setOnClickListener(StopFeatureClickListener(this, leaveEvent))
		// Slot indexes start at 2 for the left guest, then 3 for the centre and 4 for the right.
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
		// Emits a single false to LiveRoomClickAction on the main scheduler. It is skipped if the
		// view is destroyed first.
		Observable.just(false)
			.observeOn(SchedulerProvider.mainScheduler())
			.takeUntil(leaveEvent)
			.subscribe(LiveRoomClickAction(this))
		binding.closeButton.setOnClickListener(ChatEditClickListener(this))
		binding.muteToggle.setOnClickListener(MuteToggleClickListener(this))
		binding.menuButton.setOnClickListener(LiveRoomClickListener(2, this))
		binding.chatEditText.setOnEditorActionListener(ChatEditorActionListener(this))
		binding.emojiButton.setOnClickListener(LiveRoomClickListener(3, this))
		binding.hostAvatarView.apply {
			setOnProfileClickListener(ParticipantUpdateHandler(this@LiveRoomFragment))
			setOnFollowClickListener(FollowSlotLoginAction(this@LiveRoomFragment))
		}
		binding.giftButton.setOnClickListener(GiftButtonClickListener(this))
		binding.playCenterButton.setOnClickListener(LambdaClickListener(ListPredicate(0, this), 500L, 500L))
		binding.liveSettingButton.setOnClickListener(LambdaClickListener(ListPredicate(1, this), 500L, 500L))
		binding.guestSettingButton.setOnClickListener(LambdaClickListener(ListPredicate(2, this), 500L, 500L))
		binding.shareButton.setOnClickListener(LambdaClickListener(LiveRoomShowAction(this), 500L, 500L))
		// Insets are bound only when the parent provides a holder. Otherwise binding.insets is
		// left unset.
		getParentInterface(InsetsProvider::class.java).insetsHolder?.let {
			binding.insets = it.insets
		}
		val chatListener = LiveChatAdapter(this)
		// Chat items are batched every 500 ms. A time-based buffer also emits empty lists in quiet
		// intervals, which the filter drops so the consumer sees only real batches.
		eventSubject
			.hide()
			.buffer(500L, TimeUnit.MILLISECONDS, SchedulerProvider.mainScheduler())
			.filter(NonEmptyListFilter)
			.observeOn(SchedulerProvider.mainScheduler())
			.takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
			.subscribe(
				ChatMessagesConsumer(this),
				ErrorHandler.chatMessages
			)
		binding.chatListener = chatListener
		// One-off load of the top participants. The result is dropped if the view is destroyed
		// before it arrives.
		liveViewModel.liveRoomApi
			.listLiveRoomTopParticipants(enterInfo.roomInfo.roomId)
			.map(ParticipantListMapper)
			.observeOn(SchedulerProvider.mainScheduler())
			.autoDispose(leaveEvent)
			.subscribe(
				ListUpdateConsumer(0, this),
				ErrorHandler.topParticipantsLoad
			)
		val adapter = ParticipantAdapter(TopParticipantClickListener(this))
		binding.bannerState = adapter
		// Posted so the initializer runs on a later UI pass, not in the middle of this setup.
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
		// A null activity also takes the margin branch.
		val currentActivity = activity
		// Unless the layout is left-to-right, follow the exit and audience list buttons' layout
		// with the thumbnail list margins
		if (currentActivity == null ||
			currentActivity.resources.configuration.layoutDirection != View.LAYOUT_DIRECTION_LTR
		) {
			val dimension = resources.getDimension(R.dimen.thumbnail_list_margin_start)
			// The total margin is the start margin plus the end margin. For example, 8 and 12 give
			// 20.
			val margin = resources.getDimension(R.dimen.thumbnail_list_margin_end) + dimension
			// distinctUntilChanged keeps repeated layout passes with the same offset from resizing
			// the thumbnail list again.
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
			// With CHANGE_APPEARING and CHANGE_DISAPPEARING off, siblings snap into their new
			// positions instead of sliding.
			it.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
			it.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
			it.setInterpolator(LayoutTransition.APPEARING, DecelerateInterpolator())
			it.setInterpolator(LayoutTransition.DISAPPEARING, DecelerateInterpolator())
			it.setDuration(150L)
		}
		(binding.root as ViewGroup).layoutTransition = layoutListener
		binding.backgroundImageView.setOnFinalImageSetListener(SpeakIndicatorCallback(this))
		binding.liveMessageView.setOnClickListener(LiveMessageClickListener(this))
		binding.liveBoost.setOnClickListener(LambdaClickListener(LiveBoostClickAction(this), 500L, 500L))
		binding.rankingRoom.setOnClickListener(LambdaClickListener(RankingRoomClickAction(this), 500L, 500L))
		binding.announcementContainer.setOnAnnouncementClickListener(AnnouncementClickListener(this))

		val viewLifecycleSignal = getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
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
		// switchMap drops the previous availability stream whenever the publisher or manager
		// status changes.
		observeAlwaysChatAvailable
			.switchMap(ChatAvailabilityMapper(this))
			.toFlowable(BackpressureStrategy.LATEST)
			.ofType(ChatEnabled::class.java)
			.filter(ChatAvailabilityFilter(this))
			.buffer(4, 1)
			.filter(ChatHistoryFilter.firstStep)
			.filter(ChatHistoryFilter.secondStep)
			.distinctUntilChanged(ChatAvailabilityAction(0, this))
			.delay(60L, TimeUnit.SECONDS)
			.observeOn(SchedulerProvider.mainScheduler())
			.autoDispose(viewLifecycleSignal)
			.subscribe(
				ChatAvailabilityAction(1, this),
				ErrorReportConsumer.chatAvailability
			)

		binding.root.setOnApplyWindowInsetsListener(LiveRoomInsetsListener(this))
		guestRepository
			.observeInvitations()
			.observeOn(SchedulerProvider.mainScheduler())
			.takeUntil(viewLifecycleSignal)
			.subscribe(
				GuestInvitationUpdater(this),
				ErrorReportConsumer.guestInvitation
			)

		// Without a user channel, no broker streams are opened for this room, and no rejoin
		// happens on reconnect.
		val userChannel = LoginManager.userChannel
		if (userChannel != null) {
			val destination = enterInfo.roomInfo.liveRoomChannelName
			DestinationConnector.connector
				.destinationSubscribedSubject
				.hide()
				.filter { it.first == destination }
				.map { it.second }
				.connectRetryWhen()
				.doOnNext(NetworkStateConsumer(this))
				.scan(Pair(ConnectionState.INITIAL, ConnectionState.INITIAL), ChangeMergeFunction)
				.doOnNext(SameStateChecker(this))
				.filter(ConnectedStateFilter)
				.switchMapSingle(RejoinRoomFunction(this))
				.takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
				.observeOn(SchedulerProvider.mainScheduler())
				.subscribe(
					BrokerErrorConsumer(this),
					JoinRoomErrorHandler(this)
				)

			// Consumer 1 handles the room channel and consumer 0 the user channel, so the indexes
			// must stay matched to their channels.
			DestinationConnector
				.connect(enterInfo.roomInfo.liveRoomChannelName)
				.connectRetryWhen()
				.takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
				.observeOn(SchedulerProvider.mainScheduler())
				.subscribe(
					ChannelMessageConsumer(1, this),
					ChannelErrorConsumer.roomChannel
				)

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
		// True when the view is rebuilt from saved state rather than opened fresh.
		observeRoomState(savedInstanceState != null)

		rouletteViewModel
			.also {
				val playCallback = RoulettePlayCallback(this)

				// Consecutive events the comparator treats as equal are dropped. concatMap then
				// plays the remaining events one at a time, in order.
				it.rouletteEventSubject
					.distinctUntilChanged(RouletteEventComparator)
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
			// Same pipeline as roulette: duplicate events are dropped, plays run one at a time,
			// and results wait for a play status.
			vm.dicePlayEventSubject
				.hide()
				.distinctUntilChanged(DiceEventComparator)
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
		if (enterInfo.isHost) {
			// The live boost tip is kept only while the remote flag is on. All other tip types are
			// always kept.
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
			// Viewer tips need a logged-in user and an attached activity. If either is missing,
			// nothing is shown.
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

			// The free star is offered only to viewers, once, 60 seconds after the view is set up.
			// It is cancelled if the view is destroyed first.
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

}
