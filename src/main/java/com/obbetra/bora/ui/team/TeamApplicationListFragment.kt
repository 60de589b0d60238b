/*
 * Shows a paged list of applicants to the current team and wires the accept, reject, reject-all,
 * profile and purchase actions on them. onCreateView inflates the binding, and onActivityCreated
 * then builds the adapter, starts the TeamApplicantsCall streams and subscribes to the
 * notification call, all on top of that binding. The companion functions receive the fragment, so
 * outside callbacks can start the Rx chains against its shared view model. Every chain switches to
 * the main scheduler before its consumer runs and is bound to the DESTROY_VIEW lifecycle signal.
 */
package com.obbetra.bora.ui.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galtedor.bora.api.client.model.TeamApplicantInfo
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment

import app.activity.LambdaClickListener
import app.data.PagedScrollPrefetcher
import app.dialog.Dialogs
import app.feature.streams.ClearEventFlagAction
import app.feature.streams.NotificationStreams
import app.feature.streams.ProfileCache
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.team.rx.AcceptApplicationMapper
import app.team.rx.ApplicantProfileShower
import app.team.rx.ApplicationErrorConsumer
import app.team.rx.ApplicationRejectAllMapper
import app.team.rx.ApplicationRejectedConsumer
import app.team.rx.BooleanTruthFilter
import app.team.rx.ClearCacheAction
import app.team.rx.EmptyErrorConsumer
import app.team.rx.ErrorToastConsumer
import app.team.rx.NonNullBooleanFilter
import app.team.rx.RejectApplicationAction
import app.team.rx.RejectApplicationMapper
import app.team.rx.SilentErrorLogger
import app.team.rx.TeamApplicantAdapter
import app.team.rx.TeamApplicantsCall
import app.team.rx.TeamApplicationAcceptAction
import app.team.rx.TeamApplicationConsumer
import app.team.rx.TeamApplicationErrorConsumer
import app.team.rx.TeamApplicationListener
import app.team.rx.TeamErrorLogger
import app.team.rx.TeamListUpdateConsumer
import app.team.rx.TeamViewModel
import app.team.rx.TeamPlusProductsConsumer
import app.ui.binding.ActivityContentBinding
import shared.helper.android.data.format.common.util.FormatUtils

import unnamed.TeamApplicationClickListener

class TeamApplicationListFragment: BaseInjectFragment() {

    /**
     * Obtained through the injectActivityViewModels delegate rather than constructed here, and
     * read by both the layout header and the companion functions.
     */
    private val vm: TeamViewModel by injectActivityViewModels()

    fun getViewModel(): TeamViewModel = vm
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onActivityCreated, so the
     * reads in onActivityCreated find it initialised.
     */
    lateinit var binding: ActivityContentBinding
    private lateinit var fetcher: TeamApplicantsCall

    /**
     * Public so other code can set it; only when it is true does onDestroyView clear ProfileCache,
     * and it starts false.
     */
    var shouldClearNotifications: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Precondition: the view model must already hold team info, otherwise setup stops here
        // with IllegalStateException before any subscription is made.
        val teamInfo = vm.teamInfo ?: throw IllegalStateException()

        val adapter = TeamApplicantAdapter(TeamApplicationListener(this))
        fetcher = TeamApplicantsCall(teamInfo.teamId)
        // The takeUntil on the destroy-view signal ends this subscription with the view, so the
        // adapter is not updated after its list is gone.
        fetcher.observeList().observeOn(SchedulerProvider.main())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe(TeamListUpdateConsumer<Any>(adapter), SilentErrorLogger.INSTANCE)
        // State changes go to a consumer holding the fragment, cut off at the same lifecycle point
        // as the list stream.
        fetcher.observeState().observeOn(SchedulerProvider.main())
            .takeUntil(getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
            .subscribe(TeamApplicationConsumer<app.data.ResultState>(this), SilentErrorLogger.INSTANCE)
        binding.setDetail(adapter)
        // The prefetcher gets the same fetcher whose list stream feeds the adapter, so pages it
        // loads reach the list through the subscription above.
        PagedScrollPrefetcher(fetcher).apply { binding.listView.addOnScrollListener(this.scrollListener) }
        // The three listeners differ only in the integer passed with the fragment, and all use the
        // same pair of 500L arguments.
        binding.layoutTitle!!.backView.setOnClickListener(LambdaClickListener(TeamApplicationClickListener(0, this), 500L, 500L))
        binding.actionButton.setOnClickListener(LambdaClickListener(TeamApplicationClickListener(1, this), 500L, 500L))
        binding.rootLayout.setOnClickListener(LambdaClickListener(TeamApplicationClickListener(2, this), 500L, 500L))

        // Runs once per view creation; ClearEventFlagAction runs on completion, before the switch
        // to the main scheduler.
        NotificationStreams.teamNotificationApi.markTeamApplicationNotifications()
            .doOnComplete(ClearEventFlagAction.instance)
            .observeOn(SchedulerProvider.main())
            .let { FormatUtils.bindUntil(it, getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)) }
            .subscribe(ClearCacheAction.INSTANCE, SilentErrorLogger.INSTANCE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_application_list, container, false)
        binding.setHeader(vm)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (shouldClearNotifications) {
            ProfileCache.clear()
        }
    }

    companion object {

        @JvmStatic
        fun rejectApplication(f: TeamApplicationListFragment, x: TeamApplicantInfo) = with(f) {
            val teamApplicationId = x.teamApplicationId
            // ambWith subscribes to both the reject call and the progress dialog's completable,
            // and whichever terminates first decides the result while the other is disposed.
            vm.observeTeamId()
                .flatMapCompletable(RejectApplicationMapper<Long, io.reactivex.CompletableSource>(vm, teamApplicationId))
                .ambWith(Dialogs.showProgressDefault(requireContext(), null, false, 6).ignoreElements())
                .observeOn(SchedulerProvider.main())
                .let { FormatUtils.bindUntil(it, getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)) }
                .subscribe(RejectApplicationAction(this, x), ApplicationErrorConsumer<Throwable>(this))
        }

        @JvmStatic
        fun acceptApplication(f: TeamApplicationListFragment, x: TeamApplicantInfo) = with(f) {
            val teamApplicationId = x.teamApplicationId
            vm.observeTeamId()
                .flatMapCompletable(AcceptApplicationMapper<Long, io.reactivex.CompletableSource>(vm, teamApplicationId))
                .ambWith(Dialogs.showProgressDefault(requireContext(), null, false, 6).ignoreElements())
                .observeOn(SchedulerProvider.main())
                .let { FormatUtils.bindUntil(it, getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)) }
                .subscribe(TeamApplicationAcceptAction(f, x), TeamApplicationErrorConsumer<Throwable>(f))
        }

        // region popups and dialogs

        @JvmStatic
        fun showApplicantInfo(f: TeamApplicationListFragment, x: TeamApplicantInfo) {
            // A null context means the fragment is detached, so nothing is requested.
            val context = f.context ?: return
            // The user lookup is wrapped with a progress dialog, then bound with bindWithEvent
            // instead of the bindUntil used by the accept and reject chains.
            FormatUtils.withProgress(f.vm.userApi.getUserInfoById(x.userId), Dialogs.showProgressDefault(context, null, false, 6))
                .observeOn(SchedulerProvider.main())
                .let { FormatUtils.bindWithEvent(it, f.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)) }
                .subscribe(ApplicantProfileShower<Any>(f), TeamErrorLogger.INSTANCE)
        }

        @JvmStatic
        fun showRejectAllDialog(f: TeamApplicationListFragment) {
            // The filter turns the confirm Single into a Maybe, so the reject-all request runs
            // only for answers BooleanTruthFilter lets through; any other answer completes empty
            // and neither consumer is called.
            val context = f.context ?: return
            (Dialogs.`confirm$default`(
                context,
                context.getString(R.string.team_application_popup_reject_all_title),
                context.getString(R.string.team_application_popup_reject_all_description),
                false,
                context.getString(R.string.team_application_popup_reject_all_button),
                context.getString(R.string.button_later),
                8
            ) as io.reactivex.Single<Boolean>).filter(BooleanTruthFilter.INSTANCE as io.reactivex.functions.Predicate<Boolean>)
                .flatMapSingleElement(ApplicationRejectAllMapper<Boolean, Any>(f, context) as io.reactivex.functions.Function<Boolean, io.reactivex.SingleSource<Unit>>)
                .observeOn(SchedulerProvider.main())
                .let { FormatUtils.bindUntil(it, f.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)) }
                .subscribe(ApplicationRejectedConsumer<Any>(f, context), ErrorToastConsumer<Any>(context))
        }

        @JvmStatic
        fun showTeamPlusDialog(f: TeamApplicationListFragment) {
            val context = f.context ?: return
            // Strings are read through the fragment only after the context check above, so the
            // fragment is attached at that point.
            val title = f.getString(R.string.team_application_popup_team_plus)
            val later = f.getString(R.string.button_later)
            val buy = f.getString(R.string.team_plus_buy)
            (Dialogs.`confirm$default`(context, title, null, false, buy, later, 12) as io.reactivex.Single<Boolean>)
                .filter(NonNullBooleanFilter.INSTANCE as io.reactivex.functions.Predicate<Boolean>)
                .observeOn(SchedulerProvider.main())
                .let { FormatUtils.bindUntil(it, f.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)) }
                .subscribe(io.reactivex.functions.Consumer { observeTeamPlusProducts(f) }, EmptyErrorConsumer.INSTANCE)
        }

        @JvmStatic
        fun observeTeamPlusProducts(f: TeamApplicationListFragment) {
            val context = f.context ?: return
            FormatUtils.withProgress(f.vm.teamApi.getTeamPlusProducts(), Dialogs.showProgressDefault(context, null, false, 2))
                .observeOn(SchedulerProvider.main())
                .let { FormatUtils.bindWithEvent(it, f.getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)) }
                .subscribe(TeamPlusProductsConsumer<Any>(f), SilentErrorLogger.INSTANCE)
        }

        // endregion
    }
}
