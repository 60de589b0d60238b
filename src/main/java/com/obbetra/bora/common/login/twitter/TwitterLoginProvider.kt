/*
 * Runs Twitter login through Firebase Auth. External login either resumes a pending Firebase
 * result or launches TwitterLoginActivity, trades the returned Twitter token and secret for a
 * Firebase credential, and emits the user's FirebaseTokenInfo as a Parcelable. The later steps
 * take that Parcelable back and cast it to FirebaseTokenInfo, then use its token and provider uid
 * to log in or sign up through LoginApi, or to prefill sign-up fields. Token refresh and logout
 * act on the current user of the shared FirebaseAuth instance.
 */
package com.obbetra.bora.common.login.twitter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.TwitterAuthProvider
import com.galtedor.bora.api.client.model.LoginResponse
import com.galtedor.bora.api.client.model.TwitterLoginRequest
import com.galtedor.bora.api.client.model.TwitterSignupRequest
import com.galtedor.bora.api.client.service.LoginApi
import com.obbetra.bora.common.analysis.firebase.parameters.Platform
import com.obbetra.bora.common.login.AdditionalSignUpInfo
import com.obbetra.bora.common.login.LoginProvider
import com.obbetra.bora.common.login.LoginType
import com.obbetra.bora.common.login.firebase.FirebaseAuthSignInException
import com.obbetra.bora.common.login.firebase.FirebaseTokenInfo
import com.obbetra.bora.common.login.firebase.observeTokenInfo
import com.obbetra.bora.ui.login.TwitterLoginActivity
import com.twitter.sdk.android.core.TwitterAuthToken

import app.api.ApiClient
import app.data.TaskResults
import app.activity.ActivityLauncher
import app.activity.ActivityResult

import androidx.fragment.app.FragmentManager

import io.reactivex.Completable
import io.reactivex.Single

class TwitterLoginProvider : LoginProvider() {
    override val loginType: LoginType = LoginType.Twitter
    override val platform: Platform = Platform.TWITTER
    /**
     * Launches TwitterLoginActivity for a result and signs into Firebase with the credential built
     * from the returned token; a non-OK result code or missing data fails with
     * FirebaseAuthSignInException.
     */
    private fun observeTwitterLogin(activity: Activity): Single<AuthResult> {
        return (ActivityLauncher.startForResult(ActivityLauncher.create(activity),
                Intent(activity, TwitterLoginActivity::class.java), null, null, 0) as Single<ActivityResult>)
                .map {
                    val data = it.data

                    return@map when {
                        it.resultCode == Activity.RESULT_OK && data != null -> {
                            // The extra is cast to TwitterAuthToken without a check, so the
                            // activity must store that type under this key.
                            data.getParcelableExtra<Parcelable>("twitter_token") as TwitterAuthToken
                        }
                        else -> throw FirebaseAuthSignInException("fail to sign in twitter")
                    }
                }
                .flatMap { twitterAuthToken ->
                    val authCredential = TwitterAuthProvider.getCredential(twitterAuthToken.token, twitterAuthToken.secret)
                    // Signing in sets the FirebaseAuth current user that
                    // observeExternalLoginTokenRefresh and observeExternalLogout rely on later.
                    TaskResults.toSingle(FirebaseAuth.getInstance()
                            .signInWithCredential(authCredential))
                }
    }

    override fun observeExternalLogin(activity: Activity, fragmentManager: FragmentManager): Single<Parcelable> {
        // Resume a sign-in that is still pending, otherwise start a new Twitter sign-in.
        val pendingAuthResult = FirebaseAuth.getInstance().pendingAuthResult
        // A pending result, when one exists, is used instead of opening a second Twitter activity;
        // the fallback runs only when pendingAuthResult is null.
        val observeAuthResult = pendingAuthResult?.let { TaskResults.toSingle(it) } ?: observeTwitterLogin(activity)
        return observeAuthResult
                .flatMap { authResult ->
                    val firebaseUser = authResult.user ?: throw FirebaseAuthSignInException("fail to sign in twitter")
                    // isRefresh false accepts Firebase's cached ID token right after sign-in,
                    // while the refresh path forces a new one.
                    firebaseUser.observeTokenInfo(providerId = TwitterAuthProvider.PROVIDER_ID, isRefresh = false)
                }
                .cast(Parcelable::class.java)
    }

    override fun observeExternalLoginTokenRefresh(context: Context): Single<Parcelable> {
        // With no signed-in Firebase user, the Single errors at once instead of emitting nothing.
        return FirebaseAuth.getInstance().currentUser
                ?.observeTokenInfo(providerId = TwitterAuthProvider.PROVIDER_ID, isRefresh = true)
                ?.cast(Parcelable::class.java)
                ?: Single.error(FirebaseAuthSignInException("current user is invalid"))
    }

    override fun observeExternalLogout(context: Context, forceLogout: Boolean): Completable {
        // fromAction defers the sign-out until the Completable is subscribed.
        return Completable.fromAction {
            FirebaseAuth.getInstance().signOut()
        }
    }

    override fun observeInternalLogin(parcelable: Parcelable, isNewUser: Boolean): Single<LoginResponse> {
        // The Parcelable must be the FirebaseTokenInfo from observeExternalLogin; any other type
        // throws ClassCastException.
        val tokenInfo = parcelable as FirebaseTokenInfo
        // isNewUser is sent as the reactivate flag, and countryCode, region and timeZoneId are the
        // values inherited from LoginProvider.
        return ApiClient.createApi(LoginApi::class.java)
                .loginByTwitter(
                        TwitterLoginRequest(
                                twitterId = tokenInfo.idpId,
                                accessToken = tokenInfo.token,
                                countryCode = countryCode,
                                region = region,
                                timeZoneId = timeZoneId,
                                reactivate = isNewUser
                        )
                )
    }

    /**
     * Uploads the profile image first, then builds the request from the uploaded URL and the
     * user's entries. If display name, birth year, gender or birth date is null, requireNotNull
     * throws inside map and the Single fails before any sign-up call.
     */
    override fun observeSignUp(parcelable: Parcelable, additionalSignUpInfo: AdditionalSignUpInfo): Single<LoginResponse> {
        val tokenInfo = parcelable as FirebaseTokenInfo

        return observeUploadProfileImage(additionalSignUpInfo = additionalSignUpInfo)
                .map { uploadedProfileImageUrl ->
                    return@map TwitterSignupRequest(
                            twitterId = tokenInfo.idpId,
                            accessToken = tokenInfo.token,
                            displayName = requireNotNull(additionalSignUpInfo.displayName?.trim()),
                            birthYear = requireNotNull(additionalSignUpInfo.birthYear).toInt(),
                            gender = requireNotNull(additionalSignUpInfo.gender),
                            profileImageUrl = uploadedProfileImageUrl.value,
                            countryCode = countryCode,
                            timeZoneId = timeZoneId,
                            region = region,
                            birthDate = requireNotNull(additionalSignUpInfo.birthDate)
                    )
                }
                .flatMap { request ->
                    val api = ApiClient.createApi(LoginApi::class.java)
                    // Running inside flatMap means the sign-up call happens only after the upload
                    // and request building succeed.
                    api.signupByTwitter(request)
                }
    }

    override fun observeTryFillInSignUpInfo(parcelable: Parcelable): Single<AdditionalSignUpInfo> {
        val tokenInfo = parcelable as FirebaseTokenInfo

        // Prefills sign-up from the Firebase profile and drops Twitter's "_normal" size suffix
        // from the photo URL, so ".../abc_normal.jpg" becomes ".../abc.jpg".
        return Single.just(AdditionalSignUpInfo(
                displayName = tokenInfo.displayName,
                profileImageUrl = tokenInfo.photoUrl?.replace("_normal", "")
        ))
    }
}
