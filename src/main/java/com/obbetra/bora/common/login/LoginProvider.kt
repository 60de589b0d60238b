/*
 * Defines the shared contract for sign-in back ends. A subclass gets an external token, either
 * from an activity or by refreshing it. It trades that token for a LoginResponse through internal
 * login or sign-up, and it can log out on the external side. Persistence covers the login type
 * only: toJson writes it and fromJson builds a fresh provider from it. The shared helpers upload a
 * sign-up profile image and report the device country code and time zone.
 */
package com.obbetra.bora.common.login

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentManager
import app.device.JsonMapperHolder
import app.api.ApiClient
import app.api.ApiServiceException
import app.data.TempFiles
import app.retry.BackoffPolicy
import app.retry.FlowableRetryMapper
import app.data.optional.Optional
import com.fasterxml.jackson.module.kotlin.readValue
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.galtedor.bora.api.client.model.LoginResponse
import com.galtedor.bora.api.client.service.ImageApi
import com.obbetra.bora.App
import com.obbetra.bora.base.app.BaseDialogFragment
import com.obbetra.bora.common.analysis.firebase.parameters.Platform
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import shared.helper.android.data.format.common.util.FormatUtils
import okhttp3.Request
import org.threeten.bp.ZoneId
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Locale

abstract class LoginProvider {

    abstract val platform: Platform

    abstract val loginType: LoginType

    abstract fun observeExternalLogin(activity: Activity, fragmentManager: FragmentManager): Single<Parcelable>

    abstract fun observeExternalLoginTokenRefresh(context: Context): Single<Parcelable>

    abstract fun observeInternalLogin(externalLoginToken: Parcelable, retry: Boolean = false): Single<LoginResponse>

    abstract fun observeTryFillInSignUpInfo(externalLoginToken: Parcelable): Single<AdditionalSignUpInfo>

    abstract fun observeSignUp(
        externalLoginToken: Parcelable,
        additionalSignUpInfo: AdditionalSignUpInfo
    ): Single<LoginResponse>

    abstract fun observeExternalLogout(context: Context, isForced: Boolean): Completable

    /**
     * Resolves the fragment's activity and child fragment manager. When the fragment has no
     * activity, for example after it is detached, the Single fails with IllegalStateException and
     * the abstract overload is never called.
     */
    fun observeExternalLogin(fragment: BaseDialogFragment): Single<Parcelable> =
        fragment.activity?.let { activity ->
            fragment.childFragmentManager.let { fm ->
                observeExternalLogin(activity, fm)
            }
        } ?: Single.error(IllegalStateException())

    /**
     * Only the login type is written, so for LoginType.Email the JSON holds the email and
     * password.
     */
    fun toJson(): String =
        JsonMapperHolder.getMapper()
            .writeValueAsString(loginType)

    /**
     * Turns the profile image into a local file, uploads it and emits the URL that comes back. A
     * null profileImageUrl, an unsupported scheme, a failed download and a failed upload all end
     * as Optional.empty(), because onErrorReturn swallows every error.
     */
    fun observeUploadProfileImage(additionalSignUpInfo: AdditionalSignUpInfo): Single<Optional<String>> {
        val profileImageUrl = additionalSignUpInfo.profileImageUrl
            ?: return Single.just(Optional.empty())


        return Single.fromCallable {
            // The prefix match ignores case, so HTTPS passes too. The download goes into a temp
            // file created from the response media subtype; for example, image/png gives png.
            val image = if (profileImageUrl.startsWith("http", true)) {
                val requestBuilder = Request.Builder()
                requestBuilder.url(profileImageUrl)
                val request = requestBuilder.build()

                val okHttpClient = ApiClient
                    .newClientBuilder()
                    .build()
                FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use {
                    val body = it.body
                    val mediaType = body?.contentType()
                    // With no body or no Content-Type the download yields null, which the check
                    // below turns into an error.
                    if (body == null || mediaType == null) {
                        return@use null
                    }

                    val imageTemp: File = TempFiles.createTempFile(mediaType.subtype)
                    imageTemp.outputStream().use { out ->
                        body.byteStream().copyTo(out)
                    }
                    imageTemp
                }
            } else if (profileImageUrl.startsWith("file", true)) {
                // A file URI maps straight to the local file, and no download happens.
                File(URI(profileImageUrl))
            } else {
                null
            }
            // error() throws IllegalStateException inside fromCallable, so the Single fails and
            // onErrorReturn makes the result empty.
            image ?: error("unknown url")
        }
            .subscribeOn(Schedulers.io())
            .flatMap { image ->
                ApiClient.createApi(ImageApi::class.java)
                    .uploadImage(FormatUtils.imagePart(image, "image"))
                    .toFlowable()
                    .retryWhen(FlowableRetryMapper<Any, Any>(BackoffPolicy(8000, 1) { it !is ApiServiceException }))
                    .let {
                        // The retry mapper works on Flowable, so the upload goes to a Flowable and
                        // back to a Single. Retries follow a BackoffPolicy whose predicate checks
                        // whether the error is an ApiServiceException.
                        Single.fromPublisher(it)
                    }
                    .map { uploadResponse ->
                        Optional.of(uploadResponse.url)
                    }
            }
            .onErrorReturn {
                Optional.empty()
            }
    }

    companion object {

        /**
         * Tries the SIM country, then the network country, then the default locale's country, and
         * finally falls back to XX. Empty ISO codes count as missing. For example, an empty SIM
         * ISO with a network ISO of de gives DE.
         */
        val countryCode: String get() {

            val countryPhone = (App.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .simCountryIso
                ?.takeIf { iso ->
                    iso.isNotEmpty()
                }?.uppercase(Locale.US)

            // The network is only asked when the SIM gave no code, so the elvis chain below keeps
            // this order.
            val countryNetwork = if (countryPhone == null) {
                (App.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                    .networkCountryIso
                    ?.takeIf { iso ->
                        iso.isNotEmpty()
                    }?.uppercase(Locale.US)
            } else {
                null
            }

            val countryLanguage = if (countryPhone == null && countryNetwork == null) {
                Locale.getDefault().country.takeIf { it.isNotEmpty() }
            } else {
                null
            }

            return countryPhone
                ?: countryNetwork
                ?: countryLanguage
                ?: "XX"
        }

        val region: String? get() {
            // The stored region is read, but no region is reported.
            PreferenceManager.getDefaultSharedPreferences(App.instance).getString("region", null)
            return null
        }
        /**
         * Builds a provider from toJson output. Jackson parse and mapping errors are IOException
         * subclasses, so bad JSON returns null instead of throwing.
         */
        fun fromJson(json: String): LoginProvider? {
            return try {
                val loginType = JsonMapperHolder.getMapper()
                    .readValue<LoginType>(json)

                loginType.createLoginProvider()
            } catch (e: IOException) {
                return null
            }
        }

        /**
         * The device's default zone ID, such as Europe/Berlin.
         */
        val timeZoneId: String get() = ZoneId.systemDefault().id
    }
}
