/*
 * Shows the team's members in a paged list and lets the user remove one after a confirmation. The
 * fetcher's list stream passes through NonLeaderMemberMapper into the adapter, which is also
 * stored on the binding. Its state stream goes to MemberManageConsumer, and scrolling the list
 * prefetches more pages from the same fetcher. Both streams end on the DESTROY_VIEW signal, and
 * onDestroyView cancels any pending fetch. A confirmed removal calls expelTeamMember, then drops
 * the row, clears ProfileCache and shows a toast. An API error routes to onExpelError, which
 * reloads the list.
 */
package com.obbetra.bora.ui.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galtedor.bora.api.client.model.SimpleUserInfo
import com.galtedor.bora.api.client.model.TeamMemberInfo
import com.galtedor.bora.api.client.model.TeamMemberListResponse
import com.galtedor.bora.api.client.model.UserInfo
import com.galtedor.bora.api.client.service.TeamApi
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseDialogFragment
import com.obbetra.bora.base.app.BaseInjectFragment
import app.api.ApiClient
import app.api.ApiServiceException
import app.feature.streams.ProfileCache
import app.ui.binding.ProgressListBinding
import app.data.PagedScrollPrefetcher
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment
import app.team.rx.ApplicationListConsumer
import app.team.rx.BackStackPopListener
import app.team.rx.FetchTeamMembersSingle
import app.team.rx.MemberManageConsumer
import app.team.rx.NonLeaderMemberMapper
import app.team.rx.TeamMemberAdapter
import shared.helper.android.data.format.common.util.FormatUtils
import app.dialog.Dialogs
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

class TeamMemberManageFragment : BaseInjectFragment(), TeamMemberAdapter.TeamMemberListener {
    /**
     * Set in onCreateView, which runs before onActivityCreated reads it.
     */
    lateinit var binding: ProgressListBinding
    /**
     * Created in onActivityCreated, and both onDestroyView and onExpelError rely on it being
     * assigned by then.
     */
    lateinit var fetcher: FetchTeamMembersSingle

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // includedHeader is force-unwrapped, so the layout must contain the included header or
        // this line throws.
        binding.includedHeader!!.backView.setOnClickListener(BackStackPopListener(this))

        // state lifecycle signal
        val stateChanges = getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)

        // this fetches the list of members
        fetcher = FetchTeamMembersSingle()

        // The fragment is the adapter's listener, so row taps come back to onMemberClicked and
        // onUserActionClicked.
        val adapter = TeamMemberAdapter(this)

        (fetcher.observeList() as io.reactivex.Observable<List<TeamMemberInfo>>)
            .map(NonLeaderMemberMapper.INSTANCE as io.reactivex.functions.Function<List<TeamMemberInfo>, List<TeamMemberInfo>>)
            .observeOn(SchedulerProvider.main())
            .takeUntil(stateChanges)
            .subscribe(ApplicationListConsumer<Any>(adapter), Consumer<Throwable> { Timber.e(it) })

        fetcher.observeState()
            .observeOn(SchedulerProvider.main())
            .takeUntil(stateChanges)
            .subscribe(MemberManageConsumer<Any>(this, stateChanges), Consumer<Throwable> { Timber.e(it) })

        // Storing the adapter on the binding is what lets the success path in onMemberClicked
        // reach it later through channelModel.
        binding.setChannelModel(adapter)

        // scroll prefetch for member list

        binding.listView.addOnScrollListener(PagedScrollPrefetcher(fetcher).scrollListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_member_manage, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops any in-flight page request once the view, whose streams the DESTROY_VIEW signal
        // already ended, is gone.
        fetcher.cancelPending()
    }

    override fun onMemberClicked(member: TeamMemberInfo) {
        val context = context ?: return

        val confirmMessage = getString(R.string.team_member_remove_confirm)
        val confirmYes = getString(R.string.button_yes)
        val confirmNo = getString(R.string.button_no)

        // Answering no yields false, which the filter drops. The Maybe then completes empty, so
        // only the empty completion Action runs and no request is sent.
        val confirm = Dialogs.confirm(context, confirmMessage, null, false, confirmYes, confirmNo)
                .filter { it }
                .flatMap {
                    val request = ApiClient.createApi(TeamApi::class.java)
                            .expelTeamMember(member.memberId)

                    val message = getString(R.string.processing)
                    // The progress dialog is created only after a yes answer and is handed to
                    // bindWithEvent together with the request.
                    val progress = Dialogs.showProgress<Any>(context, message, false)

                    FormatUtils.bindWithEvent(request, progress).toMaybe()
                }
                .observeOn(SchedulerProvider.main())

        // state lifecycle signal
        val stateChanges = getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW)

        FormatUtils.bindUntil(confirm, stateChanges)
                .subscribe(Consumer<TeamMemberListResponse> {
                    // The row is removed by the user's hakunaId, although the request used
                    // memberId. channelModel is read with a safe call, so a null model skips the
                    // removal.
                    binding.channelModel?.removeById(member.user.hakunaId)

                    ProfileCache.clear()

                    FormatUtils.showToast(context, R.string.team_member_removed_toast_message)
                }, Consumer<Throwable> { error ->
                    Timber.d("expelTeamMember onError:$error")

                    // Only ApiServiceException errors reach onExpelError. Any other error is just
                    // logged, and the list is not refreshed.
                    if (error is ApiServiceException) {
                        onExpelError(error)
                    }
                }, Action { })
    }

    fun onExpelError(ex: ApiServiceException) {
        val err = ex.errorResponse?.code

        // Codes 110011 and 110005 show no toast. Any other code, or a null errorResponse, shows
        // the generic error toast if a context is still available.
        when {
            err == 110011 -> {
            }

            err == 110005 -> {
            }

            else -> context?.let { FormatUtils.showToast(it, R.string.common_error_message) }
        }

        // Every error code ends in a reload, so the list is fetched again from the server after a
        // failed removal.
        fetcher.refresh()
    }

    override fun onUserActionClicked(simpleUserInfo: SimpleUserInfo) {
        val fragment: BaseDialogFragment = ProfilePopupDialogFragment.create(
            FormatUtils.fromSimpleUserInfo(simpleUserInfo), showMenu = false)

        // requireFragmentManager throws if the fragment is not attached at the moment of the
        // click.
        fragment.show(requireFragmentManager(), "profilepopupdialog")
    }
}
