/*
 * Handles email and password login for the shared LoginProvider flow. The "external login" step
 * makes no network call: it just wraps the constructor's email and password in a Parcelable token.
 * The internal login or sign-up step then sends that token to the server through LoginApi. The
 * pair is written to default SharedPreferences only after the server call succeeds, and those
 * stored values are what token refresh reads back and what logout removes. So refresh fails until
 * a login or sign-up has succeeded on the device, and again after logout.
 */
package com.obbetra.bora.common.login.email

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.preference.PreferenceManager
import androidx.fragment.app.FragmentManager
import app.api.ApiClient
import com.fasterxml.jackson.annotation.JsonIgnore
import com.galtedor.bora.api.client.model.LoginRequest
import com.galtedor.bora.api.client.model.LoginResponse
import com.galtedor.bora.api.client.model.SignupRequest
import com.galtedor.bora.api.client.service.LoginApi
import com.obbetra.bora.App
import com.obbetra.bora.common.analysis.firebase.parameters.Platform
import com.obbetra.bora.common.login.AdditionalSignUpInfo
import com.obbetra.bora.common.login.LoginProvider
import com.obbetra.bora.common.login.LoginType
import com.obbetra.bora.common.login.TokenRefreshFailedException
import io.reactivex.Completable
import io.reactivex.Single

class EmailLoginProvider(val email: String, val password: String) : LoginProvider() {
    override val loginType: LoginType
            = LoginType.Email(email, password)

    override val platform: Platform
            get() = Platform.EMAIL

    /**
     * Ignores the constructor's email and password and the context, and uses only the stored pair.
     * Both keys must be present, otherwise the Single fails with TokenRefreshFailedException.
     */
    override fun observeExternalLoginTokenRefresh(context: Context): Single<Parcelable> {
        val email = preferences.getString(PREF_KEY_EMAIL, null)
        val password = preferences.getString(PREF_KEY_PASSWORD, null)
        return if (email != null && password != null) {
            Single.just(ExternalLoginToken(email, password))
        } else {
            Single.error(TokenRefreshFailedException("token refresh failed"))
        }
    }

    /**
     * Emits immediately; the activity and fragment manager are not used because no interactive
     * step exists for email login.
     */
    override fun observeExternalLogin(activity: Activity, fragmentManager: FragmentManager): Single<Parcelable> {
        return Single.just(ExternalLoginToken(email, password))
    }

    /**
     * isFullLogout is not consulted, so every logout removes both keys in one batch, written
     * asynchronously by apply.
     */
    override fun observeExternalLogout(context: Context, isFullLogout: Boolean): Completable {
        return Completable.fromAction {
            preferences.edit().remove(PREF_KEY_EMAIL)
                    .remove(PREF_KEY_PASSWORD)
                    .apply()
        }
    }

    /**
     * The cast throws ClassCastException if given a token from another provider. countryCode,
     * timeZoneId and region come from the LoginProvider base. Saving happens only in doOnSuccess,
     * so a failed login leaves any previously stored pair untouched.
     */
    override fun observeInternalLogin(externalLoginToken: Parcelable, isRetry: Boolean): Single<LoginResponse> {
        externalLoginToken as ExternalLoginToken
        return ApiClient.createApi(LoginApi::class.java)
                .login(LoginRequest(externalLoginToken.email,
                        externalLoginToken.password,
                        countryCode,
                        timeZoneId,
                        region,
                        isRetry))
                .doOnSuccess { saveExternalLoginToken(externalLoginToken) }
    }

    override fun observeTryFillInSignUpInfo(externalLoginToken: Parcelable): Single<AdditionalSignUpInfo> {
        externalLoginToken as ExternalLoginToken
        // The display name is prefilled with the raw email, since email login provides no profile
        // name.
        return Single.just(AdditionalSignUpInfo(displayName = externalLoginToken.email))
    }

    override fun observeSignUp(externalLoginToken: Parcelable,
                               additionalSignUpInfo: AdditionalSignUpInfo): Single<LoginResponse> {
        externalLoginToken as ExternalLoginToken
        return ApiClient.createApi(LoginApi::class.java)
                .signup(
                        SignupRequest(
                                externalLoginToken.email.trim(),
                                externalLoginToken.password,
                                externalLoginToken.email,
                                countryCode,
                                timeZoneId,
                                additionalSignUpInfo.gender,
                                additionalSignUpInfo.profileImageUrl,
                                region, additionalSignUpInfo.birthDate
                        )
                )
                .doOnSuccess { saveExternalLoginToken(externalLoginToken) }
    }

    /**
     * Uses the same two keys that refresh reads and logout removes; apply returns before the write
     * reaches disk.
     */
    private fun saveExternalLoginToken(externalLoginToken: ExternalLoginToken) {
        preferences.edit()
                .putString(PREF_KEY_EMAIL, externalLoginToken.email)
                .putString(PREF_KEY_PASSWORD, externalLoginToken.password)
                .apply()
    }

    @SuppressLint("ParcelCreator")
    class ExternalLoginToken(
            val email: String,
            val password: String
    ) : Parcelable {
        /**
         * The write order must match createFromParcel, which reads email first and then password.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(email)
            parcel.writeString(password)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ExternalLoginToken> {
            override fun createFromParcel(parcel: Parcel): ExternalLoginToken {
                // The !! throws NullPointerException if a string in the parcel is null.
                // writeToParcel only writes the non-null properties, so a round trip through it
                // holds.
                return ExternalLoginToken(
                        parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ExternalLoginToken?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        const val PREF_KEY_EMAIL: String = "EmailLoginProvider:email"
        const val PREF_KEY_PASSWORD: String = "EmailLoginProvider:password"
    }

    /**
     * Kept out of Jackson serialization of the provider. It is initialized at construction from
     * App.instance, so that instance must exist before any EmailLoginProvider is created.
     */
    @JsonIgnore
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance)
}
