/*
 * Shows a full-screen login dialog with one button per external account provider, runs that
 * provider's external login, then logs into the app with the returned token. When the app rejects
 * the token as needing sign-up, startSignUp opens SignUpActivity for a result and passes that
 * result to LogoutStateHandler. Both Rx chains stop at the view's DESTROY_VIEW signal. Each chain
 * closes the dialog only if LoginManager then reports a logged-in user. The optional open
 * parameter goes from show() into the fragment arguments and from there into the sign-up intent.
 */
package com.obbetra.bora.ui.login

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.amplitude.api.Amplitude
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectDialogFragment
import com.obbetra.bora.common.login.LoginManager
import com.obbetra.bora.common.login.LoginProvider
import com.obbetra.bora.common.login.apple.AppleLoginProvider
import com.obbetra.bora.common.login.facebook.FacebookLoginProvider
import com.obbetra.bora.common.login.google.GoogleLoginProvider
import com.obbetra.bora.common.login.twitter.TwitterLoginProvider
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.api.ApiServiceException
import app.fcm.NotificationHelper
import app.ui.binding.LoginBinding
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.data.StatusBarStyle
import app.activity.LambdaClickListener
import app.activity.ActivityLauncher
import app.activity.ActivityResult
import shared.helper.android.data.format.common.util.FormatUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import timber.log.Timber

class LoginFragment : BaseInjectDialogFragment() {

    /**
     * Assigned in onCreateView. onActivityCreated and loginWithProvider read it, so they must not
     * run before the view is inflated, or the lateinit access throws.
     */
    lateinit var binding: LoginBinding

    companion object {
        /**
         * Arguments are set only for a non-null param. Without them, startSignUp reads null and
         * forwards a null extra to SignUpActivity.
         */
        fun show(fm: FragmentManager, param: LoginOpenParam?) {
            LoginFragment().apply {
                if (null != param) {
                    arguments = Bundle().apply { putParcelable("EXTRA_LOGIN_PAGE_OPEN_PARAM", param) }
                }
            }.show(fm, "login_fragment")
        }
    }

    fun startSignUp(provider: LoginProvider, token: Parcelable) {
        // Does nothing while the fragment has no activity. The same provider platform is logged to
        // both analytics sinks before the launch.
        activity?.let { activity ->
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.SIGNUP_START, provider.platform)

            Amplitude.getInstance().logEvent(
                "signup_start",
                JSONObject().apply {
                    put("platform", provider.platform.value)
                }
            )

            // The provider goes into the intent as its JSON string form, next to the Parcelable
            // token it produced.
            val jsonifiedLoginProvider = provider.toJson()
            val openParam = arguments?.getParcelable<LoginOpenParam>("EXTRA_LOGIN_PAGE_OPEN_PARAM")
            val intent = Intent(activity, SignUpActivity::class.java).apply {
                putExtra("loginProvider", jsonifiedLoginProvider)
                putExtra("loginToken", token)
                putExtra("EXTRA_LOGIN_PAGE_OPEN_PARAM", openParam)
            }

            // The Single emits once SignUpActivity returns. On RESULT_OK, the host activity's
            // result is set before LogoutStateHandler's Completable runs. The whole chain is bound
            // to DESTROY_VIEW, so a result that arrives after the view is gone is not handled.
            FormatUtils.bindUntil((ActivityLauncher.startForResult(ActivityLauncher.create(activity), intent, null, null, 0) as Single<ActivityResult>)
                .flatMapCompletable { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        activity.setResult(Activity.RESULT_OK)
                    }
                    // a cancelled sign-up signs out of the provider; a finished one posts the referral event
                    app.login.LogoutStateHandler<Any, Any>(activity, this, provider, token).apply(result) as Completable
                }
                .observeOn(AndroidSchedulers.mainThread()), getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW))
                .subscribe({
                    // Sign-up can end without a login, for example when cancelled, so the dialog
                    // stays open in that case.
                    if (LoginManager.loggedIn) {
                        dismiss()
                    }
                }) { error ->
                    Timber.e(error)
                }
        }
    }

    // Error code 20002 from the API means the external account still has to sign up.
    fun isSignUpRequired(e: Throwable): Boolean =
        e is ApiServiceException && e.errorResponse?.code == 20002

    private fun loginWithProvider(provider: LoginProvider) {
        // Returns without starting anything if the fragment is detached.
        val context = context ?: return

        // The provider emits a token. LoginManager.login then turns into true on success. The
        // sign-up error (code 20002) becomes false after handing off to startSignUp, and any other
        // error is rethrown. The Boolean is discarded, so only completion or error reaches
        // subscribe.
        FormatUtils.takeUntilSignal(provider.observeExternalLogin(this)
            .flatMap { token ->
                LoginManager.login(context, provider, token)
                    .toSingleDefault(true)
                    .onErrorReturn { error ->
                        if (isSignUpRequired(error)) {
                            startSignUp(provider, token)
                            // Returning a value instead of throwing lets the chain complete
                            // normally, so the sign-up case is not logged as an error.
                            false
                        } else {
                            throw error
                        }
                    }
            }
            .flatMapCompletable { Completable.complete() }
            .observeOn(AndroidSchedulers.mainThread()), getLifecycleSignal(LifecycleEvent2.DESTROY_VIEW).ignoreElements())
            .doOnSubscribe { binding.setLoading(true) }
            .doAfterTerminate { binding.setLoading(false) }
            .subscribe({
                // Once sign-up was started instead of a login, LoginManager is normally not yet
                // logged in, so the dialog stays open behind SignUpActivity.
                if (LoginManager.loggedIn) {
                    dismiss()
                }
            }) { error ->
                Timber.e(error)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A restored dialog is closed once the user is already logged in.
        if ((null == savedInstanceState) || (LoginManager.loggedIn.not())) {
            EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LOGIN_PAGE_OPEN)

            Amplitude.getInstance().logEvent("login_page_open", JSONObject())

            // Opening the page resets the notification badge count to 0.
            context?.run { NotificationHelper.updateBadgeCount(this, 0) }

            binding.apply {
                setEnabled(false)

                closeButton.setOnClickListener {
                    dismiss()
                }

                // Each click builds a new provider instance, so no login state is carried over
                // between attempts.
                facebookLoginButton.setOnClickListener(
                    LambdaClickListener({
                        loginWithProvider(FacebookLoginProvider())
                    }, 500L, 500L)
                )

                googleLoginButton.setOnClickListener(
                    LambdaClickListener({
                        loginWithProvider(GoogleLoginProvider())
                    }, 500L, 500L)
                )

                twitterLoginButton.setOnClickListener(
                    LambdaClickListener({
                        loginWithProvider(TwitterLoginProvider())
                    }, 500L, 500L)
                )

                appleLoginButton.setOnClickListener(
                    LambdaClickListener({
                        loginWithProvider(AppleLoginProvider())
                    }, 500L, 500L)
                )

                otherLoginButton.setOnClickListener(
                    LambdaClickListener({
                        // Only switches the loading state on; it starts no provider login.
                        binding.setLoading(true)
                    }, 500L, 500L)
                )
            }
        } else {
            dismiss()
        }
    }


    override fun onStart() {
        super.onStart()

        dialog?.run {
            window?.run {
                // Together with the transparent full-screen dialog style from onCreateDialog, this
                // stretches the window over the whole screen.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                // Assigning attributes back to the window is what makes it apply the changed width
                // and height. Editing the returned object alone does not take effect.
                attributes = attributes
                FormatUtils.setStatusBarStyle(this, StatusBarStyle.TRANSPARENT_LIGHT.color, StatusBarStyle.TRANSPARENT_LIGHT.lightIcons)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.TransparentFullScreenDialogStyle)

    /**
     * Adds nothing to the base behaviour; the Rx chains end through the DESTROY_VIEW signal they
     * are bound to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** A login run ended (LoginActionTask): the dialog closes once the user is logged in. */
    fun onLoginFinished() {
        if (LoginManager.loggedIn) {
            dismiss()
        }
    }


}
