/*
 * Headless fragment that runs the Facebook SDK login and exposes its outcome as a single-shot
 * SingleSubject. When its activity is created, it registers a callback on the shared LoginManager
 * and starts login with the listed read permissions. The SDK's result comes back through
 * onActivityResult and is handed to callbackManager, which then calls the callback. Callers
 * subscribe through observeExternalLoginToken, and only the first terminal event on the subject
 * reaches them.
 */
package com.obbetra.bora.common.login.facebook

import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseInjectFragment
import io.reactivex.Single
import shared.helper.android.data.format.common.util.FormatUtils
import io.reactivex.subjects.SingleSubject
import timber.log.Timber
import java.util.concurrent.CancellationException

class FacebookLoginFragment : BaseInjectFragment() {
    companion object {
        /**
         * The same permissions are requested on the first attempt and on the automatic retry.
         */
        val PERMISSIONS: List<String> = listOf("public_profile", "user_birthday", "email", "user_gender")
    }

    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * A SingleSubject caches its result, so a subscriber that arrives after login finished still
     * receives the token or error.
     */
    val loginTokenSubject: SingleSubject<FacebookLoginToken> = SingleSubject.create()

    fun observeExternalLoginToken(): Single<FacebookLoginToken> {
        return loginTokenSubject
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val loginManager = LoginManager.getInstance()

        loginManager.registerCallback(callbackManager,
                object : FacebookCallback<LoginResult> {
                    // This flag belongs to this callback object and allows exactly one automatic
                    // retry after an authorization error.
                    var isRetried = false

                    override fun onCancel() {
                        Timber.d("onCancel")
                        // A cancel still counts as success if the SDK holds a current access
                        // token. Only without one does it fail, with a toast shown when an
                        // activity is attached.
                        val accessToken = AccessToken.getCurrentAccessToken()
                        if (accessToken != null) {
                            loginTokenSubject.onSuccess(FacebookLoginToken(accessToken))
                        } else {
                            // tell the user that connecting failed
                            activity?.let { FormatUtils.showToast(it, R.string.failed_to_connect) }
                            loginTokenSubject.onError(CancellationException())
                        }
                    }

                    override fun onError(error: FacebookException) {
                        Timber.d("onError, $error")

                        // On an authorization error, logOut first clears the SDK session. The
                        // first error sets isRetried and starts login again. A second one shows
                        // the error's message, or the generic string if it has none, and fails
                        // with CancellationException.
                        if (error is FacebookAuthorizationException) {
                            loginManager.logOut()
                            if (!isRetried) {
                                isRetried = true
                                loginManager.logInWithReadPermissions(this@FacebookLoginFragment, PERMISSIONS)
                            } else {
                                // tell the user why connecting failed
                                context?.run {
                                    val message = error.message ?: getString(R.string.failed_to_connect)
                                    FormatUtils.showToast(this, message)
                                }
                                loginTokenSubject.onError(CancellationException())
                            }
                        } else {
                            // Non-authorization errors reset the retry flag and pass the SDK
                            // exception through unchanged.
                            isRetried = false
                            loginTokenSubject.onError(error)
                        }
                    }

                    override fun onSuccess(result: LoginResult) {
                        Timber.d("onSuccess")
                        loginTokenSubject.onSuccess(FacebookLoginToken(result.accessToken))
                    }
                })

        // Login starts every time onActivityCreated runs, and each run registers the callback
        // again.
        loginManager.logInWithReadPermissions(this, PERMISSIONS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding the callback never fires and the subject never emits.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
