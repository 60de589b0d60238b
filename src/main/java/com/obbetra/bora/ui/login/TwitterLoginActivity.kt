package com.obbetra.bora.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.activity.BaseActivity
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient

/**
 * Runs the sign-in flow when first created and returns the result to the caller: RESULT_OK with a
 * "twitter_token" extra, or RESULT_CANCELED.
 */
class TwitterLoginActivity : BaseActivity() {
    private val twitterAuthController = TwitterAuthClient()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The client answers only the request code of its pending authorization; results arriving
        // with none pending are dropped.
        twitterAuthController.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. A recreated activity keeps the pending authorization and
        // waits for its result instead of starting a second flow.
        if (savedInstanceState == null) {
            val authListener = object : Callback<TwitterSession>() {

                override fun failure(exception: TwitterException) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }

                override fun success(result: Result<TwitterSession>) {
                    val authToken = result.data?.authToken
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

            // Starts the OAuth activity; a failure to start (finishing activity, authorization
            // already in progress) reaches the listener's failure, which finishes this activity.
            twitterAuthController.authorize(this, authListener)
        }
    }
}
