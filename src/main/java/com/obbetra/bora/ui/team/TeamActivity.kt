/*
 * Shows a team screen for either the user's own team or another team, hosting a main fragment in
 * one container and handling the timeline's callbacks for team and user taps, invitation replies
 * and the applications list. Companion factories build intents that carry an entry point plus
 * either a SimpleTeamInfo or a TeamInfo. onCreate reads these to decide whether the team is the
 * user's own, then either follows the cached profile or refetches the full team through the API.
 * Invitation replies run as Rx Singles tied to the destroy event and a progress dialog, and API
 * error codes become toasts. A one-time guide popup for the own team is tracked through a
 * preference flag, and a fragment lifecycle callback, registered in onCreate and removed in
 * onDestroy, restores the main fragment after the joined dialog detaches.
 */
package com.obbetra.bora.ui.team

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.annotation.StringRes
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galtedor.bora.api.client.model.SimpleTeamInfo
import com.galtedor.bora.api.client.model.SimpleUserInfo
import com.galtedor.bora.api.client.model.TeamInfo
import com.galtedor.bora.api.client.model.TeamInvitationInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.galtedor.bora.api.client.service.TeamApi
import com.obbetra.bora.R
import app.activity.BaseInjectActivity
import app.dialog.Dialogs
import app.api.ApiClient
import app.api.ApiServiceException
import app.feature.streams.ProfileCache
import app.ui.binding.EmptyFrameBinding
import app.ui.lifecycle.model.LifecycleEvent
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import com.obbetra.bora.ui.live.ProfilePopupDialogFragment
import app.team.rx.TeamTimelineAdapter.TeamTimelineListener
import app.team.rx.TeamViewModel
import app.team.rx.TeamInfoFetchMapper
import app.team.rx.TeamInfoOptionalMapper
import app.team.rx.InvitationRetryMapper
import app.team.rx.TeamInvitationUpdateConsumer
import app.team.rx.DeclineInvitationMapper
import app.team.rx.TeamInvitationConsumer
import app.team.rx.TeamProfileConsumer
import app.team.rx.TeamInfoConsumer
import app.team.rx.FetchTeamErrorConsumer
import app.team.rx.TeamEntranceTracker
import shared.helper.android.data.format.common.util.FormatUtils
import app.login.GuideModel
import com.obbetra.bora.ui.webview.PopupWebPageDialogFragment
import app.data.optional.Optional
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import unnamed.TeamProfileErrorConsumer

class TeamActivity : BaseInjectActivity(), TeamTimelineListener {

    /**
     * Created lazily on first access; the private viewModel() function just returns this same
     * instance.
     */
    val viewModel by lazy { ViewModelProvider(this, viewModelFactory).get(TeamViewModel::class.java) }
    /**
     * Set in onCreate only for the own team when the preference flag is still false, then cleared
     * in onResume once the popup is shown, so the popup appears at most once per instance.
     */
    private var shouldShowGuidePopup: Boolean = false
    /**
     * Registered in onCreate with recursive set to false, so only fragments attached directly to
     * supportFragmentManager reach this callback.
     */
    private val backStackListener = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (f is TeamJoinedDialogFragment) {
                // 팀 가입 다이얼로그 이후 팀 메인 화면을 다시 보여줌.
                showTeamMainFragment()
            }
        }

    }

    /**
     * isMine decides the branch taken in onCreate: MY_PAGE and DEEP_LINK_MY_TEAM follow the cached
     * profile, while the other entries load the team given in the intent.
     */
    enum class EntryPoint(val isMine: Boolean) {
        MY_PAGE(true), PROFILE(false), DEEP_LINK_MY_TEAM(true), DEEP_LINK_OTHER_TEAM(false), TEAM_INVITATION(false);
    }

    companion object {
        /**
         * onCreate turns this SimpleTeamInfo into a partial TeamInfo, and that extra takes
         * precedence over a TeamInfo extra.
         */
        fun createIntent(context: Context, teamInfo: SimpleTeamInfo, entryPoint: EntryPoint) =
                Intent(context, TeamActivity::class.java).apply {
                    putExtra(KEY_EXTRA_SIMPLE_TEAM_INFO, teamInfo)
                    putExtra(KEY_EXTRA_ENTRY_POINT, entryPoint)
                }

        /**
         * A null teamInfo leaves the activity without a preset team, which is how the own-team
         * deep link is built.
         */
        fun createIntentForTeam(context: Context, teamInfo: TeamInfo?, entryPoint: EntryPoint) =
                Intent(context, TeamActivity::class.java).apply {
                    putExtra(KEY_EXTRA_TEAM_INFO, teamInfo)
                    putExtra(KEY_EXTRA_ENTRY_POINT, entryPoint)
                }

        /**
         * A null teamId, or one equal to the cached profile's team id, gives an empty Optional and
         * DEEP_LINK_MY_TEAM without a network call. For example, profile team 7 and teamId 7 skip
         * the fetch, while teamId 9 fetches team 9 and yields DEEP_LINK_OTHER_TEAM.
         */
        fun openFromTeamId(context: Context, teamId: Long?): Single<Intent> {
            val resolveCurrentTeam =

                    if (teamId == null) {
                        // null 이면 meTeam 보면 되니,
                        Single.just(Optional.empty<TeamInfo>())
                    } else {
                        // Only the first profile emission is compared; if the stream completes
                        // without one, the Single errors.
                        ProfileCache.observeProfile(false).firstOrError()
                                .flatMap { profile ->
                                    if (profile.value?.team?.teamId == teamId) {
                                        Single.just(Optional.empty<TeamInfo>())
                                    } else {
                                        ApiClient.createApi(TeamApi::class.java).fetchTeamInfo(teamId).map(TeamInfoOptionalMapper.INSTANCE as io.reactivex.functions.Function<TeamInfo, Optional<TeamInfo>>)
                                    }
                                }
                    }
            return resolveCurrentTeam.map { optional ->
                val teamInfo = optional.value
                createIntentForTeam(context, teamInfo, when (teamInfo) {
                    null -> EntryPoint.DEEP_LINK_MY_TEAM
                    else -> EntryPoint.DEEP_LINK_OTHER_TEAM
                })
            }
        }
    }

    /**
     * Maps server error codes to toasts. For example, 110009 shows the expired-invitation message,
     * while a null or unlisted code falls back to the common error message.
     */
    private fun showErrorToast(exception: ApiServiceException) {
        val code = exception.errorResponse?.code
        @StringRes val error = when (code) {
            110010 -> R.string.toast_team_member_full
            110003 -> R.string.toast_create_team_already_joined
            110008, 110009 -> R.string.toast_team_invitation_expired
            else -> R.string.common_error_message
        }
        FormatUtils.showToast(this, error)
    }

    /**
     * When a fragment tagged "TeamMain" already exists, this pops the back stack by that name
     * inclusively instead of adding a second copy; otherwise it replaces the container contents.
     * commitAllowingStateLoss keeps the commit from throwing when it runs from the detach callback
     * after state has been saved.
     */
    private fun showTeamMainFragment() {
        val fm: FragmentManager = supportFragmentManager ?: return
        val teamMainFragment = fm.findFragmentByTag("TeamMain")
        if (teamMainFragment != null) {
            fm.popBackStack("TeamMain", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            val transaction = fm.beginTransaction()
            transaction.replace(R.id.fragment_container, TeamMainFragment(), "TeamMain")
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Opens another TeamActivity for the tapped team; TEAM_INVITATION is not "mine", so that
     * screen fetches the team by id.
     */
    override fun onTeamClick(teamInfo: SimpleTeamInfo) {
        if (!teamInfo.deleted) {
            startActivity(createIntent(this, teamInfo, EntryPoint.TEAM_INVITATION))
        } else {
            FormatUtils.showToast(this, R.string.toast_team_not_exist)
        }
    }

    /**
     * On error, InvitationRetryMapper supplies the fallback Single. Success updates the view model
     * and then fetches the joined team's info. The resulting TeamJoinedDialogFragment later
     * triggers backStackListener when it detaches. Errors other than ApiServiceException are only
     * logged.
     */
    override fun onAcceptInvitation(teamInvitation: TeamInvitationInfo) {
        val vm = viewModel()
        val acceptInvitation = vm.teamApi.acceptTeamInvitation(teamInvitation.invitationId)
                .onErrorResumeNext(InvitationRetryMapper<Throwable, io.reactivex.SingleSource<TeamInvitationInfo>>(vm, teamInvitation))
                .doOnSuccess(TeamInvitationUpdateConsumer(vm))
                .flatMap(TeamInfoFetchMapper.INSTANCE as io.reactivex.functions.Function<TeamInvitationInfo, Single<TeamInfo>>)
        FormatUtils.bindWithEvent(acceptInvitation, Observable.ambArray(lifecycleFor(LifecycleEvent.DESTROY),
                Dialogs.showProgress<Any>(this, getString(R.string.processing), false)))
                .observeOn(SchedulerProvider.main())
                .subscribe({ teamInfo: TeamInfo ->
                    // 팀 가입 되었다는 팝업 보여줘야 함.
                    supportFragmentManager?.let { fm ->
                        val fragment = TeamJoinedDialogFragment()
                        // Uses the same "ti" key as KEY_EXTRA_TEAM_INFO, but here as a fragment
                        // argument.
                        fragment.arguments = Bundle().apply { putSerializable("ti", teamInfo) }
                        fragment.show(fm, "TeamJoined")
                    }
                }, { error ->
                    Timber.d("onAcceptInvitation onError $error")
                    if (error is ApiServiceException) {
                        showErrorToast(error)
                    }
                })

    }

    /**
     * ignoreElement turns the reply into a Completable, so success needs no UI work; only
     * TeamInvitationConsumer updates the view model.
     */
    override fun onRejectInvitation(teamInvitation: TeamInvitationInfo) {
        val vm = viewModel()
        val declineInvitation = vm.teamApi.declineTeamInvitation(teamInvitation.invitationId)
                .onErrorResumeNext(DeclineInvitationMapper<Throwable, io.reactivex.SingleSource<TeamInvitationInfo>>(vm, teamInvitation))
                .doOnSuccess(TeamInvitationConsumer(vm))
                .ignoreElement()
        FormatUtils.bindUntil(declineInvitation, Observable.ambArray(lifecycleFor(LifecycleEvent.DESTROY),
                Dialogs.showProgress<Any>(this, getString(R.string.processing), false)))
                .observeOn(SchedulerProvider.main())
                .subscribe({
                }, { throwable ->
                    if (throwable is ApiServiceException) {
                        showErrorToast(throwable)
                    }
                })
    }

    /**
     * Adds the list on top and hides the current fragment rather than replacing it, so popping the
     * "TeamTimeline" entry brings the hidden fragment back unchanged.
     */
    override fun onApplicationClick() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, TeamApplicationListFragment(), "TeamApplicationListFragment")
        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }
        transaction.addToBackStack("TeamTimeline")
        transaction.commit()
    }

    /**
     * showMenu = false opens the profile popup without its menu; deleted users only get a toast.
     */
    override fun onUserClick(user: SimpleUserInfo) {
        if (!user.deleted) {
            ProfilePopupDialogFragment.create(FormatUtils.fromSimpleUserInfo(user), showMenu = false)
                    .show(supportFragmentManager, "profilepopupdialog")
        } else {
            FormatUtils.showToast(this, R.string.toast_user_not_exist)
        }
    }

    private fun viewModel(): TeamViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: EmptyFrameBinding = DataBindingUtil.setContentView(this, R.layout.activity_team)
        val rawEntryPoint = intent.getSerializableExtra(KEY_EXTRA_ENTRY_POINT)
        val entryPoint: EntryPoint? = if (rawEntryPoint is EntryPoint) rawEntryPoint else null

        // A SimpleTeamInfo extra is widened to a TeamInfo with false, an empty list and zero
        // numbers; without it, the full TeamInfo extra is used, and if neither is present the
        // value is null.
        val teamSimpleInfo: TeamInfo? = (intent.getSerializableExtra(KEY_EXTRA_SIMPLE_TEAM_INFO)
                as? SimpleTeamInfo)?.let {
            TeamInfo(it.teamId, it.teamName, it.symbolUrl, false, emptyList(), 0L, 0L)
        } ?: intent.getSerializableExtra(KEY_EXTRA_TEAM_INFO)
        as? TeamInfo

        val initIsMyTeam = entryPoint?.isMine ?: false
        // The guide is queued only for the user's own team and only while the preference has never
        // been set to true.
        shouldShowGuidePopup = (initIsMyTeam && !viewModel().preferences.getBoolean(PREFERENCE_KEY_TEAM_GUIDE_POPUP_EVER_DISPLAYED, false))
        viewModel().forMyTeam = initIsMyTeam

        // Own team: follows profile updates (present values only) until destroy and never reads
        // the intent's team.
        if (initIsMyTeam) {
            FormatUtils.filterSome(ProfileCache.observeProfile(true))
                    .observeOn(SchedulerProvider.main())
                    .takeUntil(lifecycleFor(LifecycleEvent.DESTROY))
                    .subscribe(TeamProfileConsumer(this), TeamProfileErrorConsumer.ZERO)
        } else {
            // Other team: stores the possibly partial info first, then refetches the full team by
            // id; with no team info, nothing is fetched.
            viewModel().setTeamInfo(teamSimpleInfo)
            viewModel().getTeamInfo()?.let {
                // 전체 팀 정보를 다시 가져옴.
                FormatUtils.bindWithEvent(ApiClient.createApi(TeamApi::class.java).fetchTeamInfo(it.teamId)
                        .observeOn(SchedulerProvider.main()), lifecycleFor(LifecycleEvent.DESTROY))
                        .subscribe(TeamInfoConsumer(this), FetchTeamErrorConsumer(this))
            }
        }

        // Entrance tracking waits for the first present profile and receives both the entry point
        // and the team resolved above.
        FormatUtils.bindWithEvent(FormatUtils.filterSome(ProfileCache.observeProfile(false)).firstOrError()
                .observeOn(SchedulerProvider.main()), lifecycleFor(LifecycleEvent.DESTROY))
                .subscribe(TeamEntranceTracker(entryPoint, teamSimpleInfo), TeamProfileErrorConsumer.ONE)
        // The main fragment is shown before the callback is registered.
        showTeamMainFragment()
        supportFragmentManager.registerFragmentLifecycleCallbacks(backStackListener, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback added in onCreate so it does not outlive this activity.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(backStackListener)
    }

    override fun onResume() {
        super.onResume()
        if (shouldShowGuidePopup) {
            // The preference is written and the flag cleared only when the popup is shown, so
            // later resumes do not show it again.
            FormatUtils.runWithActivity(this) { _: Activity ->
                PopupWebPageDialogFragment.createFromInfo(GuideModel.TEAM_GUIDE).show(supportFragmentManager, "WVDF")
                saveGuidePopupShown(true)
                shouldShowGuidePopup = false
            }
        }

    }

    private fun saveGuidePopupShown(shown: Boolean) {
        val preferences = viewModel().preferences
        preferences.edit { putBoolean(PREFERENCE_KEY_TEAM_GUIDE_POPUP_EVER_DISPLAYED, shown) }
    }

}
/**
 * Stays true once written by saveGuidePopupShown(true), which suppresses the guide for all later
 * visits to the own team.
 */
private const val PREFERENCE_KEY_TEAM_GUIDE_POPUP_EVER_DISPLAYED = "team_guide_popup_ever_displayed"
/**
 * Intent extra keys shared by the companion factories and onCreate.
 */
private const val KEY_EXTRA_ENTRY_POINT = "via"
private const val KEY_EXTRA_SIMPLE_TEAM_INFO = "sti"
private const val KEY_EXTRA_TEAM_INFO = "ti"
