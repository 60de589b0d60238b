/*
 * Shows a paged timeline list for the user's own team, using one of two loaders from the
 * activity-shared TeamViewModel, chosen by an argument flag. onCreateView must run first because
 * it creates the binding. onActivityCreated then subscribes to the loader's state and list streams
 * and to the view model's invitation subject; every subscription is observed on the main thread
 * and ends when the view is destroyed. After that it attaches scroll prefetching and starts the
 * first load. Showing the fragment again after it was hidden reloads the list.
 */
package com.obbetra.bora.ui.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.data.PagedListLoader
import app.data.PagedScrollPrefetcher
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2.DESTROY_VIEW
import app.shared.base.reactive.android.schedulers.SchedulerProvider.main
import app.team.rx.ApplicantListConsumer
import app.team.rx.BackPressClickListener
import app.team.rx.TeamBooleanConsumer
import app.team.rx.TeamInvitationInfoConsumer2
import app.team.rx.TeamRefreshConsumer
import app.team.rx.TeamTimelineAdapter
import app.team.rx.TeamTimelineConsumer
import app.team.rx.TeamTimelineEntry
import app.team.rx.TeamTimelineRefreshListener
import app.team.rx.TeamViewModel
import app.ui.binding.RefreshListBinding
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import unnamed.BooleanNotPredicate
import unnamed.LiveRoomStateExtractor
import unnamed.TeamInvitationErrorConsumer

class TeamTimelineFragment : BaseInjectFragment() {

    /**
     * Scoped to the activity, so every tab fragment of that activity works on the same view model
     * and loaders.
     */
    private val vm by injectActivityViewModels<TeamViewModel>()
    lateinit var binding: RefreshListBinding

    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fetcher: PagedListLoader<Long?, TeamTimelineEntry>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        assert(vm.forMyTeam)

        // The activities flag is checked first, so if both flags are true the applicant loader
        // wins; with neither flag set the fragment fails with IllegalArgumentException.
        fetcher = when {
            // 활동 탭
            arguments?.getBoolean(EXTRA_FOR_ACTIVITIES) == true ->
                vm.applicantLoader

            // 초대 탭
            arguments?.getBoolean(EXTRA_FOR_INVITATIONS) == true ->
                vm.teamCardState

            else -> throw IllegalArgumentException("fetcher not specified")
        }

        // One signal shared by every subscription below, so all of them end together at
        // DESTROY_VIEW and a recreated view does not stack duplicate subscribers.
        val lifecycleSignal = getLifecycleSignal(DESTROY_VIEW)

        // Show loading
        fetcher.observeState()
            .map(LiveRoomStateExtractor.CASE_0)
            .distinctUntilChanged()
            .observeOn(main())
            .takeUntil(lifecycleSignal)
            .subscribe(
                TeamRefreshConsumer(this),
                TeamInvitationErrorConsumer.CASE_2
            )

        // Build list
        val listener = requireActivity() as TeamTimelineAdapter.TeamTimelineListener
        // Fails with ClassCastException if the host activity does not implement
        // TeamTimelineListener.
        val timelineAdapter = TeamTimelineAdapter(listener)
        fetcher.observeList()
            .observeOn(main())
            .takeUntil(lifecycleSignal)
            .subscribe(
                ApplicantListConsumer(timelineAdapter),
                TeamInvitationErrorConsumer.CASE_3
            )

        // Update state
        fetcher.observeState()
            .observeOn(main())
            .takeUntil(lifecycleSignal)
            .subscribe(
                TeamTimelineConsumer(this),
                TeamInvitationErrorConsumer.CASE_4
            )

        // When there are no more items
        fetcher.observeState()
            .map(LiveRoomStateExtractor.CASE_1)
            .distinctUntilChanged()
            .skipWhile(BooleanNotPredicate.ZERO)
            .filter(BooleanNotPredicate.ONE)
            .take(1)
            .observeOn(main())
            .takeUntil(lifecycleSignal)
            .subscribe(
                TeamBooleanConsumer.INSTANCE,
                TeamInvitationErrorConsumer.CASE_0
            )


        // Invitation updates feed the same adapter as the loader's list; hide() stops subscribers
        // from casting the stream back to the subject and emitting into it.
        vm.invitationSubject
            .hide()
            .observeOn(main())
            .takeUntil(lifecycleSignal)
            .subscribe(
                TeamInvitationInfoConsumer2(timelineAdapter),
                TeamInvitationErrorConsumer.CASE_1
            )

        binding.setListener(timelineAdapter)

        // Loads further pages from the same fetcher as the list scrolls.
        val scrollListener = PagedScrollPrefetcher(fetcher).scrollListener
        binding.recyclerView.addOnScrollListener(scrollListener)

        // Called only after all subscribers are attached, so they observe this first load.
        fetcher.refresh()

        with(binding.headerBinding) {
            backView.setOnClickListener(BackPressClickListener(this@TeamTimelineFragment))
        }
        // Pull-to-refresh is handled by TeamTimelineRefreshListener holding this fragment.
        binding.refreshLayout.setOnRefreshListener(TeamTimelineRefreshListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_timeline, container, false)

        binding.setState(vm)

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads each time the tab becomes visible again; hiding the fragment does not reload.
        if (!hidden) fetcher.refresh()
    }

    companion object {
        /**
         * Read as boolean flags from the arguments; a missing key reads as false.
         */
        private const val EXTRA_FOR_ACTIVITIES = "EXTRA_FOR_ACTIVITIES"
        private const val EXTRA_FOR_INVITATIONS = "EXTRA_FOR_INVITATIONS"
    }
}
