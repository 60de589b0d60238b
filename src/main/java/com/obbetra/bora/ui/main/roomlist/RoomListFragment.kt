/*
 * Builds the room list home screen. onCreateView inflates the data binding. onActivityCreated then
 * wires the buttons, the featured, following, ranking and event-banner sections, the tabbed room
 * pager and several reload signals as Rx chains. Every chain from onActivityCreated is cut by
 * takeUntil on the DESTROY_VIEW signal, so a recreated view subscribes afresh without duplicates.
 * The banner auto-scroll chain built in onStart ends at STOP instead. Helper listeners and
 * consumers receive this fragment and reach its private binding and view models through the
 * companion accessors.
 */
package com.obbetra.bora.ui.main.roomlist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.api.Amplitude
import com.galtedor.bora.api.client.model.BannerInfo
import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.jakewharton.rxbinding3.material.selectionEvents
import com.jakewharton.rxbinding3.viewpager2.pageScrollStateChanges
import com.jakewharton.rxbinding3.viewpager2.pageSelections
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger.INSTANCE as AnalyticsTracker
import com.obbetra.bora.common.analysis.firebase.parameters.EventId
import com.obbetra.bora.common.analysis.firebase.parameters.RankingPageEntranceType
import com.obbetra.bora.common.analysis.firebase.parameters.RankingTopType
import app.fcm.NotificationHelper
import app.feature.streams.ProfileCache as ProfileRepository
import com.obbetra.bora.common.data.UnreadState
import com.obbetra.bora.common.ext.asObservable
import com.obbetra.bora.common.ext.configure
import com.obbetra.bora.common.ext.requireLogin
import com.obbetra.bora.common.ext.retryWithDelay
import com.obbetra.bora.common.login.LoginManager
import app.activity.LambdaClickListener as DebouncedClickListener
import app.activity.InsetsProvider as WindowInsetsStateProvider
import app.ui.binding.HomeBinding as FragmentRoomListBinding
import app.data.PagedScrollPrefetcher
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider as AppSchedulers
import app.ui.fullscreen.GridSpacingDecoration
import app.live.event.message.ChatRepository as DirectMessageViewModel
import com.obbetra.bora.ui.main.EnterFrom
import app.ui.common.RoomNavigationViewModel as LiveRoomNavigationViewModel
import app.ui.common.MainViewModel as MainFrameViewModel
import com.obbetra.bora.ui.main.ReloadSignalLogger
import app.ui.common.TabPairCombiner.instance as TabPairAccumulator
import app.ui.common.RoomListTabPredicate.instance as TabReselectFilter
import app.ui.common.RoomNavigationRequest.JoinRequest as JoinRoomRequest
import com.obbetra.bora.ui.main.roomlist.RoomListFetcher.FetcherType
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment
import app.login.WebPageType
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.BannerErrorHandlers
import unnamed.FeaturedErrorHandlers
import unnamed.RoomTabErrorHandlers
import unnamed.ScrollStateFilters
import app.main.roomlist.BannerAdapter
import app.main.roomlist.ChatServiceCheckAction as OpenDirectMessageAction
import app.main.roomlist.CurrentItemMapper
import app.main.roomlist.EventBannerUpdater as BannerPageSelectedConsumer
import app.main.roomlist.FeaturedBadgeConsumer as FeaturedPageSelectedConsumer
import app.main.roomlist.FeaturedRoomAdapter
import app.main.roomlist.FeaturedSwipeTracker
import app.main.roomlist.FollowingRoomAdapter
import app.main.roomlist.HeaderListConsumer as FeaturedItemsConsumer
import app.main.roomlist.LoggedInBannerMapper.INSTANCE as BannerResponseMapper
import app.main.roomlist.LoginAndConfigCombiner.INSTANCE as RankingReloadMapper
import app.main.roomlist.LoginStateMapper.INSTANCE as BannerReloadMapper
import app.main.roomlist.RankingType
import app.main.roomlist.RankingUsersLoader.INSTANCE as RankingResponseMapper
import app.main.roomlist.RoomFetchListener as RoomListItemListener
import app.main.roomlist.RoomListFilterClickListener
import app.main.roomlist.RoomListItemsConsumer as RankingItemsConsumer
import app.main.roomlist.RoomListRefreshListener
import app.main.roomlist.RoomListRetryClickListener as RankingMoreClickListener
import app.main.roomlist.RoomListScrollChecker
import app.main.roomlist.RoomListTabSelectedConsumer
import app.main.roomlist.RoomListTabsConsumer
import app.main.roomlist.RoomListUpdater as EventBannerUpdater
import app.main.roomlist.RoomListViewModel
import app.main.roomlist.RoomPagerAdapter
import app.main.roomlist.SelectionEventFilter.INSTANCE as TabSelectedEventFilter
import app.main.roomlist.ShortListConsumer as FollowingItemsConsumer
import app.main.roomlist.TopRankingAdapter
import app.main.roomlist.ViewStyleConfigurator.INSTANCE as RankingListConfigurator

class RoomListFragment :
        BaseInjectFragment(),
        RoomListItemListener,
        TopRankingAdapter.OnItemClickListener,
        BannerAdapter.OnBannerClickListener {

    private val mainFrameViewModel by injectActivityViewModels<MainFrameViewModel>()
    private val roomListViewModel by injectActivityViewModels<RoomListViewModel>()
    private val roomNavigationViewModel by injectActivityViewModels<LiveRoomNavigationViewModel>()
    private val directMessageViewModel by injectViewModels<DirectMessageViewModel>()

    /**
     * Each adapter gets the fragment as its listener and is exposed as a plain field so the helper
     * consumers can feed it items.
     */
    @JvmField val featuredAdapter = FeaturedRoomAdapter(this)
    @JvmField val followingAdapter = FollowingRoomAdapter(this)
    @JvmField val rankingAdapter = TopRankingAdapter(this)
    @JvmField val eventBannerAdapter = BannerAdapter(this)

    /**
     * Set in onCreateView; any earlier access, including through getBinding, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRoomListBinding

    /**
     * Logs the touch to Firebase and Amplitude first, then opens linkUrl with an ACTION_VIEW
     * intent; a banner with a null linkUrl is only logged.
     */
    override fun onBannerClick(bannerInfo: BannerInfo) {
        fun trackEvent(bannerInfo: BannerInfo) {
            AnalyticsTracker.logEventWithParams(AnalyticsEvent.BANNER_TOUCH, EventId(bannerInfo.bannerId))
            Amplitude.getInstance().logEvent("banner_touch", JSONObject().put("event_id", bannerInfo.bannerId))
        }
        trackEvent(bannerInfo)
        bannerInfo.linkUrl?.let {
            Intent(Intent.ACTION_VIEW, Uri.parse(it)).also { intent -> startActivity(intent) }
        }
    }

    /**
     * Runs after onCreateView, so binding is ready. Observers here put observeOn before takeUntil,
     * so items arrive on the main thread and stop as soon as DESTROY_VIEW fires.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ButtonClickAction mode 0 opens search, and mode 1 on the next button opens the
        // notification center.
        binding.searchButton.setOnClickListener(DebouncedClickListener(ButtonClickAction(0, this), 500L, 500L))

        binding.notiCenterButton.setOnClickListener(DebouncedClickListener(ButtonClickAction(1, this), 500L, 500L))

        // Direct messages go through requireLogin with an action that holds this fragment; when
        // the fragment is detached, activity is null and the tap does nothing.
        binding.directMessageButton.setOnClickListener(DebouncedClickListener({
            activity?.requireLogin(action = OpenDirectMessageAction(this))
        }, 500L, 500L))

        // SwipeRefreshLayout asks this callback whether the content can still scroll up, and it
        // blocks the pull-to-refresh gesture while the answer is yes.
        binding.swipeRefresh.setOnChildScrollUpCallback(RoomListScrollChecker(this))

        binding.swipeRefresh.setOnRefreshListener(RoomListRefreshListener(this))
        binding.featured.apply {
            // featured adapter
            setFeaturedAdapter(featuredAdapter)
            // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the overscroll
            // glow is turned off there and nested scrolling is disabled on the pager itself.
            viewPager.apply {
                (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER

                isNestedScrollingEnabled = false

                // connect the adapter to the view pager
                adapter = featuredAdapter
            }
        }
        val featuredPager = binding.featured.viewPager
        // distinctUntilChanged drops repeated reports of the same page, so the consumer sees each
        // change of featured page once.
        featuredPager.pageSelections()
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(FeaturedPageSelectedConsumer(this), FeaturedErrorHandlers.PAGE_SELECTION)
        // publish().refCount() shares one page-callback registration between the two filtered
        // branches below; it attaches on the first subscription and detaches when both have ended.
        val scrollStates = featuredPager.pageScrollStateChanges()
                .publish()
                .refCount()
        // collect the pages passed during one swipe, closed by the boundary state
        scrollStates.filter(ScrollStateFilters.BUFFERED_STATE)
                .map(CurrentItemMapper(featuredPager))
                .buffer(scrollStates.filter(ScrollStateFilters.BOUNDARY_STATE))
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(FeaturedSwipeTracker(featuredPager, this), FeaturedErrorHandlers.PAGE_SWIPE)
        // Featured rooms come from the view model's Featured fetcher and go to
        // FeaturedItemsConsumer on the main thread.
        roomListViewModel.observeRooms(FetcherType.Featured)
                .retryWithDelay()
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(FeaturedItemsConsumer(this), FeaturedErrorHandlers.ITEMS)

        binding.following.apply {
            // following adapter
            setFollowingAdapter(followingAdapter)
            // for nested scrolling
            list.isNestedScrollingEnabled = false

            // connect actual adapter
            list.adapter = followingAdapter

            // add prefetch
            roomListViewModel.getOrCreateFetcher(FetcherType.Following)
                    .let(::PagedScrollPrefetcher)
                    .attach(list)
        }
        roomListViewModel.observeRooms(FetcherType.Following)
                .retryWithDelay()
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(FollowingItemsConsumer(this), FollowingErrorHandler)

        binding.ranking.apply {
            // ranking adapter
            setRankingAdapter(rankingAdapter)
            list.apply {
                adapter = rankingAdapter
                // A one-span horizontal GridLayoutManager lays the ranking entries out as a single
                // horizontal row.
                layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
                configure(RankingListConfigurator)
                addItemDecoration(
                        GridSpacingDecoration(
                                0,
                                0,
                                resources.getDimensionPixelSize(R.dimen.top_ranking_list_spacing)
                        )
                )
            }
        }
        binding.ranking.moreButton.setOnClickListener(RankingMoreClickListener(this))
        // Each refreshSubject emission is switchMapped into a new ranking load, so a refresh that
        // arrives mid-load drops the older request and only the newest result reaches the
        // consumer.
        roomListViewModel.refreshSubject
                .switchMap(RankingReloadMapper)
                .switchMap(RankingResponseMapper)
                .retryWithDelay()
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(RankingItemsConsumer(this), RankingErrorHandler)

        // event banner adapter
        binding.eventBanner.apply {
            setEventBannerAdapter(eventBannerAdapter)

            viewPager.isNestedScrollingEnabled = false

            viewPager.adapter = eventBannerAdapter
        }
        // This chain has no distinctUntilChanged, unlike the featured pager, so every selection
        // event reaches the banner consumer.
        binding.eventBanner.viewPager.pageSelections()
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(BannerPageSelectedConsumer(this), BannerErrorHandlers.PAGE_SELECTION)
        // Same cancel-on-refresh pattern as the ranking chain; both subscribe to refreshSubject
        // separately, so one refresh reloads both sections.
        roomListViewModel.refreshSubject
                .switchMap(BannerReloadMapper)
                .switchMap(BannerResponseMapper)
                .retryWithDelay()
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(EventBannerUpdater(this), BannerErrorHandlers.ITEMS)

        // tabHeader
        binding.tabHeader.let {
            it.filter.setOnClickListener(DebouncedClickListener(RoomListFilterClickListener(this), 500L, 500L))
        }

        // Set Pager Adapter
        val pagerAdapter = RoomPagerAdapter(this)
        // setFetchers runs before the pager is configured because the starting page index is
        // looked up in pagerAdapter.fetchers; indexOf gives -1 when the selected tab is not in
        // that list.
        pagerAdapter.setFetchers(
                roomListViewModel.fetcherTypes)
        binding.pager.apply {
            adapter = pagerAdapter
            // User swiping is disabled, so pages change only through setCurrentItem calls in code.
            isUserInputEnabled = false
            setCurrentItem(pagerAdapter.fetchers.indexOf(roomListViewModel.getSelectedTab()))
        }
        roomListViewModel.fetcherTypeLoader.observeLoader()
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(RoomListTabsConsumer(this, pagerAdapter), RoomTabErrorHandlers.TABS)
        // withLatestFrom pairs each accepted tab selection with the last fetcher list from the
        // loader; selections made before the loader has emitted anything are dropped.
        binding.tab.roomListTab.selectionEvents()
                .filter(TabSelectedEventFilter)
                .withLatestFrom(roomListViewModel.fetcherTypeLoader.observeLoader())
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(RoomListTabSelectedConsumer(this), RoomTabErrorHandlers.TAB_SELECTION)

        // reload the following list whenever the following count changes
        ProfileRepository.observeProfile(false)
                .asObservable()
                .retryWithDelay()
                .map(FollowingCountMapper.INSTANCE)
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(Consumer {
                    // The count itself is not used. The first emission also passes
                    // distinctUntilChanged, so subscribing triggers one refresh of the Following
                    // fetcher.
                    roomListViewModel.refreshFetcher(FetcherType.Following)
                }, ErrorLogger.BANNER_ERROR_LOGGER)

        // The block runs only while the companion flag is still set; after LaunchTrackingConsumer
        // clears it, later views skip launch tracking.
        if (launchTrackingPending) {
            // combineLatest emits only after all three sources have emitted, and the visibility
            // source gives at most its latest value per second. VisibilityCombiner ANDs the flags,
            // the filter keeps true, and take(1) ends the chain. For example, (true, true, false)
            // is dropped, while (true, true, true) logs the event.
            Observables.combineLatest(
                    mainFrameViewModel.roomListVisible,
                    mainFrameViewModel.splashGoneSubject.hide(),
                    observeVisible().throttleLast(1, TimeUnit.SECONDS))
                    .map(VisibilityCombiner.INSTANCE)
                    .filter(NonNullBooleanFilter.SECOND_FILTER)
                    .take(1)
                    .observeOn(AppSchedulers.mainThread())
                    .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                    .subscribe(LaunchTrackingConsumer.INSTANCE, ErrorLogger.DEFAULT_ERROR_LOGGER)
        }

        // The insets state is bound only when the parent provider has a non-null insetsListener;
        // otherwise the binding's windowInsetsState stays unset.
        getParentInterface(WindowInsetsStateProvider::class.java).insetsListener?.let {
            binding.windowInsetsState = it
        }

        // Three reload triggers are merged: the login state change signal, pairs of previous and
        // current main tab built by scan from (null, null) and kept by the reselect filter, and
        // region changes. throttleFirst keeps one tab trigger per 2000 ms, so two matching tab
        // events 1.5 s apart reload once. skip(1) treats the first region value as a baseline, so
        // only later changes reload.
        Observable.merge(
                LoginManager.observeLoginStateChangeSignal(),
                mainFrameViewModel.currentTabSubject.hide()
                        .scan(Pair(null, null), TabPairAccumulator)
                        .filter(TabReselectFilter)
                        .throttleFirst(2000, TimeUnit.MILLISECONDS),
                LoginManager.observeRegion().asObservable().distinctUntilChanged().skip(1))
                .doOnNext(ReloadSignalLogger)
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(Consumer {
                    // The emitted value is ignored; rooms are cleared first and the view model
                    // reset afterwards.
                    roomListViewModel.clearRooms()
                    roomListViewModel.reset()
                }, ErrorLogger.ROOM_ERROR_LOGGER)

        // Only true values pass, and throttleFirst keeps one scroll-to-top request per two-second
        // window.
        roomListViewModel.scrollToTopSubject.hide()
                .filter(NonNullBooleanFilter.DEFAULT_FILTER)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(Consumer {
                    scrollToTop()
                }, ErrorLogger.FOLLOWING_ERROR_LOGGER)

        // Both unread streams must emit once before anything passes; after that, any change where
        // both flags are false sets the badge count to 0, unless the fragment has no context.
        Observables.combineLatest(
                UnreadState.notificationUnread.changes,
                UnreadState.directMessageUnread.changes)
                .filter(NeitherVisibleFilter.INSTANCE)
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.DESTROY_VIEW))
                .subscribe(Consumer {
                    context?.let { context -> NotificationHelper.updateBadgeCount(context, 0) }
                }, ErrorLogger.RANKING_ERROR_LOGGER)
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned root
     * itself, and binds roomListViewModel as the layout's profile view model.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentRoomListBinding>(
                inflater, R.layout.fragment_room_list, container, false).apply {
            setProfileViewModel(roomListViewModel)
        }
        return binding.root
    }

    /**
     * The banner auto-scroll chain is rebuilt on every start and ends at STOP, so no timer runs
     * while the screen is stopped.
     */
    override fun onStart() {
        super.onStart()
        // advance the event banner after it has stayed idle for a while
        val bannerPager = binding.eventBanner.viewPager
        // startWith(0) seeds SCROLL_STATE_IDLE, so the first five-second countdown starts without
        // any user scroll. When the timer fires, PageAdvancer smooth-scrolls, which reports
        // settling and then idle, and that idle starts the next countdown. A drag in between
        // switches to an empty stream and cancels the pending timer.
        bannerPager.pageScrollStateChanges()
                .startWith(0)
                .distinctUntilChanged()
                .switchMap(AutoScrollDelayMapper.INSTANCE)
                .observeOn(AppSchedulers.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent.STOP))
                .subscribe(PageAdvancer(bannerPager), ThrowableLogger.INSTANCE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun scrollToTop() {
        // Expands the app bar with animation; no list position is changed.
        binding.appBar.setExpanded(true, true)
    }

    /**
     * The join request carries the room id and the fetcher type of the list it came from.
     */
    override fun onRoomAction(liveRoomData: LiveRoomInfo, fetchType: FetcherType) {
        roomNavigationViewModel.navigate(JoinRoomRequest(liveRoomData.roomId, EnterFrom.RoomList(fetchType)))
    }

    /**
     * A null rankingType comes from the "more" entry: it logs a ranking button touch and opens the
     * STAR ranking. A non-null type logs a top-user touch and opens that type. Analytics are
     * logged before the login check, so taps by logged-out users are counted too.
     */
    override fun onItemClick(rankingType: RankingType?) {
        if (rankingType == null) {
            AnalyticsTracker.logEventWithParams(AnalyticsEvent.RANKING_BUTTON_TOUCH, RankingPageEntranceType.MORE)
        } else {
            AnalyticsTracker.logEventWithParams(
                    AnalyticsEvent.RANKING_TOP_USER_TOUCH, RankingTopType.fromRankingType(rankingType))
        }
        activity?.requireLogin {
            val type = rankingType?.key ?: RankingType.STAR.key
            val urlBuilder = WebPageType.RANKING.urlBuilder()
            urlBuilder.addQuery("type", type)
            // The dialog is shown on childFragmentManager under the tag "FSWPDF", so it belongs to
            // this fragment.
            FullScreenWebPageDialogFragment.newInstance(
                    urlBuilder.toString(),
                    WebPageType.RANKING.titleRes
            ).show(childFragmentManager, "FSWPDF")
        }
    }

    companion object {
        /**
         * canonicalName is null only for local or anonymous classes; requireNotNull turns that
         * case into an exception, and it does not arise for this top-level class.
         */
        val fragmentClassName: String = requireNotNull(RoomListFragment::class.java.canonicalName)

        /**
         * Process-wide flag that stays true until LaunchTrackingConsumer logs the launch event.
         */
        var launchTrackingPending = true

        // Access for the room-list helpers written in Java (app.main.roomlist).
        @JvmStatic
        fun getBinding(fragment: RoomListFragment): FragmentRoomListBinding = fragment.binding

        @JvmStatic
        fun getRoomListViewModelOf(fragment: RoomListFragment): RoomListViewModel = fragment.roomListViewModel

        @JvmStatic
        fun getDirectMessageViewModelOf(fragment: RoomListFragment): DirectMessageViewModel = fragment.directMessageViewModel
    }

}
