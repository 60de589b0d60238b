/*
 * Lets the user search for people to invite to a team, and send or withdraw invitations from the
 * result list. Search text is debounced and passed to TeamSearchQueryConsumer. The list and state
 * streams of TeamInvitationCandidateSearch feed TeamCandidateAdapter and TeamInviteListConsumer,
 * and all three streams stop on the DESTROY_VIEW signal. A row action runs an invitation request,
 * turns the returned invitation back into a candidate, and replaces that row in the adapter.
 * binding is set in onCreateView and fetcher in onActivityCreated, so both must exist before the
 * candidate callbacks or onDestroyView run.
 */
package com.obbetra.bora.ui.team

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import app.api.ApiClient
import app.api.ApiServiceException
import app.data.PagedScrollPrefetcher
import app.dialog.Dialogs
import app.feature.streams.ProfileCache
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2 as LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.team.rx.KeyboardHidingActionListener
import app.team.rx.TeamCandidateAdapter
import app.team.rx.TeamInvitationCandidateSearch
import app.team.rx.TeamInviteListConsumer
import app.team.rx.TeamListConsumer
import app.team.rx.TeamSearchQueryConsumer
import app.ui.binding.SearchBarBinding
import shared.helper.android.data.format.common.util.FormatUtils
import com.galtedor.bora.api.client.model.FriendInfo
import com.galtedor.bora.api.client.model.TeamInvitationCandidateInfo
import com.galtedor.bora.api.client.model.TeamInvitationInfo
import com.galtedor.bora.api.client.model.TeamInvitationRequest
import com.galtedor.bora.api.client.model.UserInfo
import com.galtedor.bora.api.client.service.TeamApi
import com.jakewharton.rxbinding3.widget.textChanges
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import unnamed.TextChangeErrorLogger

class TeamInviteFragment : BaseInjectFragment(), TeamCandidateAdapter.CandidateListener {
    lateinit var fetcher: TeamInvitationCandidateSearch
    lateinit var binding: SearchBarBinding

    override fun onFriendClick(friendInfo: FriendInfo) {
        ProfilePopupDialogFragment.create(FormatUtils.fromFriendInfo(friendInfo))
            .show(childFragmentManager, "profilepopupdialog")
    }

    /**
     * The request depends on the candidate's status. A "SENT" candidate has its invitation
     * cancelled, an "AVAILABLE" one is sent a new invitation with a toast on success, and any
     * other status returns without a request. Any successful result is mapped by
     * InvitationStatusMapper into an updated candidate. Nothing happens while the fragment has no
     * context.
     */
    override fun onCandidateAction(candidate: TeamInvitationCandidateInfo) {
        context?.let { context ->
            val action = when (candidate.status) {
                "SENT" -> ApiClient.createApi(TeamApi::class.java)
                    .cancelTeamInvitation(requireNotNull(candidate.invitationId).toLong())
                "AVAILABLE" -> ApiClient.createApi(TeamApi::class.java)
                    .sendTeamInvitation(
                        TeamInvitationRequest(
                            inviteeHakunaId = candidate.user.hakunaId
                        )
                    )
                    .observeOn(SchedulerProvider.mainThread()).doOnSuccess(InvitationSentConsumer(context))
                else -> return
            }.map(InvitationStatusMapper(candidate))
                .onErrorResumeNext { error: Throwable ->
                    if (error is ApiServiceException) {
                        // On an ApiServiceException the toast is shown, and the chain then
                        // recovers by fetching the candidate's current state, so the row is
                        // refreshed from the server. Other errors pass on to the subscriber.
                        showInviteError(error)
                        return@onErrorResumeNext ApiClient.createApi(TeamApi::class.java)
                            .getTeamInvitationCandidate(candidate.user.hakunaId)
                    } else {
                        return@onErrorResumeNext Single.error(error)
                    }
                }
            // Observable.ambArray follows whichever emits first, the DESTROY_VIEW signal or the
            // progress dialog, and that stream is handed to FormatUtils.bindWithEvent together
            // with the request.
            FormatUtils.bindWithEvent(
                action,
                Observable.ambArray(
                    getLifecycleSignal(LifecycleEvent.DESTROY_VIEW),
                    Dialogs.showProgress<Any>(context, getString(R.string.processing), false)
                )
            )
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(
                    { invitation ->
                        binding.category?.updateItem(invitation)
                        // ProfileCache is cleared after each successful invite or cancel, once the
                        // row has been replaced.
                        ProfileCache.clear()
                    },
                    { error ->
                        if (error is ApiServiceException) {
                            // Only ApiServiceException gets a toast here; any other error ends the
                            // subscription with no visible effect.
                            showInviteError(error)
                        }
                    }
                )
        }
    }

    /**
     * Wires the screen once the view exists. The back view finishes the activity. The clear button
     * empties the search text, which the text stream then reports like any other edit. The search,
     * list and state streams stay subscribed until the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ADJUST_PAN pans the window over the soft keyboard instead of resizing the layout.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        binding.stubProxy!!.backView.setOnClickListener { activity?.finish() }

        val destroyViewLifecycle = getLifecycleSignal(LifecycleEvent.DESTROY_VIEW)
        binding.clearButton.setOnClickListener { binding.searchInput.setText("") }
        binding.searchInput.setOnEditorActionListener(KeyboardHidingActionListener)
        // fetcher must be created here, before the streams and the scroll prefetcher below use it.
        fetcher = TeamInvitationCandidateSearch()
        // textChanges emits the current text on subscription and then on every edit. The 500 ms
        // debounce passes on only text that stays unchanged for half a second, so quickly typing
        // "abc" sends just "abc".
        binding.searchInput.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .takeUntil(destroyViewLifecycle)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(TeamSearchQueryConsumer<Any>(this), TextChangeErrorLogger.LOGGER_0)

        val adapter = TeamCandidateAdapter(this)
        fetcher.observeList()
            .observeOn(SchedulerProvider.mainThread())
            .takeUntil(destroyViewLifecycle)
            .subscribe(
                TeamListConsumer<Any>(adapter),
                TextChangeErrorLogger.LOGGER_1
            )
        // The adapter becomes the binding's category, which onCandidateAction reads back to update
        // a single row.
        binding.setCategory(adapter)

        fetcher.observeState()
            .observeOn(SchedulerProvider.mainThread())
            .takeUntil(destroyViewLifecycle)
            .subscribe(
                TeamInviteListConsumer<Any>(this),
                TextChangeErrorLogger.LOGGER_2
            )
        // The prefetcher's scroll listener is attached to the list, so list scrolling reaches the
        // fetcher.
        val prefetcher = PagedScrollPrefetcher(fetcher)
        binding.listView.addOnScrollListener(prefetcher.scrollListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container, because the returned root is
        // added by the fragment manager.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_team_invite,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.apply {
            // The soft keyboard is hidden from the view's window only when the input method
            // service reports itself active.
            if ((getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isActive) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    binding.root.windowToken,
                    0
                )
            }
        }
        // Any pending work in the fetcher is cancelled as the view goes away.
        fetcher.cancelPending()
    }

    /**
     * Each of the three listed response codes has its own toast text. Any other code, or a null
     * errorResponse, gets the common error message. No toast is shown while the fragment is
     * detached.
     */
    private fun showInviteError(error: ApiServiceException){
        @StringRes val errorMessageId = when (error.errorResponse?.code) {
            110010 -> R.string.toast_team_member_full
            110009 -> R.string.toast_team_invitation_expired
            110003 -> R.string.toast_team_invitation_already_has_team
            else -> R.string.common_error_message
        }
        context?.let {
            FormatUtils.showToast(it, errorMessageId)
        }
    }

    /**
     * Builds a new candidate from the original user, a translated status and the result's
     * invitationId. For example, sending to an "AVAILABLE" row returns "PENDING", so the row
     * becomes "SENT" and its next action cancels the invitation.
     */
    class InvitationStatusMapper(private val origin: TeamInvitationCandidateInfo) :
        Function<TeamInvitationInfo, TeamInvitationCandidateInfo> {
        override fun apply(result: TeamInvitationInfo): TeamInvitationCandidateInfo {
            // Translates the invitation's status into the candidate's status
            val status = when (result.status) {
                "PENDING" -> "SENT"
                "ACCEPTED" -> "ALREADY_MEMBER"
                "DECLINED", "EXPIRED" -> "AVAILABLE"
                else -> origin.status
            }
            return TeamInvitationCandidateInfo(origin.user, status, result.invitationId)
        }
    }

    /**
     * The toast runs on the main thread, because observeOn comes before doOnSuccess in the send
     * chain.
     */
    class InvitationSentConsumer(private val context: Context) : Consumer<TeamInvitationInfo> {
        override fun accept(info: TeamInvitationInfo) {
            context.run { FormatUtils.showToast(this, R.string.toast_team_invitation_sent) }
        }
    }
}
