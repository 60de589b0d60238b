/*
 * Runs the sign-up flow that follows an external login. It shows the terms fragment first, then
 * signs up straight away or pushes an info form, then shows region selection, and finally runs a
 * completion step that may follow a user, requests camera and audio permission, and either shows
 * follow recommendations or finishes. The SignUpCallbacks methods move the flow along in this
 * order: onFinish, signUp, showRegionSelection, onLoggedIn, completeSignUp. The vm holds
 * AdditionalSignUpInfo and regionViewModel holds the region list and the chosen region. Both are
 * written to and read back from instance state so they survive recreation.
 */
package com.obbetra.bora.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelLazy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.api.ApiClient
import app.api.ApiServiceException
import app.permission.PermissionCancelledException
import app.permission.PermissionChecker
import app.feature.streams.ProfileCache
import app.ui.binding.FrameBinding
import app.ui.lifecycle.model.LifecycleEvent
import app.login.FollowAnalyticsLoggerSecond
import app.login.SignUpCallbacks
import app.login.SignUpInfoViewModel
import app.region.select.RegionSelectionViewModel
import app.dialog.Dialogs
import app.activity.BaseInjectActivity
import shared.helper.android.data.format.common.util.FormatUtils
import com.amplitude.api.Amplitude
import com.galtedor.bora.api.client.model.FriendshipCreateRequest
import com.galtedor.bora.api.client.model.LoginResponse
import com.galtedor.bora.api.client.model.ProfileResponse
import com.galtedor.bora.api.client.model.RegionInfo
import com.galtedor.bora.api.client.model.RegionListInfo
import com.galtedor.bora.api.client.model.UserInfo
import com.galtedor.bora.api.client.service.FriendApi
import com.obbetra.bora.R
import com.obbetra.bora.common.login.AdditionalSignUpInfo
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.common.login.LoginProvider
import com.obbetra.bora.ui.follow.FollowRecommendFragment
import com.obbetra.bora.ui.region.RegionSelectionFragment
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import timber.log.Timber

/**
 * Each step is a fragment in R.id.fragment_container with a fixed tag, so onResumeFragments and
 * signUp can look up which step is showing.
 */
class SignUpActivity : BaseInjectActivity(), SignUpCallbacks {
    companion object {
        /**
         * onCreate reads the token and provider extras with !!, so starting this activity without
         * them throws.
         */
        private const val EXTRA_LOGIN_TOKEN = "loginToken"
        private const val EXTRA_LOGIN_PROVIDER = "loginProvider"
        private const val EXTRA_LOGIN_PAGE_OPEN_PARAM = "EXTRA_LOGIN_PAGE_OPEN_PARAM"

        private const val KEY_ADDITIONAL_SIGNUP_INFO = "KEY_ADDITIONAL_SIGNUP_INFO"
        private const val KEY_REGION_LIST_INFO = "KEY_REGION_LIST_INFO"
        private const val KEY_SELECTED_REGION = "KEY_SELECTED_REGION"

        private const val TAG_TERMS = "termsAndConditions"
        private const val TAG_SIGNUP_INFO = "signUpInfo"
        private const val TAG_REGION_SELECTION = "regionSelection"
        private const val TAG_FOLLOW_RECOMMEND = "recommendFollowers"

        // Server error codes handled during sign-up
        private const val ERROR_USER_EXISTS = 21000
        /**
         * Codes are compared with errorResponse?.code: ERROR_USER_EXISTS makes signUp fall back to
         * a login, and ERROR_AGE_UNDER_LIMIT sends the user to DeviceBlockedActivity.
         */
        private const val ERROR_AGE_UNDER_LIMIT = 20005
    }

    /**
     * Assigned in onCreate only when the provider JSON parses; otherwise the activity finishes
     * with it still unset.
     */
    lateinit var loginProvider: LoginProvider
    lateinit var externalLoginToken: Parcelable

    private val vm: SignUpInfoViewModel by ViewModelLazy(SignUpInfoViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    private val regionViewModel: RegionSelectionViewModel by ViewModelLazy(RegionSelectionViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

    /**
     * Set on the first call to completeSignUp so the follow and permission chain runs once, even
     * though both showRegionSelection and onLoggedIn can reach it.
     */
    private var signUpCompleting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: FrameBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        this.externalLoginToken = intent.getParcelableExtra<Parcelable>(EXTRA_LOGIN_TOKEN)!!
        val provider = LoginProvider.fromJson(intent.getStringExtra(EXTRA_LOGIN_PROVIDER)!!)
        // A null provider shows a toast and calls finish, but onCreate keeps running and still
        // adds the terms fragment.
        if (provider != null) {
            loginProvider = provider
        } else {
            FormatUtils.showToast(this, R.string.failed_to_sign_up)
            finish()
        }

        // Only a fresh start adds the terms fragment, because on recreation the FragmentManager
        // restores the fragments itself and only the view-model fields are restored here.
        if (null == savedInstanceState) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, TermsAndConditionsFragment(), TAG_TERMS)
                    .commit()
        } else {
            // The as? casts turn a missing or wrongly typed entry into null, so the view model
            // keeps its current value.
            val additionalSignUpInfo = savedInstanceState.getParcelable<Parcelable>(KEY_ADDITIONAL_SIGNUP_INFO) as? AdditionalSignUpInfo
            additionalSignUpInfo?.let {
                vm.info = additionalSignUpInfo
            }

            val regionListInfo = (savedInstanceState.getSerializable(KEY_REGION_LIST_INFO) as? RegionListInfo)
            regionListInfo?.let {
                regionViewModel.regionList = it
            }

            val selectedRegionInfo = (savedInstanceState.getSerializable(KEY_SELECTED_REGION) as? RegionInfo)
            selectedRegionInfo?.let {
                regionViewModel.selectedRegion = selectedRegionInfo
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        Timber.d("onResume")

        // Does nothing until a login exists, which signUp sets up through LoginManager.
        if (!LoginManager.loggedIn) {
            return
        }

        // If a login exists but terms or the info form is still showing, the flow skips ahead to
        // region selection, and an existing region screen is left as it is.
        if (supportFragmentManager.findFragmentByTag(TAG_SIGNUP_INFO) != null ||
                supportFragmentManager.findFragmentByTag(TAG_TERMS) != null) {
            Timber.i("onResume. in SignUpInfoFragment || TermsAndConditionsFragment")
            this.showRegionSelection()
        } else if (supportFragmentManager.findFragmentByTag(TAG_REGION_SELECTION) != null) {
            Timber.d("onResume. in RegionSelectionFragment")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Any of these values may be null, and a Bundle stores null as it is.
        outState.putParcelable(KEY_ADDITIONAL_SIGNUP_INFO, vm.info)
        outState.putSerializable(KEY_REGION_LIST_INFO, regionViewModel.regionList)
        outState.putSerializable(KEY_SELECTED_REGION, regionViewModel.selectedRegion)
    }

    // SignUpCallbacks start
    override fun cancel() {
        Timber.d("")
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onFinish() {
        // Tries to build the sign-up info from the external token off the main thread, and the
        // subscription is bound to DESTROY so it ends with the activity.
        FormatUtils.bindWithEvent(loginProvider.observeTryFillInSignUpInfo(this.externalLoginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), lifecycleFor(LifecycleEvent.DESTROY))
                .subscribe({
                    EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.SIGNUP_LEGAL_AGREE)
                    Amplitude.getInstance().logEvent("signup_legal_agree", JSONObject())

                    vm.info = it

                    // The form is skipped only when the info is complete and the age is allowed;
                    // otherwise the form goes on the back stack so Back returns to terms, with
                    // commitAllowingStateLoss because the result may arrive after state is saved.
                    if (it.isSignUpReady && it.isAllowedAge) {
                        signUp(it)
                    } else {
                        supportFragmentManager
                                .beginTransaction()
                                .add(R.id.fragment_container, SignUpInfoFragment(), TAG_SIGNUP_INFO)
                                .addToBackStack(null)
                                .commitAllowingStateLoss()
                    }
                }, {
                    // On failure only a toast is shown, and the terms fragment stays.
                    Timber.d(it)
                    FormatUtils.showToast(this, R.string.failed_to_sign_up)
                })
    }

    override fun signUp(info: AdditionalSignUpInfo) {
        // Signs up with the external token; if the server says the user already exists, it logs in
        // with the same token instead, and either LoginResponse then goes through LoginManager
        // setup tagged SIGN_UP.
        val observeSetUpLogin: Completable =
                loginProvider.observeSignUp(externalLoginToken, info)
                        .onErrorResumeNext(Function<Throwable, Single<LoginResponse>> {
                            if (it is ApiServiceException
                                    && it.errorResponse?.code == ERROR_USER_EXISTS) {
                                Timber.d("Possibly the user has just signed up. Try logging in.")
                                loginProvider.observeInternalLogin(externalLoginToken)
                            } else {
                                Single.error(it)
                            }
                        })
                        .flatMapCompletable {
                            LoginManager.observeSetupLogin(this, loginProvider, it, LoginManager.Via.SIGN_UP)
                        }

        // A failed region fetch becomes a blank default region with an empty list, so
        // showRegionSelection sees no regions and goes straight to completeSignUp.
        val observeRegionInfo: Single<RegionListInfo> = regionViewModel.regionApi.getRegionsSelectableAfterRegistration()
                .onErrorReturnItem(RegionListInfo(RegionInfo("", ""), emptyList()))

        // andThen fetches regions only after login setup completes, and when the progress dialog's
        // completable terminates first, Single.takeUntil fails the chain with
        // CancellationException, which reaches the error consumer.
        FormatUtils.bindWithEvent(observeSetUpLogin.andThen(observeRegionInfo)
                .takeUntil(Dialogs.showProgressDefault(this, null, false, 2).ignoreElements())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), lifecycleFor(LifecycleEvent.DESTROY))
                .subscribe({
                    Timber.d(">>>>> completed. Is it?")
                    // RESULT_OK is set here, before region selection, so every later finish
                    // reports success.
                    setResult(Activity.RESULT_OK)
                    regionViewModel.regionList = it

                    this.showRegionSelection()
                }, Consumer<Throwable> { e ->
                    Timber.d(e)

                    // An under-age error shows the server's details in a toast, opens
                    // DeviceBlockedActivity and ends this activity as cancelled.
                    if (e is ApiServiceException && e.errorResponse?.code == ERROR_AGE_UNDER_LIMIT) {
                        FormatUtils.showToast(this, getString(R.string.failed_to_sign_up_underage, e.errorResponse?.details))
                        val intent = Intent(this, DeviceBlockedActivity::class.java)
                        startActivity(intent)

                        setResult(Activity.RESULT_CANCELED)
                        finish()
                        return@Consumer
                    }

                    // When the form is not showing yet (signUp was called from onFinish), any
                    // other error opens the form instead of an alert, so the user can correct the
                    // info.
                    if (supportFragmentManager.findFragmentByTag(TAG_SIGNUP_INFO) == null) {
                        supportFragmentManager
                                .beginTransaction()
                                .add(R.id.fragment_container, SignUpInfoFragment(), TAG_SIGNUP_INFO)
                                .addToBackStack(null)
                                .commitAllowingStateLoss()

                        return@Consumer
                    }

                    // Banned words are joined with the localized comma, and a null or empty result
                    // falls back to the generic failure message.
                    val bannedWords = (e as? ApiServiceException)
                            ?.formatBannedWords(getString(R.string.comma_for_list_separator))

                    val errorMessage = if (bannedWords.isNullOrEmpty()) {
                        getString(R.string.failed_to_sign_up)
                    } else {
                        getString(R.string.contains_banned_words_common, bannedWords)
                    }

                    FormatUtils.bindUntil(Dialogs.showAlert(this, "", errorMessage, true, R.string.button_ok)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()), lifecycleFor(LifecycleEvent.DESTROY))
                            .subscribe({}, { Timber.d(it) })
                })
    }

    override fun onLoggedIn(loginResponse: LoginResponse?, profileResponse: ProfileResponse?) {
        Timber.d("regionSelected($loginResponse, $profileResponse)")

        // Without both responses there is nothing to set up again, so completion proceeds
        // directly.
        if (null == loginResponse || null == profileResponse) {
            completeSignUp()
            return
        }

        // Caches the profile, then sets up the login again tagged REGION_CHANGE, and completes
        // only if that succeeds; an error is just logged and the region screen stays.
        ProfileCache.setProfile(profileResponse)

        FormatUtils.bindUntil(LoginManager
                .observeSetupLogin(this, loginProvider, loginResponse, LoginManager.Via.REGION_CHANGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), lifecycleFor(LifecycleEvent.DESTROY))
                .subscribe(Action {
                    Timber.d("region setup completed.")
                    completeSignUp()
                }, Consumer { Timber.d(it) })
    }
    // SignUpCallbacks end

    //
    // Helpers
    //
    fun showRegionSelection() {
        // A null list, a null regions field or an empty list all skip region selection.
        if (regionViewModel.regionList?.regions.isNullOrEmpty()) {
            completeSignUp()
            return
        }

        try {
            // Popping the whole back stack means Back cannot return to terms or the form; an
            // IllegalStateException from the transaction is only logged.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container, RegionSelectionFragment(), TAG_REGION_SELECTION)
                    .commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
    }

    private fun completeSignUp() {
        Timber.d("")
        if (signUpCompleting) {
            return
        }
        signUpCompleting = true

        val loginOpenParam: LoginOpenParam? =
                intent.getParcelableExtra(EXTRA_LOGIN_PAGE_OPEN_PARAM)

        // With a Follow open param the new user follows that account, logs analytics on success
        // and ignores any follow error via onErrorComplete, so sign-up never fails on it; any
        // other param, or none, continues immediately.
        val completable = when (loginOpenParam) {
            is LoginOpenParam.Follow -> {
                val followRequest = FriendshipCreateRequest(loginOpenParam.hakunaId)
                ApiClient.createApi(FriendApi::class.java)
                        .followUser(followRequest)
                        .doOnSuccess(FollowAnalyticsLoggerSecond<UserInfo>(loginOpenParam))
                        .ignoreElement()
                        .onErrorComplete()
            }

            else -> {
                Completable.complete()
            }
        }

        // Order is follow (ended early without error if the progress dialog's completable
        // terminates), then the camera and audio permission request, where a cancelled request
        // still counts as success; other errors are only logged and the activity stays open.
        FormatUtils.bindUntil(completable
                .takeUntil(Dialogs.showProgressDefault(this, null, false, 2).ignoreElements())
                .andThen(PermissionChecker.INSTANCE.requestPermission(this, PermissionChecker.cameraAudioRequest))
                .onErrorComplete { it is PermissionCancelledException }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), lifecycleFor(LifecycleEvent.DESTROY))
                .subscribe(Action {
                    Timber.d("")

                    // The view model's flag decides between showing follow recommendations and
                    // closing with the RESULT_OK set earlier.
                    if (vm.showFollowRecommend) {
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, FollowRecommendFragment(), TAG_FOLLOW_RECOMMEND)
                                .commitAllowingStateLoss()
                    } else {
                        finish()
                    }
                }, Consumer { Timber.d(it) })
    }
}
