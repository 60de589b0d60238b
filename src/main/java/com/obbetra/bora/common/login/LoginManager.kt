/*
 * Keeps the signed-in session in the app's default SharedPreferences and turns that storage into
 * reactive streams. A login response flows through setupLogin, which writes every session key in
 * one batch. It then resets the lazy caches and emits the Via on viaSubject, and after that the
 * analytics and push registration run. Logout runs the other way: the provider's external logout
 * is retried and its errors swallowed, then the keys, feature caches, notifications and analytics
 * identities are cleared. All of this runs on loginScheduler, so setup and teardown never
 * interleave. Callers read the state through the getters or the observe* streams.
 */
package com.obbetra.bora.common.login

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import androidx.fragment.app.FragmentManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.amplitude.api.Amplitude
import com.appboy.Appboy
import com.appboy.enums.Gender
import com.galtedor.bora.api.client.model.BrokerConnectionInfo
import com.galtedor.bora.api.client.model.LoginResponse
import com.galtedor.bora.api.client.model.MediaBrokerConnectionInfo
import com.galtedor.bora.api.client.model.VideoStreamInfo
import com.galtedor.bora.api.client.service.UserApi
import com.obbetra.bora.App
import com.obbetra.bora.common.analysis.firebase.parameters.RegionChanged
import com.obbetra.bora.common.analysis.firebase.parameters.RegionOriginal
import com.obbetra.bora.common.login.apple.AppleLoginProvider
import com.obbetra.bora.common.login.facebook.FacebookLoginProvider
import com.obbetra.bora.common.login.google.GoogleLoginProvider
import com.obbetra.bora.common.login.twitter.TwitterLoginProvider
import com.obbetra.bora.common.notification.FCMRegistrationService
import com.obbetra.bora.ui.login.LoginFragment
import com.obbetra.bora.ui.login.LoginOpenParam
import app.device.JsonMapperHolder
import app.api.ApiClient
import app.api.ApiServiceException
import app.core.common.base.analytics.tracking.TrackingCode
import app.core.common.base.analytics.screen.TrackingKeys
import app.core.common.base.analytics.firebase.AnalyticsEvent
import app.core.common.base.analytics.firebase.EventLogger
import app.analytics.live.UserIdSetupTask
import app.fcm.NotificationHelper
import app.feature.streams.BeautyFilterSettings
import app.feature.streams.EnabledOptionsStreams
import app.feature.streams.UserCrownStreams
import app.feature.streams.GiftProductCache
import app.data.optional.Optional
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import app.data.DeviceInfo
import app.util.lazy.ResettableLazy
import app.main.core.util.preferences.observeString
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import shared.helper.android.data.format.common.util.FormatUtils
import org.webrtc.voiceengine.WebRtcAudioUtils
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Process-wide singleton, so the caches, subjects and scheduler below are shared by every caller.
 */
object LoginManager {

    /**
     * Preference keys written by setupLogin and removed by observeLogoutInternal; the observe*
     * streams below watch the token, provider, region and broker keys by these exact names.
     */
    const val KEY_USER = "LoginManager:user"
    const val KEY_GENDER = "LoginManager:gender"
    const val KEY_REGION = "LoginManager:region"
    const val KEY_HAKUNA_ID = "LoginManager:hakunaId"
    const val KEY_TOKEN = "LoginManager:token"
    const val KEY_BROKER = "LoginManager:broker"
    const val KEY_MEDIA_BROKER = "LoginManager:mediaBroker"
    const val KEY_LOGIN_PROVIDER = "LoginManager:loginProvider"
    const val KEY_USER_CHANNEL = "LoginManager:userChannel"
    const val KEY_VIDEO_STREAM_INFO = "LoginManager:videoStreamInfo"

    /**
     * Opened on first use, not when the object is initialised, so App.instance must already be set
     * by then.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(App.instance)
    }

    /**
     * Decodes the stored JSON once and caches the result until reset() is called. If decoding
     * throws, the key is removed and the let block falls through to null, so a bad value is
     * dropped rather than retried on every read. A missing key also yields null.
     */
    private val videoStreamInfoDeferred = ResettableLazy {
        preferences.getString(KEY_VIDEO_STREAM_INFO, null)?.let {
            try {
                return@ResettableLazy JsonMapperHolder.getMapper().readValue(it, VideoStreamInfo::class.java)
            } catch (e: Exception) {
                Timber.w(e, "videoStreamInfoDeferred")

                preferences.edit()
                    .remove(KEY_VIDEO_STREAM_INFO)
                    .apply()
            }
        }
        null
    }

    /**
     * Re-decodes the broker JSON on the computation scheduler each time the key changes. A key
     * that is absent or decodes to null becomes Optional.empty(). A decoding exception is not
     * caught here, so it reaches subscribers as a stream error.
     */
    private val brokerConnectionInfoChanges: Observable<Optional<BrokerConnectionInfo>> =
        preferences.observeString(KEY_BROKER)
            .observeOn(Schedulers.computation())
            .map {
                it.value?.let { json ->
                    Optional.ofNullable(JsonMapperHolder.getMapper().readValue(json, BrokerConnectionInfo::class.java))
                } ?: Optional.empty()
            }

    /**
     * Same decoding as brokerConnectionInfoChanges, applied to the media broker key.
     */
    private val mediaBrokerConnectionInfoChanges: Observable<Optional<MediaBrokerConnectionInfo>> =
        preferences.observeString(KEY_MEDIA_BROKER)
            .observeOn(Schedulers.computation())
            .map {
                it.value?.let { json ->
                    Optional.ofNullable(
                        JsonMapperHolder.getMapper().readValue(
                            json,
                            MediaBrokerConnectionInfo::class.java
                        )
                    )
                } ?: Optional.empty()
            }

    /**
     * [VisitorLoginProvider]는 일회성 인스턴스이므로 [VisitorLoginProvider] 아닌 나머지 [LoginProvider]에 대해서만 유지됩니다.
     */
    fun getLoginProvider(): LoginProvider = loginProviderDeferred.getValue() ?: visitorLoginProvider

    /**
     * One shared instance, returned by getLoginProvider whenever no provider key is stored, so
     * identity and type checks against it stay stable.
     */
    private val visitorLoginProvider = VisitorLoginProvider()

    /**
     * Null when the key is absent, which is the case for visitors and after logout. It must be
     * reset after every write to the key, or the old provider stays cached.
     */
    private val loginProviderDeferred = ResettableLazy {
        preferences.getString(KEY_LOGIN_PROVIDER, null)?.let { LoginProvider.fromJson(it) }
    }

    /**
     * One thread, so setup actions, logout clearing and logged-in emissions run strictly one after
     * another, in the order they were subscribed.
     */
    private val loginScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * True only while both the token key and the provider key are present. A visitor login stores
     * a token but removes the provider key, so it emits false. replay(1).refCount() lets every
     * subscriber share one upstream and get the latest value at once, for as long as at least one
     * subscriber remains.
     */
    private val loggedInObservable: Observable<Boolean> =
        Observable.combineLatest(
            preferences.observeString(KEY_TOKEN),
            preferences.observeString(KEY_LOGIN_PROVIDER),
            BiFunction { token: Optional<String>, loginProvider: Optional<String> -> token.isPresent && loginProvider.isPresent }
        )
            .distinctUntilChanged()
            .observeOn(loginScheduler)
            .replay(1)
            .refCount()

    /**
     * PublishSubject keeps no value, so only subscribers already present see each Via, or the
     * empty() that logout emits.
     */
    private val viaSubject = PublishSubject.create<Optional<Via>>()

    /**
     * hide() stops callers from casting back to the subject and emitting into it.
     */
    fun observeVia(): Observable<Optional<Via>> = viaSubject.hide()

    /**
     * Cached through videoStreamInfoDeferred; the other getters below read preferences fresh on
     * each access.
     */
    val videoStreamInfo: VideoStreamInfo? get() = videoStreamInfoDeferred.getValue()

    val username: String? get() = preferences.getString(KEY_USER, null)
    val gender: String? get() = preferences.getString(KEY_GENDER, null)
    val region: String? get() = preferences.getString(KEY_REGION, null)
    val hakunaId: String? get() = preferences.getString(KEY_HAKUNA_ID, null)
    val token: String? get() = preferences.getString(KEY_TOKEN, null)
    val userChannel: String? get() = preferences.getString(KEY_USER_CHANNEL, null)

    /**
     * Synchronous counterpart of loggedInObservable. For example, token "abc" with no provider key
     * falls back to the visitor provider, so the result is false.
     */
    val loggedIn get() = token != null && getLoginProvider() !is VisitorLoginProvider

    fun observeBrokerConnectionInfo(): Observable<Optional<BrokerConnectionInfo>> =
        brokerConnectionInfoChanges

    fun observeMediaBrokerConnectionInfo(): Observable<Optional<MediaBrokerConnectionInfo>> =
        mediaBrokerConnectionInfoChanges

    fun observeLoggedIn(): Observable<Boolean> =
        loggedInObservable

    /**
     * Emits the current region and then each change, delivered on loginScheduler.
     */
    fun observeRegion(): Observable<Optional<String>> =
        preferences.observeString(KEY_REGION)
            .observeOn(loginScheduler)

    /**
     * skip(1) drops the value that replay(1) hands out at once, so subscribers see only real
     * transitions, for example false→true on login, and never the current state.
     */
    fun observeLoginStateChangeSignal(): Observable<*> =
        loggedInObservable
            .distinctUntilChanged()
            .skip(1)
            .publish()
            .refCount()

    /**
     * Order matters: the old region is read before setupLogin overwrites it, and the analytics run
     * after setupLogin because they read hakunaId back from preferences. UserIdSetupTask runs
     * after the action completes; onErrorComplete means its failure never fails the login.
     */
    fun observeSetupLogin(
        context: Context,
        loginProvider: LoginProvider,
        loginResponse: LoginResponse,
        via: Via
    ): Completable = Completable.fromAction {
        val oldRegion = region  // 먼저 저장된 지역정보를 꺼냄(지역변경일 때만 사용)

        // USER INFO 저장
        setupLogin(loginProvider, loginResponse, via)

        // DEPRECATED ANALYTICS
        trackLegacyAnalyticsLoginEvent(loginProvider, loginResponse, via, oldRegion)

        // Queued after the new token is stored, so registration can use the new session.
        FCMRegistrationService.enqueue(context)
    }
        .subscribeOn(loginScheduler)
        .andThen(Completable.defer(UserIdSetupTask<Any>(via, loginProvider)).onErrorComplete())

    /**
     * Logs in with an external login token: the server login through the provider, then the
     * session setup of observeSetupLogin (via LOGIN); from the login dialog, LoginSetupHandler
     * also follows the user the dialog was opened for. A sign-up-required error (20002) is passed
     * on to the caller.
     */
    @Suppress("UNCHECKED_CAST")
    fun login(context: Context, loginProvider: LoginProvider, externalLoginToken: Parcelable): Completable {
        // Found only when context is a FragmentActivity that currently holds a fragment tagged
        // "login_fragment"; any other context takes the plain setup path.
        val dialog = (context as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager
            ?.findFragmentByTag("login_fragment") as? com.obbetra.bora.ui.login.LoginFragment
        // The cast is unchecked because LoginSetupHandler is generic; it is assumed to map a
        // LoginResponse to a Completable.
        return loginProvider.observeInternalLogin(externalLoginToken).flatMapCompletable(
            if (dialog != null) app.login.LoginSetupHandler<Any, Any>(dialog, context, loginProvider)
                as io.reactivex.functions.Function<LoginResponse, Completable>
            else io.reactivex.functions.Function { observeSetupLogin(context, loginProvider, it, Via.LOGIN) })
    }

    /**
     * Writes every session key in one editor batch. apply() updates the in-memory map at once, so
     * the cache resets and getters that follow already see the new values.
     */
    private fun setupLogin(loginProvider: LoginProvider, loginResponse: LoginResponse, via: Via) {
        // Gender is stored lower-cased with Locale.US, for example "FEMALE" → "female". The
        // analytics below compare the raw upper-case value from the response instead.
        preferences.edit()
            .putString(KEY_USER, loginResponse.username)
            .putString(KEY_GENDER, loginResponse.gender.lowercase(Locale.US))
            .putString(KEY_REGION, loginResponse.region)
            .putString(KEY_HAKUNA_ID, loginResponse.hakunaId)
            .putString(KEY_TOKEN, loginResponse.token)
            .putString(KEY_USER_CHANNEL, loginResponse.userChannel)
            .putString(
                KEY_BROKER,
                JsonMapperHolder.getMapper().writeValueAsString(loginResponse.stompBrokerConnectionInfo)
            )
            .putString(
                KEY_MEDIA_BROKER,
                JsonMapperHolder.getMapper().writeValueAsString(loginResponse.mediaBrokerConnectionInfo)
            )
            .putString(
                KEY_VIDEO_STREAM_INFO,
                JsonMapperHolder.getMapper().writeValueAsString(loginResponse.videoStreamInfo)
            )
            .apply {
                // Visitors leave no provider key, so loggedIn and loggedInObservable both report
                // false for them.
                if (loginProvider is VisitorLoginProvider) {
                    remove(KEY_LOGIN_PROVIDER)
                } else {
                    putString(KEY_LOGIN_PROVIDER, loginProvider.toJson())
                }
            }
            .apply()

        // Reset only after the edit, so the next read decodes the new provider and stream info.
        loginProviderDeferred.reset()
        videoStreamInfoDeferred.reset()
        // Emitted last, so subscribers reacting to the Via already find the new session stored.
        viaSubject.onNext(Optional.of(via))
    }

    /**
     * Runs after setupLogin; it pushes identity and attributes to the analytics SDKs and then
     * fires events chosen by via.
     */
    private fun trackLegacyAnalyticsLoginEvent(
        loginProvider: LoginProvider,
        loginResponse: LoginResponse,
        via: Via,
        oldRegion: String?
    ) {
        // These locals come from the response and shadow the preference getters, but hakunaId
        // below is still the getter, read back from preferences.
        val region = loginResponse.region
        val gender = loginResponse.gender


        // The boolean marks visitor sessions.
        EventLogger.INSTANCE.setUserProperties(loginResponse, loginProvider is VisitorLoginProvider)
        Appboy.getInstance(App.instance).changeUser(loginResponse.hakunaId)
        Adjust.addSessionPartnerParameter("external_id", loginResponse.hakunaId)
        // The SDK call is skipped when the cached value already matches. Only the exact strings
        // "MALE", "FEMALE" and "OTHER" map to a gender; a lower-case "female" would become
        // NOT_APPLICABLE.
        if (TrackingKeys.liveRoomListName != gender) {
            TrackingKeys.liveRoomListName = gender
            Appboy.getInstance(App.instance).currentUser?.apply {
                setGender(
                    when (TrackingKeys.liveRoomListName) {
                        "MALE" -> Gender.MALE
                        "FEMALE" -> Gender.FEMALE
                        "OTHER" -> Gender.OTHER
                        else -> Gender.NOT_APPLICABLE
                    }
                )
            }
        }

        // A null region is sent as an empty string attribute.
        if (TrackingKeys.liveRoomListScreen != region) {
            TrackingKeys.liveRoomListScreen = region
            Appboy.getInstance(App.instance).currentUser?.apply {
                setCustomUserAttribute("hakuna_region", region ?: "")
            }
        }


        // Device details are logged on every setup, whatever the value of via.
        val bundle = Bundle()
        bundle.putString("device_board_name", Build.BOARD)
        bundle.putLong("num_of_cores", DeviceInfo.numOfCores.toLong())
        bundle.putLong("memory_size", DeviceInfo.totalMemorySize)
        bundle.putString(
            "builtin_aec_support",
            WebRtcAudioUtils.isAcousticEchoCancelerSupported().toString()
        )

        EventLogger.INSTANCE.fa.logEvent(AnalyticsEvent.DEVICE_SPECIFICATION.value, bundle)


        // TOKEN_REFRESH falls into the empty else branch, so a token refresh sends no login or
        // sign-up events.
        when (via) {
            Via.LOGIN -> {
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.LOGIN)
                AdjustEvent(TrackingCode.LOGIN_NET.code).also {
                    // Reads the hakunaId that setupLogin just stored; calling this method before
                    // setupLogin would attach the previous session's id, or null.
                    it.addCallbackParameter("hakunaId", hakunaId)
                    it.addPartnerParameter("external_id", hakunaId)
                    Adjust.trackEvent(it)
                }
                AdjustEvent(TrackingCode.LOGIN_UNIQUE.code).also {
                    it.addCallbackParameter("hakunaId", hakunaId)
                    it.addPartnerParameter("external_id", hakunaId)
                    Adjust.trackEvent(it)
                }
                // Case-sensitive match on the raw response value; for example, "OTHER" sends only
                // the two generic login events.
                when (loginResponse.gender) {
                    "FEMALE" -> {
                        AdjustEvent(TrackingCode.FEMALE_LOGIN_NET.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                        AdjustEvent(TrackingCode.FEMALE_LOGIN_UNIQUE.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                    }
                    "MALE" -> {
                        AdjustEvent(TrackingCode.MALE_LOGIN_NET.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                        AdjustEvent(TrackingCode.MALE_LOGIN_UNIQUE.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                    }
                }
            }

            // Logged only when both the old and the new region are known, so the first region set
            // after a logout produces no event.
            Via.REGION_CHANGE -> {
                if (oldRegion != null && region != null) {
                    EventLogger.INSTANCE.logEventWithParams(
                        AnalyticsEvent.SIGNUP_REGION_CHANGE,
                        RegionOriginal(oldRegion),
                        RegionChanged(region)
                    )
                }
            }

            // The generic sign-up events always fire; the gender and provider branches below add
            // more on top.
            Via.SIGN_UP -> {
                EventLogger.INSTANCE.logEventWithParams(AnalyticsEvent.SIGNUP_COMPLETE, loginProvider.platform)

                AdjustEvent(TrackingCode.SIGN_UP_COMPLETE_NET.code).also {
                    it.addCallbackParameter("hakunaId", hakunaId)
                    it.addPartnerParameter("external_id", hakunaId)
                    Adjust.trackEvent(it)
                }
                AdjustEvent(TrackingCode.SIGN_UP_COMPLETE_UNIQUE.code).also {
                    it.addCallbackParameter("hakunaId", hakunaId)
                    it.addPartnerParameter("external_id", hakunaId)
                    Adjust.trackEvent(it)
                }
                when (loginResponse.gender) {
                    "FEMALE" -> {
                        AdjustEvent(TrackingCode.FEMALE_SIGN_UP_COMPLETE_NET.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                        AdjustEvent(TrackingCode.FEMALE_SIGN_UP_COMPLETE_UNIQUE.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                    }
                    "MALE" -> {
                        AdjustEvent(TrackingCode.MALE_SIGN_UP_COMPLETE_NET.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                        AdjustEvent(TrackingCode.MALE_SIGN_UP_COMPLETE_UNIQUE.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                    }
                }

                // Only these four provider types add events; visitor and any other provider add
                // nothing here.
                when (loginProvider) {
                    is FacebookLoginProvider -> {
                        AdjustEvent(TrackingCode.FACEBOOK_SIGNUP_COMPLETE_NET.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                        AdjustEvent(TrackingCode.FACEBOOK_SIGNUP_COMPLETE_UNIQUE.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                    }
                    is GoogleLoginProvider -> {
                        AdjustEvent(TrackingCode.GOOGLE_SIGNUP_COMPLETE_NET.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                        AdjustEvent(TrackingCode.GOOGLE_SIGNUP_COMPLETE_UNIQUE.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                    }
                    is TwitterLoginProvider -> {
                        AdjustEvent(TrackingCode.TWITTER_SIGNUP_COMPLETE_NET.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                        AdjustEvent(TrackingCode.TWITTER_SIGNUP_COMPLETE_UNIQUE.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                    }
                    is AppleLoginProvider -> {
                        AdjustEvent(TrackingCode.APPLE_SIGNUP_COMPLETE_NET.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                        AdjustEvent(TrackingCode.APPLE_SIGNUP_COMPLETE_UNIQUE.code).also {
                            it.addCallbackParameter("hakunaId", hakunaId)
                            it.addPartnerParameter("external_id", hakunaId)
                            Adjust.trackEvent(it)
                        }
                    }
                }
            }

            else -> {
            }
        }
    }

    // <LOGOUT 처리>
    fun observeLogout(context: Context): Completable =
        FCMRegistrationService.createUnregisterStream()
            .andThen(observeLogoutInternal(context))

    // <회원탈퇴 처리>
    fun observeDeactivateAccount(context: Context): Completable =
        FCMRegistrationService.createUnregisterStream()
            .andThen(
                ApiClient.createApi(UserApi::class.java)
                    .deactivateAccount()
                    // API error code 20002 is treated as success
                    .onErrorComplete { error -> error is ApiServiceException && error.errorResponse?.code == 20002 }
            )
            .observeOn(SchedulerProvider.main())
            .andThen(observeLogoutInternal(context = context, deleteAccount = true))

    /**
     * The external logout is retried with backoff and any final error is logged and swallowed, so
     * local clearing always runs afterwards on loginScheduler.
     */
    private fun observeLogoutInternal(context: Context, deleteAccount: Boolean = false): Completable =
        // 회원 탈퇴처리는 과정 중 observeExternalLogout에서 에러가 생겨도 탈퇴가 가능해야 합니다.
        // 에러가 생겨도 일단 무시하고 성공 플로우를 타도록 합니다.
        FormatUtils.retryWithBackoff(getLoginProvider().observeExternalLogout(context, deleteAccount))
            .onErrorComplete {
                // Returning true for every error turns each failure into completion.
                Timber.e(it, "observeExternalLogout failed")
                true
            }
            .andThen(Completable.fromAction {

                // Captured before the keys are removed, because the deregister events further down
                // still need the id.
                val deregisterId = hakunaId
                // Besides the session keys, this clears per-user feature settings stored in the
                // same default preferences, so the next user starts without them.
                preferences.edit()
                    .remove(KEY_USER)
                    .remove(KEY_GENDER)
                    .remove(KEY_REGION)
                    .remove(KEY_HAKUNA_ID)
                    .remove(KEY_TOKEN)
                    .remove(KEY_USER_CHANNEL)
                    .remove(KEY_BROKER)
                    .remove(KEY_MEDIA_BROKER)
                    .remove(KEY_VIDEO_STREAM_INFO)
                    .remove(KEY_LOGIN_PROVIDER)
                    .remove("start_live_room_title")
                    .remove("start_live_room_welcome_message")
                    .remove("live_room_notice")
                    .remove("roulette_options")
                    .remove("roulette_options_fee")
                    .remove("roulette_options_fee_enabled")
                    .remove("dice_option_count")
                    .remove("dice_option_fee")
                    .remove("dice_option_fee_enabled")
                    .remove("live_room_selected_keyword_id")
                    .remove("poll_title")
                    .remove("poll_options")
                    .remove("poll_options_fee")
                    .remove("poll_options_fee_enabled")
                    .remove("app_review_live_join_count")
                    .apply()

                // After these resets getLoginProvider returns the visitor provider and
                // videoStreamInfo reads null.
                loginProviderDeferred.reset()
                videoStreamInfoDeferred.reset()
                // Empty tells current Via subscribers that the session has ended.
                viaSubject.onNext(Optional.empty())

                // In-memory per-user caches are cleared so the next session does not see the old
                // data.
                GiftProductCache.productsStream.clear()
                EnabledOptionsStreams.enabledOptionsStream.clear()
                UserCrownStreams.userCrownStream.clear()

                // The stored filter choices are removed and the in-memory selection is set back to
                // the defaults, so both agree.
                BeautyFilterSettings.preferences.edit()
                    .remove("current_filter")
                    .remove("current_face_beauty")
                    .remove("face_beauty_eyes")
                    .remove("face_beauty_cheeks")
                    .remove("face_beauty_jaws")
                    .remove("face_beauty_remainings")
                    .apply()
                BeautyFilterSettings.INSTANCE.currentFilter = BeautyFilterSettings.defaultFilter
                BeautyFilterSettings.INSTANCE.currentFaceBeauty = BeautyFilterSettings.defaultFaceBeauty

                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                // Badge is set to zero to match the notifications just cancelled.
                NotificationHelper.updateBadgeCount(context, 0)

                // Null user with the visitor flag set to true, mirroring how a visitor session is
                // reported.
                EventLogger.INSTANCE.setUserProperties(null, true)

                // Null detaches the analytics SDK from the previous user id.
                Appboy.getInstance(App.instance).changeUser(null)
                // Since the cached value was just set to null, the when below always resolves to
                // NOT_APPLICABLE.
                if (TrackingKeys.liveRoomListName != null) {
                    TrackingKeys.liveRoomListName = null
                    Appboy.getInstance(App.instance).currentUser?.apply {
                        setGender(
                            when (TrackingKeys.liveRoomListName) {
                                "MALE" -> Gender.MALE
                                "FEMALE" -> Gender.FEMALE
                                "OTHER" -> Gender.OTHER
                                else -> Gender.NOT_APPLICABLE
                            }
                        )
                    }
                }
                // The region attribute is blanked, the same way a null region is sent during
                // setup.
                if (TrackingKeys.liveRoomListScreen != null) {
                    TrackingKeys.liveRoomListScreen = null
                    Appboy.getInstance(App.instance).currentUser?.apply {
                        setCustomUserAttribute("hakuna_region", "")
                    }
                }

                // Deregister events are sent only for account deletion, using the id captured
                // before clearing.
                if (deleteAccount) {
                    AdjustEvent(TrackingCode.BOTH_DEREGISTER_NET.code).also {
                        it.addCallbackParameter("hakunaId", deregisterId)
                        it.addPartnerParameter("external_id", deregisterId)
                        Adjust.trackEvent(it)
                    }
                    AdjustEvent(TrackingCode.BOTH_DEREGISTER_UNIQUE.code).also {
                        it.addCallbackParameter("hakunaId", deregisterId)
                        it.addPartnerParameter("external_id", deregisterId)
                        Adjust.trackEvent(it)
                    }
                }
                // Removes the partner parameter that setup added for the logged-in id.
                Adjust.removeSessionPartnerParameter("external_id")

                // Null user id ends the logged-in identity in that SDK as well.
                Amplitude.getInstance().setUserId(null)
            }.subscribeOn(loginScheduler))

    /**
     * Inlined at the call site. When logged out, the login screen is shown and callback is not run
     * or queued.
     */
    inline fun runIfLoggedIn(
        fm: FragmentManager,
        openParam: LoginOpenParam? = null,
        callback: () -> Unit
    ) {
        // Checked once at call time; a later login does not replay callback.
        if (loggedIn) {
            callback()
        } else {
            LoginFragment.show(fm, openParam)
        }
    }

    /**
     * Tells setup which analytics branch to run and is emitted to observeVia subscribers;
     * TOKEN_REFRESH stores the session without any login or sign-up events.
     */
    enum class Via {
        LOGIN,

        SIGN_UP,

        TOKEN_REFRESH,

        REGION_CHANGE
    }
}
