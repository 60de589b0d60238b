/*
 * Signs users in with Apple through Firebase Auth, then trades the resulting Firebase token for a
 * backend session. The external login and token refresh emit a FirebaseTokenInfo typed as
 * Parcelable. The internal login, sign-up and sign-up prefill methods cast it back, so they must
 * receive a value produced by those two methods. Sign-up first uploads the profile image, then
 * builds its request from the uploaded URL and the collected info. Logout touches only the
 * Firebase session.
 */
package com.obbetra.bora.common.login.apple

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import app.api.ApiClient
import app.data.TaskResults
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.galtedor.bora.api.client.model.AppleLoginRequest
import com.galtedor.bora.api.client.model.AppleSignUpRequest
import com.galtedor.bora.api.client.model.LoginResponse
import com.galtedor.bora.api.client.service.LoginApi
import com.obbetra.bora.common.analysis.firebase.parameters.Platform
import com.obbetra.bora.common.login.AdditionalSignUpInfo
import com.obbetra.bora.common.login.LoginProvider
import com.obbetra.bora.common.login.LoginType
import com.obbetra.bora.common.login.firebase.FirebaseAuthSignInException
import com.obbetra.bora.common.login.firebase.FirebaseTokenInfo
import com.obbetra.bora.common.login.firebase.observeTokenInfo
import com.google.firebase.auth.OAuthProvider
import androidx.fragment.app.FragmentManager
import io.reactivex.Completable
import io.reactivex.Single

class AppleLoginProvider : LoginProvider() {
    override val platform: Platform
        get() = Platform.APPLE

    override val loginType: LoginType = LoginType.Apple

    override fun observeExternalLogin(
        activity: Activity,
        fragmentManager: FragmentManager
    ): Single<Parcelable> {
        val auth = FirebaseAuth.getInstance()
        // If a sign-in is still pending, its task is converted and no new sign-in activity is
        // started; otherwise the full Apple flow runs.
        return (auth.pendingAuthResult?.let { TaskResults.toSingle(it) } ?: observeAppleLogin(activity))
            .flatMap { authResult ->
                val user = authResult.user
                    ?: throw FirebaseAuthSignInException("fail to sign in apple")
                // When Firebase returns no user, the throw just above ends the Single with an
                // error, because it runs inside flatMap; otherwise the user's token info is
                // emitted.
                user.observeTokenInfo(PROVIDER_ID, false)
            }
            .cast(Parcelable::class.java)
    }

    override fun observeExternalLogout(context: Context, fromUser: Boolean): Completable {
        // The sign-out runs only when the Completable is subscribed, not when this method is
        // called.
        return Completable.fromAction {
            FirebaseAuth.getInstance().signOut()
        }
    }

    override fun observeInternalLogin(
        externalLoginToken: Parcelable,
        doNotShowAgain: Boolean
    ): Single<LoginResponse> {
        // A token of any other type makes this cast throw ClassCastException before any request is
        // built.
        val tokenInfo = externalLoginToken as FirebaseTokenInfo
        return ApiClient.createApi(LoginApi::class.java).loginByApple(
            AppleLoginRequest(
                tokenInfo.idpId,
                tokenInfo.token,
                countryCode,
                timeZoneId,
                region,
                doNotShowAgain
            )
        )
    }

    override fun observeSignUp(
        externalLoginToken: Parcelable,
        additionalSignUpInfo: AdditionalSignUpInfo
    ): Single<LoginResponse> {
        val tokenInfo = externalLoginToken as FirebaseTokenInfo
        // Any requireNotNull below that finds a missing field throws inside map, so sign-up fails
        // as an error of the Single and no sign-up request is sent. The display name loses only
        // trailing whitespace, so "Ann  " becomes "Ann".
        return observeUploadProfileImage(additionalSignUpInfo).map { profileUrl ->
            AppleSignUpRequest(
                tokenInfo.idpId,
                tokenInfo.token,
                requireNotNull(additionalSignUpInfo.displayName?.trimEnd()),
                requireNotNull(additionalSignUpInfo.birthYear),
                requireNotNull(additionalSignUpInfo.gender),
                profileUrl.value,
                countryCode,
                timeZoneId,
                region,
                requireNotNull(additionalSignUpInfo.birthDate)
            )
        }.flatMap { appleSignUpRequest ->
            ApiClient.createApi(LoginApi::class.java).signUpByApple(appleSignUpRequest)
        }
    }

    /**
     * Only the display name carried in the Firebase token is prefilled; every other field keeps
     * its default.
     */
    override fun observeTryFillInSignUpInfo(externalLoginToken: Parcelable): Single<AdditionalSignUpInfo> {
        return Single.just(
            AdditionalSignUpInfo(
                displayName = (externalLoginToken as FirebaseTokenInfo).displayName
            )
        )
    }

    override fun observeExternalLoginTokenRefresh(context: Context): Single<Parcelable> {
        // With no signed-in Firebase user, an error Single is returned instead of a refreshed
        // token.
        return FirebaseAuth.getInstance().currentUser?.observeTokenInfo(PROVIDER_ID, true)?.cast(Parcelable::class.java)
            ?: Single.error(FirebaseAuthSignInException("current user is invalid"))
    }

    private fun observeAppleLogin(activity: Activity): Single<AuthResult> {
        val firebaseAuth = FirebaseAuth.getInstance()

        // OAuth provider for Apple requesting the email and name scopes
        val oauthProvider = OAuthProvider.newBuilder(PROVIDER_ID, firebaseAuth)
            .setScopes(listOf("email", "name"))
            .build()

        // Starts the federated sign-in activity; the task completes with its result.
        return TaskResults.toSingle(firebaseAuth.startActivityForSignInWithProvider(activity, oauthProvider))
    }

    companion object {
        /**
         * Firebase provider id used both to build the OAuth provider and to read token info.
         */
        const val PROVIDER_ID = "apple.com"
    }
}
