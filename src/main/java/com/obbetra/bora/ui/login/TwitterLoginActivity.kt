package com.obbetra.bora.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.activity.BaseActivity
import com.twitter.sdk.android.core.TwitterAuthToken
import com.twitter.sdk.android.core.identity.OAuthActivity
import j.k.a.a.a.d
import j.k.a.a.a.k
import j.k.a.a.a.n
import j.k.a.a.a.p
import j.k.a.a.a.t
import j.k.a.a.a.u
import j.k.a.a.a.v.f
import j.k.a.a.a.v.i

/**
 * Runs the sign-in flow when first created and returns the result to the caller: RESULT_OK with a
 * "twitter_token" extra, or RESULT_CANCELED.
 */
class TwitterLoginActivity : BaseActivity() {
    private val twitterAuthController = i()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arriving with no pending authorization are only logged and dropped.
        if (twitterAuthController.a_5.a.get() == null) {
            if (n.b().a(6)) {
                Log.e("Twitter", "Authorize not in progress", null)
            }
        } else {
            val authHandler = twitterAuthController.a_5.a.get()
            if (authHandler != null) {
                var handled = false
                // Only the request code the pending handler was started with is answered. Other
                // codes leave the pending state in place.
                if (authHandler.a == requestCode) {
                    val callback = authHandler.c
                    if (callback != null) {
                        if (resultCode == Activity.RESULT_OK) {
                            // On success the intent must be non-null, or this throws. A missing
                            // "user_id" becomes 0.
                            val token = data!!.getStringExtra("tk")
                            val secret = data.getStringExtra("ts")
                            val screenName = data.getStringExtra("screen_name")
                            val userId = data.getLongExtra("user_id", 0L)
                            callback.d(k(u(TwitterAuthToken(token, secret), userId, screenName), null))
                        } else if (data != null && data.hasExtra("auth_error")) {
                            callback.c(data.getSerializableExtra("auth_error") as p)
                        } else {
                            callback.c(p("Authorize failed."))
                        }
                    }
                    handled = true
                }
                // The pending authorization is finished once its request code has been answered
                if (handled) {
                    twitterAuthController.a_5.a.set(null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. A recreated activity keeps the pending authorization and
        // waits for its result instead of starting a second flow.
        if (savedInstanceState == null) {
            // Forget any authorization left over from an earlier attempt
            twitterAuthController.a_5.a.set(null)
            val authListener = object : d<u>() {

                override fun c(exception: t) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }

                override fun d(result: k<u>) {
                    val authToken = result.a?.a
                    // A result without a token is returned to the caller as a cancellation.
                    if (authToken != null) {
                        val data = Intent()
                        data.putExtra("twitter_token", authToken)
                        setResult(Activity.RESULT_OK, data)
                    } else {
                        setResult(Activity.RESULT_CANCELED)
                    }

                    finish()
                }
            }

            if (isFinishing) {
                if (n.b().a(6)) {
                    Log.e("Twitter", "Cannot authorize, activity is finishing.", null)
                }
            } else {
                val callbackWrapper = i.b(twitterAuthController.b, authListener)
                val authState = twitterAuthController.a_5
                // 140 is the request code used for the OAuth activity
                val authHandler = f(twitterAuthController.c, callbackWrapper, 140)
                var started = false
                if (authState.a.get() != null) {
                    if (n.b().a(5)) {
                        Log.w("Twitter", "Authorize already in progress", null)
                    }
                } else {
                    val intent = Intent(this, OAuthActivity::class.java)
                    intent.putExtra("auth_config", authHandler.b)
                    // This request code is what onActivityResult compares against authHandler.a.
                    startActivityForResult(intent, authHandler.a)
                    // The handler is stored only if the slot is still empty. Another flow stored
                    // between the check and here counts as not started.
                    started = authState.a.compareAndSet(null, authHandler)
                    if (!started && n.b().a(5)) {
                        Log.w("Twitter", "Failed to update authHandler, authorize already in progress.", null)
                    }
                }
                // Every path that did not store the handler reports failure, so the listener still
                // finishes the activity.
                if (!started) {
                    callbackWrapper.c(p("Authorize failed."))
                }
            }
        }
    }
}
