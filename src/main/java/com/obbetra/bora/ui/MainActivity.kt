package com.obbetra.bora.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseInjectActivity
import app.activity.InsetsProvider
import app.activity.WindowInsetsListener
import androidx.core.view.ViewCompat
import com.obbetra.bora.support.SystemInsetsProvider
import com.obbetra.bora.ui.live.RendererHandle
import com.obbetra.bora.ui.live.RendererHandleProvider
import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer
import app.api.ApiClient
import app.deeplink.DeepLink
import app.deeplink.DynamicLinkFailureListener
import app.deeplink.DynamicLinkSuccessListener
import app.dialog.Dialogs
import app.live.event.message.LiveAppState
import app.live.rx.ApiErrorHandler
import app.live.rx.AudioPhoneStateCallable
import app.live.rx.EmptyAction
import app.live.rx.ErrorLogConsumer
import app.live.rx.ErrorToCompletableMapper
import app.live.rx.FinishOnAbortConsumer
import app.live.rx.IntentStarter
import app.live.rx.LiveInvitationJoiner
import app.live.rx.LiveRatingDialogShower
import app.live.rx.LoggedInRoomMapper
import app.live.rx.LoginViaFilter
import app.live.rx.ObserveReviewErrorLogger
import app.live.rx.RefreshOnCompleteAction
import app.live.rx.ReviewCounter
import app.live.rx.ReviewPromptBuilder
import app.live.rx.SignUpRoomMapper
import app.live.rx.TeamErrorToastHandler
import app.referral.ReferralDialogFactory
import app.referral.ReferralEventBus
import app.referral.ReferralRewardLoader
import com.obbetra.bora.common.login.LoginManager
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.live.rx.LoginErrorHandler
import app.live.rx.OpenStoreUrlAction
import app.live.rx.PaymentRequestMapper
import app.live.rx.ShowDialogAction
import app.live.rx.SplashInflateListener
import app.live.rx.StartActivityConsumer
import app.review.prompt.ReviewPreferences
import app.store.premium.BillingRepository
import app.ui.binding.VideoSplashBinding
import app.ui.common.BlockCheckMapper
import app.ui.common.MainViewModel
import app.ui.common.RoomNavigationRequest
import app.ui.common.RoomNavigationViewModel
import app.ui.common.EntryOutcome
import app.ui.common.RoomNavigationMapper
import app.ui.common.RoomNavigationResult
import app.ui.common.RoomRequestMapper
import app.live.room.CommonErrorToast
import androidx.fragment.app.FragmentManager
import com.obbetra.bora.ui.live.LiveRoomFragment
import io.reactivex.Single
import app.ui.common.VersionGateMapper
import app.ui.lifecycle.model.LifecycleEvent
import com.galtedor.bora.api.client.model.AppVersionInfo
import com.galtedor.bora.api.client.model.DeviceBlockCheckRequest
import com.galtedor.bora.api.client.model.DeviceId
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.obbetra.bora.R
import com.obbetra.bora.common.analysis.firebase.parameters.JoinType
import com.obbetra.bora.ui.main.EnterFrom
import com.obbetra.bora.ui.main.MainFrameFragment
import com.obbetra.bora.ui.main.start.StartLiveFragment
import com.obbetra.bora.ui.team.TeamActivity
import com.obbetra.bora.ui.webview.DirectMessageWebViewActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

/**
 * The launcher: the splash over the main frame (room list and my page tabs), the start-up gate
 * (a build below the server's minimum gets the update dialog, a blocked device the blocked
 * screen), pending store purchases, and the link it was opened with (a dynamic link, a hakuna://
 * link or a push's deep link) taken to its screen. Room joins go to the room navigation model.
 */
class MainActivity : BaseInjectActivity(), LiveAppState.LiveAppStateSource, RendererHandleProvider,
    SystemInsetsProvider, InsetsProvider {

    companion object {
        private const val LIVE_ROOM_TAG = "LiveRoomFragment"

        /** The live room shown in this activity, or null. */
        @JvmStatic
        fun liveRoomFragmentOf(activity: MainActivity): Fragment? =
            activity.supportFragmentManager.findFragmentByTag(LIVE_ROOM_TAG)

        /** Joins the room as one opened from a push (or a link) of the given type. */
        @JvmStatic
        fun joinRoomFromPush(activity: MainActivity, roomId: Long, joinType: JoinType?) {
            activity.roomViewModel.navigate(RoomNavigationRequest.JoinRequest(roomId, EnterFrom.Push(joinType)))
        }

        /** The forced update: the only way on is the store page (OpenStoreUrlAction). */
        @JvmStatic
        fun showUpdateDialog(activity: MainActivity, info: AppVersionInfo) {
            Dialogs.showAlert(activity, activity.getString(R.string.update_required_message), null, false, android.R.string.ok)
                .takeUntil(activity.observeEvent(LifecycleEvent.DESTROY).ignoreElements())
                .subscribe(OpenStoreUrlAction(activity, info), ErrorLogConsumer.INSTANCE)
        }

        @JvmStatic
        fun mainFrameViewModel(activity: MainActivity): MainViewModel = activity.mainFrameViewModel

        @JvmStatic
        fun bindingOf(activity: MainActivity): VideoSplashBinding = activity.binding

        /** Reports and consumes purchases the store finished while the app was away. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun payPendingPurchases(activity: MainActivity) {
            Observable.fromArray("inapp", "subs")
                .concatMapCompletable(PaymentRequestMapper<String, Any>(activity, activity.billingClient)
                    as io.reactivex.functions.Function<String, io.reactivex.CompletableSource>)
                .takeUntil(activity.observeEvent(LifecycleEvent.DESTROY).ignoreElements())
                .subscribe(EmptyAction.instance, ErrorLogConsumer.INSTANCE)
        }
    }

    /** Set by the injector (AppComponent.MainActivityInjector). */
    lateinit var billingRepository: BillingRepository
    lateinit var reviewPreferences: ReviewPreferences

    lateinit var binding: VideoSplashBinding

    /** The Play billing connection the pending purchases are read from. */
    val billingClient by lazy { app.billing.BillingRepository(applicationContext) }

    val mainFrameViewModel: MainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
    }

    val roomViewModel: RoomNavigationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(RoomNavigationViewModel::class.java)
    }

    private val exits = PublishSubject.create<RoomNavigationRequest.ExitRequest>()

    /** Every live room left through the room navigation, once it is left. */
    @JvmField
    val exitSignalStream: Observable<RoomNavigationRequest.ExitRequest> = exits.hide()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val destroy = observeEvent(LifecycleEvent.DESTROY)

        // The splash shows until its animation ends (SplashInflateListener), unless the model
        // says it is already gone (a low-end device, or a recreated activity).
        binding.splash.setOnInflateListener(SplashInflateListener(this))
        if (!mainFrameViewModel.splashGone) binding.splash.viewStub?.inflate()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, MainFrameFragment(), MainFrameFragment.TAG)
                .commit()
        }

        mainFrameViewModel.hakunaApi.getVersion()
            .flatMapCompletable(VersionGateMapper.INSTANCE as io.reactivex.functions.Function<AppVersionInfo, io.reactivex.Completable>)
            .onErrorResumeNext(ErrorToCompletableMapper<Any, Any>(this) as Function<Throwable, Completable>)
            .andThen(mainFrameViewModel.hakunaApi.checkDeviceBlock(
                @Suppress("UNCHECKED_CAST")
                DeviceBlockCheckRequest(ApiClient.deviceIdListLazy.value as List<DeviceId>)))
            .flatMapCompletable(BlockCheckMapper.instance as io.reactivex.functions.Function<Any, io.reactivex.Completable>)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(destroy.ignoreElements())
            .subscribe(RefreshOnCompleteAction(this), LoginErrorHandler<Throwable>(this))

        observeRoomNavigation()
        observeExitsLoginAndReferral()
        if (savedInstanceState == null) followDeepLink(intent)
    }

    /**
     * Runs the room navigation one request at a time (RoomRequestMapper, then RoomNavigationMapper
     * on the main thread, which shows its progress dialog): an entered room is shown in
     * LiveRoomFragment, a left room is taken off. A join while in a room first leaves it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeRoomNavigation() {
        val requests = RoomRequestMapper<Any, Any>(roomViewModel, this)
            as io.reactivex.functions.Function<RoomNavigationRequest, Observable<RoomNavigationRequest>>
        val navigation = RoomNavigationMapper<Any, Any>(this)
        Observable.merge(roomViewModel.joinRequests.map(::leaveFirst), roomViewModel.navigationRequests)
            .concatMap(requests)
            .concatMap { request ->
                Observable.defer {
                    // a room already left is not left twice (its leave's own news on the room's channel asks to exit again)
                    if (request is RoomNavigationRequest.ExitRequest && !app.live.room.LiveRoomRepository2.enteredRoomCache
                            .containsKey(request.enterInfo.roomInfo.roomId)) Observable.empty()
                    else (navigation.apply(request) as Single<RoomNavigationResult>).toObservable()
                }
                    .subscribeOn(AndroidSchedulers.mainThread())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(observeEvent(LifecycleEvent.DESTROY).ignoreElements().toObservable<Any>())
            .subscribe(::onRoomNavigated, ErrorLogConsumer.INSTANCE)
    }

    /**
     * What follows a left room, the login and the referral bus: the first room left after a
     * sign-up brings the first-live rating (or the follow recommendation), every left room counts
     * toward the review prompt (whose yes opens the store page), a logged-in member is asked for
     * camera and microphone once the app is in front (a cancel closes the task), and a referral
     * event offers the redeem reward and opens the redeem page.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observeExitsLoginAndReferral() {
        val destroy = observeEvent(LifecycleEvent.DESTROY).ignoreElements()
        LoginManager.observeVia().filter(LoginViaFilter.instance as io.reactivex.functions.Predicate<Any>)
            .switchMap(SignUpRoomMapper<Any, Any>(this) as Function<Any, Observable<RoomNavigationRequest.ExitRequest>>)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(destroy.toObservable<Any>())
            .subscribe(LiveRatingDialogShower<Any>(this) as Consumer<RoomNavigationRequest.ExitRequest>, ErrorLogConsumer.INSTANCE)
        exitSignalStream.doOnNext(ReviewCounter<Any>(this))
            .concatMapMaybe(ReviewPromptBuilder<Any, Any>(this) as Function<RoomNavigationRequest.ExitRequest, Maybe<Any>>)
            .takeUntil(destroy.toObservable<Any>())
            .subscribe(IntentStarter<Any>(this) as Consumer<Any>, ObserveReviewErrorLogger.instance as Consumer<Throwable>)
        LoginManager.observeLoggedIn().observeOn(AndroidSchedulers.mainThread())
            .switchMapCompletable(LoggedInRoomMapper<Any, Any>(this) as Function<Boolean, Completable>)
            .takeUntil(destroy)
            .subscribe(EmptyAction.instance, FinishOnAbortConsumer<Any>(this) as Consumer<Throwable>)
        ReferralEventBus.subject.switchMapMaybe(ReferralRewardLoader.INSTANCE as Function<Any, Maybe<Long>>)
            .observeOn(AndroidSchedulers.mainThread())
            .concatMapMaybe(ReferralDialogFactory<Any, Any>(this) as Function<Long, Maybe<android.content.Intent>>)
            .takeUntil(destroy.toObservable<Any>())
            .subscribe(IntentStarter<Any>(this) as Consumer<android.content.Intent>, ErrorLogConsumer.INSTANCE)
    }

    private fun leaveFirst(join: RoomNavigationRequest.JoinRequest): RoomNavigationRequest {
        val room = liveRoomFragmentOf(this) as LiveRoomFragment? ?: return join
        return RoomNavigationRequest.ExitRequest(room.getEnterRoomInfo(), EntryOutcome.EntryAccepted(join.roomId, join.from))
    }

    private fun onRoomNavigated(result: RoomNavigationResult) {
        when (result) {
            is RoomNavigationResult.EnterResult -> supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, LiveRoomFragment().apply {
                    arguments = Bundle().apply { putParcelable("enterRoomInfo", result.enterRoomInfo) }
                }, LIVE_ROOM_TAG)
                .addToBackStack(LIVE_ROOM_TAG)
                .commitAllowingStateLoss()
            is RoomNavigationResult.ExitResult -> {
                supportFragmentManager.popBackStack(LIVE_ROOM_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                exits.onNext(result.request)
            }
            is RoomNavigationResult.ErrorResult -> CommonErrorToast(this).accept(result.throwable)
        }
    }

    /** Back in a live room asks to leave it (as its exit button does); elsewhere it goes back. */
    @Deprecated("the room's exit goes through the room navigation")
    override fun onBackPressed() {
        val room = liveRoomFragmentOf(this) as LiveRoomFragment?
        if (room != null) room.requestExit(EntryOutcome.EntryFlagged(true)) else super.onBackPressed()
    }

    /** The system window insets of the activity's root view (the start-live screen's top edge). */
    private val systemInsetsListener: WindowInsetsListener by lazy {
        WindowInsetsListener(binding.root).also { ViewCompat.requestApplyInsets(binding.root) }
    }

    override fun getSystemInsets(): WindowInsetsListener? = systemInsetsListener

    override fun getInsetsListener(): WindowInsetsListener = systemInsetsListener

    /**
     * A new layer on the full-screen video renderer (the start-live camera preview); releasing the
     * handle takes the layer off the renderer again.
     */
    override fun getRendererHandle(): RendererHandle {
        val video = binding.video
        val layer = video.FrameRenderer()
        synchronized(video.frameListeners) { video.frameListeners.add(layer) }
        return object : RendererHandle {
            override fun layer(): LayeredSurfaceViewRenderer.FrameRenderer = layer

            override fun release() {
                synchronized(video.frameListeners) { video.frameListeners.remove(layer) }
            }
        }
    }

    /** For the live room: stopped or not, in a call or not, the audio route and SCO requests, combined. */
    @Suppress("UNCHECKED_CAST")
    override fun observe(): Observable<LiveAppState> =
        Observable.defer(AudioPhoneStateCallable(this)) as Observable<LiveAppState>

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        followDeepLink(intent)
    }

    /** The intent's link (a dynamic link, a hakuna:// link or a push's deep link) taken to its screen. */
    private fun followDeepLink(intent: Intent) {
        val fromPush = intent.getStringExtra("nt") != null
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this, DynamicLinkSuccessListener<Any>(intent, { link: DeepLink? ->
                link?.let { open(it, if (fromPush) JoinType.PUSH else null) }
            }, this))
            .addOnFailureListener(this, DynamicLinkFailureListener { _: DeepLink? -> })
    }

    private fun open(link: DeepLink, joinType: JoinType?) {
        val destroy = observeEvent(LifecycleEvent.DESTROY)
        when (link) {
            is DeepLink.JoinRoomDeepLink -> joinRoomFromPush(this, link.roomId, joinType)
            is DeepLink.JoinUserDeepLink -> mainFrameViewModel.liveRoomApi.getLiveRoomInfoByHost(link.userId)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(destroy.firstOrError())
                .subscribe(LiveInvitationJoiner<Any>(this), ApiErrorHandler<Throwable>(this, link.userId))
            is DeepLink.LiveStartDeepLink -> StartLiveFragment.show(supportFragmentManager)
            is DeepLink.TeamDeepLink -> TeamActivity.openFromTeamId(this, link.teamId)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(destroy.firstOrError())
                .subscribe(StartActivityConsumer<Any>(this), TeamErrorToastHandler<Any>(this))
            is DeepLink.ChatRoomDeepLink ->
                startActivity(DirectMessageWebViewActivity.createRoomIntent(this, link.title, link.roomId))
            is DeepLink.FragmentDeepLink -> ShowDialogAction(this, link).invoke(this)
            is DeepLink.IntentDeepLink -> {
                link.page?.let { mainFrameViewModel.setCurrentTab(it) }
                startActivity(link.intent.apply { link.flags?.let { addFlags(it) } })
            }
            is DeepLink.PremiumDeepLink -> {
                link.page?.let { mainFrameViewModel.setCurrentTab(it) }
                link.resolveIntent(this)
                    .takeUntil(destroy.firstElement())
                    .subscribe(StartActivityConsumer<Any>(this), ErrorLogConsumer.INSTANCE)
            }
            else -> {}
        }
    }
}
