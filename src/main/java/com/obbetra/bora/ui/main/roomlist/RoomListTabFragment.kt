/*
 * Shows one tab of a paged room list, bound to the fetcher type passed in its arguments. onCreate
 * reads that type, onCreateView inflates the layout, and onActivityCreated attaches the adapter,
 * decoration and scroll prefetcher, then starts three subscriptions that all end when the view is
 * destroyed. They copy the fetcher's rooms into the adapter, keep the load state item and the
 * error or empty text in step with the fetcher state, and scroll to the top on refresh requests. A
 * click asks the shared navigation view model to join a room; a long click lets agents report the
 * host, and a suspension removes that room from every fetcher.
 */
package com.obbetra.bora.ui.main.roomlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.galtedor.bora.api.client.model.LiveRoomAbuseReportRequest
import com.galtedor.bora.api.client.model.LiveRoomAbuseWarningRequest
import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.galtedor.bora.api.client.service.ReportApi
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.common.login.TokenRefreshFailedException
import app.api.ApiClient
import app.feature.streams.ProfileCache
import app.data.PagedScrollPrefetcher
import app.data.ResultState
import app.animation2.ObservableAdapter
import app.data.optional.Optional
import app.dialog.Dialogs
import app.live.room.ReportDialogs
import app.main.roomlist.RoomListAdapter
import app.main.roomlist.RoomListViewModel
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.ui.binding.ScrollableListBinding
import app.ui.common.RoomNavigationViewModel
import com.obbetra.bora.ui.main.EnterFrom
import app.ui.common.RoomNavigationRequest
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import shared.helper.android.data.format.common.util.FormatUtils
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

class RoomListTabFragment : BaseInjectFragment(), RoomListAdapter.RoomClickListener {
    /**
     * Scoped to the activity, so every tab in it shares one view model and its fetchers map, which
     * the suspension handler walks.
     */
    private val roomListViewModel: RoomListViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory).get(RoomListViewModel::class.java) }
    private val roomNavigationViewModel: RoomNavigationViewModel by lazy { ViewModelProvider(requireActivity(), viewModelFactory).get(RoomNavigationViewModel::class.java) }

    private lateinit var binding: ScrollableListBinding
    private lateinit var fetcherType: RoomListFetcher.FetcherType
    /**
     * The fragment itself receives the adapter's click and long click callbacks.
     */
    val roomListAdapter = RoomListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type is required; newInstance is where it is put into the arguments.
        fetcherType = arguments?.getParcelable(EXTRA_FETCHER_TYPE)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_list_tab, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // onActivityCreated runs after onCreateView, so binding is initialized by now.
        binding.listView.adapter = roomListAdapter


        binding.listView.addItemDecoration(RoomListAdapter.RoomItemDecoration(binding.listView.context))
        // The prefetcher is handed the fetcher for this tab's type, looked up or created through
        // the activity-scoped view model.
        PagedScrollPrefetcher(roomListViewModel.getOrCreateFetcher(fetcherType)).attach(binding.listView)


        // switchMap drops the previous rooms subscription whenever the load signal emits again.
        observeLoadSignal()
            .switchMap { roomListViewModel.observeRooms(fetcherType) }
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe({
                // a room is listed only once, even if several pages contain it
                val rooms = it.distinctBy { room -> room.roomId }
                // section 1 is where the room items start
                val startPosition = roomListAdapter.sections.positionOf(1)
                // An empty adapter is counted as one row for the range update; with 5 rooms shown
                // and 7 new ones, oldCount is 5 and newCount is 7.
                val oldCount = if (roomListAdapter.rooms.isEmpty()) 1 else roomListAdapter.rooms.size
                val newCount = rooms.size
                // The list is refilled in place, so the adapter keeps the same list object.
                roomListAdapter.rooms.clear()
                roomListAdapter.rooms.addAll(rooms)
                ObservableAdapter.notifyRangeChanged(roomListAdapter, newCount, oldCount, startPosition, null, 0, null)
            }, { })



        // combineLatest emits a state and rooms pair only after both streams have emitted, then on
        // every change of either.
        observeLoadSignal()
            .switchMap {
                Observables.combineLatest(
                    roomListViewModel.observeFetcherState(fetcherType),
                    roomListViewModel.observeRooms(fetcherType)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe({
                // On a state change the load state item is removed at its old position and
                // inserted at its new one, each only if section 2 reports a position, so the item
                // can appear, disappear or be replaced.
                if (roomListAdapter.loadState != it.first) {
                    // section 2 holds the load state item; -1 when it is not shown
                    roomListAdapter.sections.positionOf(2).takeIf { position -> position != -1 }
                        ?.let { position -> roomListAdapter.notifyItemRemoved(position) }
                    roomListAdapter.loadState = it.first
                    roomListAdapter.sections.positionOf(2).takeIf { position -> position != -1 }
                        ?.let { position -> roomListAdapter.notifyItemInserted(position) }
                }
                // The placeholder needs both an empty list and the Empty state, while a Failure
                // shows the scroll view even when rooms are loaded.
                val showEmptyPlaceholder = it.second.isEmpty() && it.first == ResultState.Empty.INSTANCE
                binding.scrollView.isVisible = it.first is ResultState.Failure || showEmptyPlaceholder
                if (it.first is ResultState.Failure) {
                    // A failed token refresh asks the user to log in again; any other failure
                    // suggests pull to refresh.
                    val isReloginRequired = (it.first as ResultState.Failure).throwable is TokenRefreshFailedException
                    binding.emptyText.setText(if (isReloginRequired) {
                        R.string.relogin_required_error
                    } else {
                        R.string.error_pull_to_refresh_to_recover
                    })
                } else if (showEmptyPlaceholder) {
                    binding.emptyText.setText(R.string.rooms_empty_placeholder)
                }
            }, { })



        // throttleFirst passes the first request and ignores others for 2000 ms; requests at 0 s,
        // 0.5 s and 2.1 s scroll at 0 s and 2.1 s.
        roomListViewModel.refreshRequests
            .hide()
            .throttleFirst(2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe({
                binding.listView.scrollToPosition(0)
            }, { })
    }

    /**
     * Tabs that allow implicit refresh load at once. Every other tab waits until it is selected.
     * Each new selection restarts the switchMap subscribers below.
     */
    fun observeLoadSignal(): Observable<*> =
        if (fetcherType.allowImplicitRefresh) {
            // Emits once, so each pipeline subscribes a single time.
            Observable.just(Unit)
        } else {
            roomListViewModel.selectedTabSubject
                .hide()
                .filter { it == fetcherType }
        }

    override fun onRoomClick(info: LiveRoomInfo) {
        // The join request records this tab's type as where the user came from.
        roomNavigationViewModel.navigate(RoomNavigationRequest.JoinRequest(info.roomId, EnterFrom.RoomList(fetcherType)))
    }

    override fun onRoomLongClick(model: LiveRoomInfo): Boolean {
        // The long click is left unconsumed when there is no activity, the cached profile is
        // missing or not an agent, or the room has no host participant.
        val activity = activity ?: return false
        val profile = ProfileCache.getProfile()
        val isAgent = profile?.agent
        if (isAgent != true) return false
        val reportRequestTarget = FormatUtils.getHostParticipant(model) ?: return false
        val reportDialog = ReportDialogs.createReportDialog(activity, isAgent)
        // A Warning calls warnAbuser with the host's userId; every other reason calls reportAbuser
        // with hakunaId and the room id. Each call is raced with the non-cancelable progress
        // dialog, the one that terminates first decides the outcome, and andThen passes the chosen
        // reason on.
        reportDialog.flatMap<ReportDialogs.ReportReason> {
            when (it) {
                is ReportDialogs.ReportReason.Warning ->
                    ApiClient.createApi(ReportApi::class.java)
                        .warnAbuser(LiveRoomAbuseWarningRequest(
                            it.reasonCode,
                            reportRequestTarget.userId
                        ))
                        .ambWith(Dialogs.showProgress<Any>(activity, getString(R.string.reporting), false).ignoreElements())
                        .andThen(Maybe.just(it))
                else ->
                    ApiClient.createApi(ReportApi::class.java)
                        .reportAbuser(LiveRoomAbuseReportRequest(
                            it.reasonCode,
                            reportRequestTarget.hakunaId,
                            model.roomId))
                        .ambWith(Dialogs.showProgress<Any>(activity, getString(R.string.reporting), false).ignoreElements())
                        .andThen(Maybe.just(it))
            }
        }.takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW).firstElement())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Warning toasts the host's name and reason text, Suspension purges the room,
                // other reasons show nothing; any error shows the common error toast.
                when (it) {
                    is ReportDialogs.ReportReason.Warning ->
                        FormatUtils.showToast(activity, getString(R.string.warn_report_done, reportRequestTarget.displayName, it.reasonText))
                    is ReportDialogs.ReportReason.Suspension -> {
                        // the reported room is dropped from every loaded room list
                        val roomId = model.roomId
                        // Under each fetcher's results lock, pending loads are disposed so they
                        // cannot publish after the purge. Then the filtered snapshot and the Empty
                        // state are emitted and backward paging is reset, while the next cursor is
                        // kept. Example: snapshot A, B, C with next cursor k, suspending B emits
                        // A, C and leaves hasNext true with cursor k.
                        for (fetcher in roomListViewModel.fetchers.values) {
                            synchronized(fetcher.resultsSubject) {
                                fetcher.loadMoreDisposable?.dispose()
                                fetcher.refreshDisposable?.dispose()
                                fetcher.pendingDisposable?.dispose()
                                // The next key and the filtered rooms are read while holding the lock.
                                val nextKey = fetcher.snapshot.nextCursor
                                val remainingRooms = fetcher.snapshot.items.filter { room -> roomId != room.roomId }
                                fetcher.resultsSubject.onNext(Optional.of(remainingRooms))
                                fetcher.stateSubject.onNext(ResultState.Empty.INSTANCE)
                                fetcher.previousCursor = null
                                fetcher.hasPrevious = false
                                if (nextKey != null) {
                                    fetcher.hasNext = true
                                    fetcher.nextCursor = nextKey
                                } else {
                                    fetcher.hasNext = false
                                }
                            }
                        }
                        // Shown after every fetcher has been updated.
                        FormatUtils.showToast(activity, R.string.abuse_report_done_from_list_toast)
                    }
                }
            }, { FormatUtils.showToast(activity, R.string.error_message_common) })
        // True consumes the long click at once; the report result arrives later through the
        // subscription.
        return true
    }

    companion object {
        private const val EXTRA_FETCHER_TYPE = "EXTRA_FETCHER_TYPE"

        /** The page of one room tab, listing the rooms of the given fetcher type. */
        fun newInstance(fetcherType: RoomListFetcher.FetcherType): RoomListTabFragment =
            RoomListTabFragment().apply {
                // Kept in the arguments so the type is still there when the fragment is recreated
                // and onCreate reads it back.
                arguments = Bundle().apply { putParcelable(EXTRA_FETCHER_TYPE, fetcherType) }
            }
    }
}
