/*
 * Builds the team screen from a view model held in a lazy delegate and a data-bound scroll layout.
 * onCreateView inflates the layout, then onActivityCreated wires reactive subscriptions and click
 * listeners, and every subscription ends at the DESTROY_VIEW lifecycle signal. vm.forMyTeam picks
 * the streams: the own-team view gets the timeline list, card state, invitations and a
 * notification flag, while the other view gets only the join-application status. The companion
 * helpers take the fragment as an argument to show dialogs, push fragments and open the ranking
 * page, and most return early when the fragment has no context.
 */
package com.obbetra.bora.ui.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.ui.webview.FullScreenWebPageDialogFragment
import app.main.roomlist.RankingType
import app.team.rx.TeamInfoMapper
import app.team.rx.ErrorToastConsumer
import app.team.rx.TeamListForwarder
import app.team.rx.NoOpAction
import app.team.rx.TeamMainConsumer
import app.team.rx.TeamInvitationInfoConsumer
import app.team.rx.TeamMenuClickFunction
import app.team.rx.NotificationButtonConsumer
import app.team.rx.TeamNotificationCheckListener
import app.team.rx.TeamOptionTitleFunction
import app.team.rx.TeamInfoUpdater
import app.team.rx.TeamPlusPresentFilter
import app.team.rx.TeamOptionsDisplayer
import app.team.rx.TeamPlusMapper
import app.team.rx.TeamErrorNotifier
import app.team.rx.TeamMemberAdapter2
import app.team.rx.TeamPlusUpdateConsumer
import app.team.rx.TeamViewModel
import app.team.rx.JoinButtonClickAction
import app.team.rx.TitleScrollListener
import app.team.rx.PopupLinkClickListener
import app.team.rx.TeamPlusClickHandler
import app.team.rx.TeamJoinStateMapper
import app.team.rx.TeamMemberNavigator
import app.team.rx.JoinAvailabilityMapper
import app.team.rx.TrueOnlyPredicate
import app.team.rx.ApiErrorStateMapper
import app.team.rx.TeamDeleteMapper
import app.team.rx.TeamRemoveTrackingConsumer
import app.team.rx.TeamApplicationActionConsumer
import app.team.rx.TeamClearConsumer
import app.team.rx.TeamTimelineAdapter
import app.login.WebPageType
import app.data.PagedScrollPrefetcher
import app.dialog.Dialogs
import app.activity.LambdaClickListener
import app.ui.binding.ScrollContentBinding
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.feature.streams.NotificationStreams
import app.team.rx.SilentErrorLogger
import shared.helper.android.data.format.common.util.FormatUtils
import unnamed.TeamMainButtonClickAction
import unnamed.TeamMainClickHandler
import java.util.concurrent.TimeUnit

/**
 * binding is only set in onCreateView, so onActivityCreated and the companion helpers that touch
 * views depend on the view having been created first; reading binding earlier throws
 * UninitializedPropertyAccessException.
 */
class TeamMainFragment : BaseInjectFragment() {
    private val vmLazy = injectActivityViewModels<TeamViewModel>()
    lateinit var binding: ScrollContentBinding
    /**
     * Delegating to vmLazy means the view model is first resolved on the first read of vm, here in
     * onCreateView, not when the fragment is constructed.
     */
    val vm by vmLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_main, container, false)
        binding.setDetailModel(vm)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (vm.forMyTeam) {
            val state = vm.teamCardState
            // The hosting activity must implement TeamTimelineListener; any other activity makes
            // this cast throw ClassCastException.
            val d = requireActivity() as TeamTimelineAdapter.TeamTimelineListener
            // One DESTROY_VIEW signal is shared by the streams in this branch, so they all stop
            // together when the view goes away.
            val destroySignal = getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)
            val b = TeamTimelineAdapter(d)
            // switchMap drops the previous inner list source whenever team info emits again, so
            // only the newest timeline list reaches adapter b.
            vm.observeTeamInfo().switchMap(TeamInfoMapper<Any, io.reactivex.ObservableSource<List<app.team.rx.TeamTimelineEntry>>>(state))
                    .observeOn(SchedulerProvider.mainThread())
                    .takeUntil(destroySignal)
                    .subscribe(TeamListForwarder<Any>(b), SilentErrorLogger.INSTANCE)


            state.observeState()
                    .observeOn(SchedulerProvider.mainThread())
                    .takeUntil(destroySignal)
                    .subscribe(TeamMainConsumer<app.data.ResultState>(this), SilentErrorLogger.INSTANCE)

            // hide() exposes the subject only as an Observable, so nothing downstream can push
            // values into it.
            val f = vm.invitationSubject.hide()
            f.observeOn(SchedulerProvider.mainThread())
                    .takeUntil(destroySignal)
                    .subscribe(TeamInvitationInfoConsumer<Any>(b), SilentErrorLogger.INSTANCE)


            // Adapter b is fed by two streams, the timeline lists and the invitation info, before
            // being handed to the layout.
            binding.setDetailInfo(b)

            // The prefetcher is built on the same card state the timeline and menu use, and it
            // watches scrolling in secondList.
            val b2 = PagedScrollPrefetcher(state)
            binding.secondList.addOnScrollListener(b2.scrollListener)

            // Most buttons here wrap their action in LambdaClickListener with the same 500L, 500L
            // arguments, while closeView, actionButton, the scroll view, teamInfoButton and the
            // toggle take their listeners directly.
            binding.extraButton.setOnClickListener(LambdaClickListener(TeamMenuClickFunction(state), 500L, 500L))
            // clear() reloads the flag on every view creation before it is observed.
            NotificationStreams.unconfirmedNotificationFlag.clear()
            NotificationStreams.unconfirmedNotificationFlag.replayed.observeOn(SchedulerProvider.mainThread())
                    .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                    .subscribe(NotificationButtonConsumer<Boolean>(this), SilentErrorLogger.INSTANCE)
        } else {
            // onErrorResumeNext turns a failed lookup with a known code into a state for the
            // consumer and then completes; any other error goes on to SilentErrorLogger.
            FormatUtils.filterSome(vm.observeTeamInfo()).flatMapMaybe(TeamJoinStateMapper.INSTANCE as io.reactivex.functions.Function<com.galtedor.bora.api.client.model.TeamInfo, io.reactivex.Maybe<com.galtedor.bora.api.client.model.TeamInfo>>).flatMapMaybe(JoinAvailabilityMapper<Any, Any>(vm))
                    .onErrorResumeNext(ApiErrorStateMapper.INSTANCE as io.reactivex.functions.Function<Throwable, io.reactivex.Observable<TeamViewModel.ApplyOnStatus>>)
                    .observeOn(SchedulerProvider.mainThread())
                    .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                    .subscribe(TeamApplicationActionConsumer<TeamViewModel.ApplyOnStatus>(this), SilentErrorLogger.INSTANCE)
        }

        // Everything from here on runs for both branches of forMyTeam.
        binding.closeView.setOnClickListener(TeamMainClickHandler(0, this))
        binding.scrollView.setOnScrollChangeListener(TitleScrollListener(this))
        binding.teamInfoButton.setOnClickListener(PopupLinkClickListener(this))
        binding.menuButton.setOnClickListener(LambdaClickListener(TeamMainButtonClickAction(5, this), 500L, 500L))
        binding.teamNameText.hint = getString(R.string.team_main_no_team_placeholder, "\uD83D\uDE22")
        binding.actionButton.setOnClickListener(TeamMainClickHandler(1, this))
        binding.confirmButton.setOnClickListener(LambdaClickListener(TeamPlusClickHandler(this), 500L, 500L))
        binding.teamNotificationButton.setOnClickListener(LambdaClickListener(TeamMainButtonClickAction(6, this), 500L, 500L))
        binding.statusText.setOnClickListener(LambdaClickListener(TeamMainButtonClickAction(7, this), 500L, 500L))
        // The three rank includes are force-unwrapped, so a layout without them throws
        // NullPointerException here.
        binding.dailyRank!!.root.setOnClickListener(LambdaClickListener(TeamMainButtonClickAction(8, this), 500L, 500L))
        binding.weeklyRank!!.root.setOnClickListener(LambdaClickListener(TeamMainButtonClickAction(0, this), 500L, 500L))
        binding.allTimeRank!!.root.setOnClickListener(LambdaClickListener(TeamMainButtonClickAction(1, this), 500L, 500L))
        binding.introductionToggle.setOnCheckedChangeListener(TeamNotificationCheckListener(this))
        binding.teamIntroductionText.setOnClickListener(LambdaClickListener(TeamMainButtonClickAction(2, this), 500L, 500L))
        binding.infoText.setOnClickListener(LambdaClickListener(TeamMainButtonClickAction(3, this), 500L, 500L))
        binding.titleText.setOnClickListener(LambdaClickListener(TeamMainButtonClickAction(4, this), 500L, 500L))
        // The member adapter receives forMyTeam at construction, so it is built for one mode per
        // view and later refreshed by TeamInfoUpdater.
        val l = TeamMemberAdapter2(TeamMemberNavigator(this), vm.forMyTeam)
        binding.setDetailState(l)
        vm.observeTeamInfo().observeOn(SchedulerProvider.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .subscribe(TeamInfoUpdater<Any>(this, l), SilentErrorLogger.INSTANCE)

        // distinctUntilChanged drops a TeamPlusInfo equal to the last one, and debounce passes a
        // value only after 500 ms with no newer one. For example, three values 100 ms apart
        // deliver just the third, 500 ms after it arrives. debounce emits on the computation
        // scheduler, which is why observeOn follows it.
        vm.observeTeamInfo().filter(TeamPlusPresentFilter.INSTANCE as io.reactivex.functions.Predicate<app.data.optional.Optional<com.galtedor.bora.api.client.model.TeamInfo>>).map(TeamPlusMapper.INSTANCE as io.reactivex.functions.Function<app.data.optional.Optional<com.galtedor.bora.api.client.model.TeamInfo>, com.galtedor.bora.api.client.model.TeamPlusInfo>).distinctUntilChanged()
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(SchedulerProvider.mainThread())
                .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .subscribe(TeamPlusUpdateConsumer<Any>(this), SilentErrorLogger.INSTANCE)

        binding.footerButton.setOnClickListener(LambdaClickListener(JoinButtonClickAction(this), 500L, 500L))
    }

    /**
     * This only calls super, because the takeUntil on each stream is what ends the subscriptions
     * when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun showDeleteTeamConfirm(f: TeamMainFragment) {
            val context = f.context ?: return
            val message = context.getString(R.string.team_msg_delete_team)

            (Dialogs.`confirm$default`(context, message, null, false, null, null, 60) as io.reactivex.Single<Boolean>)
                    .filter(TrueOnlyPredicate.INSTANCE as io.reactivex.functions.Predicate<Boolean>)
                    .flatMapSingleElement(TeamDeleteMapper<Boolean, io.reactivex.SingleSource<Boolean>>(f))
                    .doOnSuccess(TeamRemoveTrackingConsumer<Boolean>(f))
                    .let { FormatUtils.bindUntil(it, f.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)) }
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(TeamClearConsumer.INSTANCE as io.reactivex.functions.Consumer<Boolean>, ErrorToastConsumer<Any>(context), NoOpAction.INSTANCE)
        }

        @JvmStatic
        fun getLeaveTeamMessage(f: TeamMainFragment): String? {
            val context = f.context ?: return null
            @StringRes
            val resId = when {
                f.vm.isLeader() -> f.vm.teamInfo?.let {
                    if (it.members.size <= 1) {
                        R.string.team_msg_leave_team_last
                    } else {
                        R.string.team_msg_leave_team_leader
                    }
                } ?: return null
                else -> R.string.team_msg_leave_team_member
            }

            return context.getString(resId)
        }

        @JvmStatic
        fun pushFragmentToBackStack(f: TeamMainFragment, frag: Fragment, tag: String) {
            // requireFragmentManager throws IllegalStateException when the fragment is not
            // attached, and commit throws the same if the host state is already saved.
            f.requireFragmentManager().beginTransaction().apply {
                this.add(R.id.fragment_container, frag, tag)
                // Hiding instead of replacing keeps this fragment's view, and so its
                // subscriptions, alive under the pushed fragment. Popping the "TeamMain" entry
                // shows this fragment again.
                hide(f)
                addToBackStack("TeamMain")
                commit()
            }
        }

        @JvmStatic
        fun showRankingDialog(f: TeamMainFragment, model: String?) {
            val builder = WebPageType.RANKING.urlBuilder()
            builder.addQuery("type", RankingType.TEAM.key)
            builder.addQuery("period", model)
            val dialog = FullScreenWebPageDialogFragment.newInstance(builder.toString(), WebPageType.RANKING.titleRes)
            dialog.show(f.childFragmentManager, "FSWPDF")
        }

        @JvmStatic
        fun showOptionsDialog(fragment: TeamMainFragment) {
            val context = fragment.context ?: return
            // The lists differ, so index 0 means edit info for a leader but leave team for a
            // member; anything reading the chosen index must allow for the list it came from.
            val options = if (fragment.vm.isLeader()) {
                listOf(R.string.team_option_edit_info,
                        R.string.team_option_leave_team,
                        R.string.team_option_delete_team)
            } else
                listOf(R.string.team_option_leave_team)


            // The selection is bound to DESTROY_VIEW, so a choice made after the view is gone is
            // not delivered. Errors go to TeamErrorNotifier, and no completion handler is given.
            FormatUtils.bindUntil(Dialogs.`selectItem$default`(context, options, null, null, false, Dialogs.DialogStyle.BottomSheet, TeamOptionTitleFunction(context), 28) as io.reactivex.Maybe<app.dialog.IndexedValue<Int>>,
                    fragment.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                    .subscribe(TeamOptionsDisplayer<Any>(fragment), TeamErrorNotifier.INSTANCE)
        }
    }
}
