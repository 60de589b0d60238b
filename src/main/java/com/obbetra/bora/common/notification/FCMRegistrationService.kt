/*
 * Registers the current push token with the backend, the Appboy SDK and Adjust in a background
 * job, and builds a stream that unregisters the token from the backend. Callers queue work through
 * enqueue, which stores two boolean extras on the intent. onHandleWork reads those extras back,
 * fetches the token synchronously and calls registerToken only when a token is present. The
 * unregister stream fetches the token on the io scheduler and waits at most five seconds for it.
 */
package com.obbetra.bora.common.notification

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.api.ApiClient
import app.data.optional.Optional
import app.fcm.FcmTokenFetcher
import app.fcm.FcmUnregisterErrorHandler
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import com.adjust.sdk.Adjust
import com.galtedor.bora.api.client.model.FcmRegistrationRequest
import com.galtedor.bora.api.client.service.PushApi
import com.obbetra.bora.common.login.LoginManager
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import timber.log.Timber
import java.util.concurrent.TimeUnit

class FCMRegistrationService : JobIntentService() {
    companion object {
        /**
         * Work is queued against the application context under job id 1, shared by every call. The
         * extra keys "appboy" and "server" must match the ones read in onHandleWork, where a
         * missing key defaults to true.
         */
        fun enqueue(context: Context, registerAppboy: Boolean = true, registerServer: Boolean = true) {
            val applicationContext = context.applicationContext
            JobIntentService.enqueueWork(applicationContext, FCMRegistrationService::class.java, 1, Intent().apply {
                putExtra("appboy", registerAppboy)
                putExtra("server", registerServer)
            })
        }

        /**
         * The Completable is cold, so nothing runs until it is subscribed. A fetch timeout or
         * error becomes an empty Optional, which is filtered out, so no API call is made. Errors
         * from the unregister call complete the stream when FcmUnregisterErrorHandler's predicate
         * accepts them.
         */
        fun createUnregisterStream(): Completable {
            return Single.fromCallable(FcmTokenFetcher.INSTANCE as FcmTokenFetcher<Any>)
                .timeout(5L, TimeUnit.SECONDS)
                .onErrorResumeNext(Single.just(Optional.empty()))
                .subscribeOn(SchedulerProvider.io())
                .filter { it.isPresent }
                .map { it.get() }
                .flatMapCompletable(UnregisterFcmMapper.instance)
        }

        /**
         * A private constructor plus the companion instance gives one shared mapper, reused by
         * every unregister stream.
         */
        private class UnregisterFcmMapper private constructor() : Function<String, CompletableSource> {
            companion object {
                val instance = UnregisterFcmMapper()
            }

            override fun apply(token: String): CompletableSource {
                return ApiClient.createApi(PushApi::class.java)
                    .unregisterFcm(token)
                    .onErrorComplete(FcmUnregisterErrorHandler.INSTANCE as FcmUnregisterErrorHandler<Any>)
            }
        }
    }

    // Fetches the instance token and registers it as the enqueued extras ask.
    override fun onHandleWork(intent: Intent) {
        // The fetch blocks, which is acceptable here because JobIntentService runs onHandleWork on
        // a background thread.
        val token = FcmTokenFetcher.INSTANCE.call() as Optional<String>
        if (token.isPresent) {
            registerToken(token.get(), intent.getBooleanExtra("appboy", true), intent.getBooleanExtra("server", true))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Server registration runs only when asked and logged in, and blocks for up to ten seconds.
     * Any failure or timeout is logged and does not stop the later steps. Appboy registration
     * depends only on its flag, and Adjust receives the token on every call.
     */
    fun registerToken(token: String, registerAppboy: Boolean, registerServer: Boolean) {
        if (registerServer && LoginManager.loggedIn) {
            try {
                ApiClient.createApi(PushApi::class.java)
                    .registerFcm(FcmRegistrationRequest(token))
                    .timeout(10L, TimeUnit.SECONDS)
                    .blockingAwait()
            } catch (JobIntentService: Throwable) {
                Timber.e(JobIntentService, "register error")
            }
        }

        if (registerAppboy) {
            val brazeUser = com.appboy.Appboy.getInstance(applicationContext)
            brazeUser.registerAppboyPushMessages(token)
        }

        // Adjust App Tracker Push Token
        Adjust.setPushToken(token, applicationContext)
    }
}
