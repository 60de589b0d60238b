/*
 * Signs users in with their Google account and exchanges that account for a login session on the
 * app's own backend. observeExternalLogin gets a GoogleSignInAccount, either cached or from the
 * Google sign-in screen, and passes it on as a Parcelable. The later login, sign-up and sign-up
 * prefill methods cast that token back to GoogleSignInAccount. observeExternalLoginTokenRefresh
 * and observeExternalLogout turn Google Play services Tasks into Rx types, and their callbacks run
 * on the main thread.
 */
package com.obbetra.bora.common.login.google

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import app.activity.ActivityLauncher
import app.activity.ActivityResult
import app.api.ApiClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.TaskExecutors
import com.galtedor.bora.api.client.model.GoogleLoginRequest
import com.galtedor.bora.api.client.model.GoogleSignupRequest
import com.galtedor.bora.api.client.model.LoginResponse
import com.galtedor.bora.api.client.service.LoginApi
import com.obbetra.bora.common.analysis.firebase.parameters.Platform
import com.obbetra.bora.common.login.AdditionalSignUpInfo
import com.obbetra.bora.common.login.LoginProvider
import com.obbetra.bora.common.login.LoginType
import com.obbetra.bora.common.login.TokenRefreshFailedException
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.util.regex.Pattern

class GoogleLoginProvider : LoginProvider() {
    override val loginType: LoginType = LoginType.Google

    override val platform: Platform
        get() = Platform.GOOGLE

    /**
     * A new client is built on every call and nothing is cached. Requesting an ID token and the
     * email is what fills GoogleSignInAccount.idToken, which the backend login and sign-up
     * requests require.
     */
    fun getGoogleSignInClient(context: Context): GoogleSignInClient {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        return GoogleSignIn.getClient(context, gso)
    }

    override fun observeExternalLogin(
        activity: Activity,
        fragmentManager: FragmentManager
    ): Single<Parcelable> = GoogleSignIn.getLastSignedInAccount(activity).let {
        // A stored account that has not expired is emitted at once, with no UI shown. Otherwise
        // the Google sign-in activity is launched and its result is awaited.
        if (it != null && !it.isExpired) {
            Timber.d("already logged in. ${it.account}")

            Single.just<Parcelable>(it)
        } else {
            val intent = getGoogleSignInClient(activity).signInIntent

            (ActivityLauncher.startForResult(ActivityLauncher.create(activity), intent, null, null, 0) as Single<ActivityResult>)
                .doOnEvent { result, e ->
                    Timber.d("startActivityForResult result:$result e:$e")
                }
                .map {
                    Timber.d("extra:${it.data?.extras}")

                    // getResult throws ApiException when sign-in failed, so the failure surfaces
                    // as an error of the Single and reaches the retry check below.
                    GoogleSignIn.getSignedInAccountFromIntent(it.data).run {
                        getResult(ApiException::class.java)
                    }.apply {
                        Timber.d("account:${this?.account}")
                    } as Parcelable
                }
                .retry(2L) {
                    Timber.d("retry check:$it")
                    it is ApiException && it.statusCode == 12502
                }
        }
    }

    override fun observeExternalLoginTokenRefresh(context: Context): Single<Parcelable> {
        // Tries to get a fresh account with no UI. If the task fails or yields no account, the
        // error is a TokenRefreshFailedException that carries the task's exception as its cause.
        return Single.create<Parcelable> {
            getGoogleSignInClient(context).silentSignIn()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
                    val account = if (task.isSuccessful) task.getResult(ApiException::class.java) else null
                    if (account != null) {
                        it.onSuccess(account)
                    } else {
                        it.onError(TokenRefreshFailedException("silentSignIn failed", task.exception))
                    }
                }
        }
    }

    override fun observeExternalLogout(
        context: Context,
        revokeAccess: Boolean
    ): Completable {
        // With revokeAccess the app's grant is withdrawn as well as signing out; otherwise this is
        // only a sign-out. If a failed task has no exception, a RuntimeException naming the
        // operation is raised instead.
        return Completable.create {
            getGoogleSignInClient(context).run {
                (if (revokeAccess) {
                    this.revokeAccess()
                } else {
                    signOut()
                }).addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
                    if (task.isSuccessful) {
                        it.onComplete()
                    } else {
                        it.onError(task.exception ?: RuntimeException((if (revokeAccess) "revokeAccess" else "signOut ") + " failed"))
                    }
                }
            }
        }
    }

    override fun observeInternalLogin(
        externalLoginToken: Parcelable,
        force: Boolean
    ): Single<LoginResponse> {
        // The request is built before any Single exists. A token that is not a
        // GoogleSignInAccount, or a null id or idToken, therefore throws from this method itself
        // and is not emitted as an Rx error. force is sent as reactivate.
        return GoogleLoginRequest(
            requireNotNull((externalLoginToken as GoogleSignInAccount).id),
            requireNotNull(externalLoginToken.idToken),
            countryCode = countryCode,
            timeZoneId = timeZoneId,
            region = region,
            reactivate = force
        ).run {
            ApiClient.createApi(LoginApi::class.java).loginByGoogle(this)
        }
    }

    override fun observeSignUp(
        externalLoginToken: Parcelable,
        additionalSignUpInfo: AdditionalSignUpInfo
    ): Single<LoginResponse> {
        // This cast smart-casts externalLoginToken for the lambda below. A wrong type throws here,
        // synchronously.
        externalLoginToken as GoogleSignInAccount
        // The profile image is uploaded first. A missing display name, birth year, gender or birth
        // date then throws inside map and fails the Single. The display name is trimmed and
        // birthYear is converted with toInt.
        return observeUploadProfileImage(additionalSignUpInfo).map { optProfileImageUrl ->
            GoogleSignupRequest(
                requireNotNull(externalLoginToken.id),
                requireNotNull(externalLoginToken.idToken),
                requireNotNull(additionalSignUpInfo.displayName).trim(),
                requireNotNull(additionalSignUpInfo.birthYear).toInt(),
                requireNotNull(additionalSignUpInfo.gender),
                profileImageUrl = optProfileImageUrl.value,
                region = region,
                countryCode = countryCode,
                timeZoneId = timeZoneId,
                birthDate = requireNotNull(additionalSignUpInfo.birthDate)
            )
        }.flatMap { request ->
            ApiClient.createApi(LoginApi::class.java).signupByGoogle(request)
        }
    }

    /**
     * Only the display name and photo URL can be prefilled from the Google account.
     */
    override fun observeTryFillInSignUpInfo(externalLoginToken: Parcelable): Single<AdditionalSignUpInfo> {
        return with(externalLoginToken as GoogleSignInAccount) {
            // The greedy first group keeps everything up to the last "s" that is followed by
            // digits and "-c". For example, ".../s96-c/photo.jpg" becomes ".../s512-c/photo.jpg".
            // A URL that does not match is returned unchanged.
            Single.just(AdditionalSignUpInfo(
                displayName = displayName,
                // Replaces the size segment of the photo URL with PROFILE_IMAGE_WIDTH
                profileImageUrl = photoUrl?.let { uri ->
                    Pattern.compile("(.*s)([0-9]+)(-c.*)", Pattern.CASE_INSENSITIVE)
                        .matcher(uri.toString())
                        .replaceFirst("$1$PROFILE_IMAGE_WIDTH$3")
                }
            ))
        }
    }

    companion object {
        const val PROFILE_IMAGE_WIDTH = 512
    }
}
