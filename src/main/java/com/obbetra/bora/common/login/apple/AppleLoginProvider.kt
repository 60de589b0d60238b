package com.obbetra.bora.common.login.apple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import app.api.ApiClient
import app.data.TaskResults
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.FederatedSignInActivity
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
import j.h.a.d.f.n.t.b
import j.h.a.d.n.h
import j.h.a.d.n.i
import j.h.c.l.k
import j.h.c.l.n.a.j0
import j.h.c.l.n.a.l0
import j.h.c.l.o.n
import j.h.c.l.o.s
import j.g.r0.c0.e.e
import l3.o.d.o
import q3.a.c
import q3.a.v
import java.util.ArrayList

class AppleLoginProvider : LoginProvider() {
    override val platform: Platform
        get() = Platform.APPLE

    override val loginType: LoginType = LoginType.Apple

    override fun observeExternalLogin(
        activity: Activity,
        fragmentManager: o
    ): v<Parcelable> {
        val auth = FirebaseAuth.getInstance()
        // If auth.a() yields a task, that task is converted and no new sign-in activity is
        // started; otherwise the full Apple flow runs.
        return (auth.a()?.let { TaskResults.toSingle(it) } ?: observeAppleLogin(activity))
            .s { authResult ->
                val user = authResult.Z0()
                    ?: throw FirebaseAuthSignInException("fail to sign in apple")
                // Login passes false here, while token refresh passes true for the same provider
                // id.
                user.observeTokenInfo(PROVIDER_ID, false)
            }
            .h(Parcelable::class.java)
    }

    override fun observeExternalLogout(context: Context, fromUser: Boolean): c {
        return c.v {
            FirebaseAuth.getInstance().c()
        }
    }

    override fun observeInternalLogin(
        externalLoginToken: Parcelable,
        doNotShowAgain: Boolean
    ): v<LoginResponse> {
        // The token must be the FirebaseTokenInfo emitted by observeExternalLogin; any other
        // Parcelable throws ClassCastException.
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
    ): v<LoginResponse> {
        val tokenInfo = externalLoginToken as FirebaseTokenInfo
        // The profile image is uploaded before the request is built. A missing display name, birth
        // year, gender or birth date throws IllegalArgumentException, and trailing whitespace is
        // trimmed from the name.
        return observeUploadProfileImage(additionalSignUpInfo).y { profileUrl ->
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
        }.s { appleSignUpRequest ->
            ApiClient.createApi(LoginApi::class.java).signUpByApple(appleSignUpRequest)
        }
    }

    /**
     * Only the display name from the token is prefilled; every other field stays at its default.
     */
    override fun observeTryFillInSignUpInfo(externalLoginToken: Parcelable): v<AdditionalSignUpInfo> {
        return v.x(
            AdditionalSignUpInfo(
                displayName = (externalLoginToken as FirebaseTokenInfo).displayName
            )
        )
    }

    override fun observeExternalLoginTokenRefresh(context: Context): v<Parcelable> {
        // With no current user, this fails instead of emitting an empty result.
        return FirebaseAuth.getInstance().f?.observeTokenInfo(PROVIDER_ID, true)?.h(Parcelable::class.java)
            ?: v.q(FirebaseAuthSignInException("current user is invalid"))
    }

    private fun observeAppleLogin(activity: Activity): v<AuthResult> {
        val firebaseAuth = FirebaseAuth.getInstance()

        // OAuth provider for Apple requesting the email and name scopes
        val providerAuth = FirebaseAuth.getInstance()
        val apiAvailability = GoogleApiAvailability.d_4
        e.f(PROVIDER_ID)
        e.i(providerAuth)
        val oauthProvider = k(PROVIDER_ID, providerAuth, apiAvailability, null)
        val scopes = listOf("email", "name")
        // The scopes go into the provider bundle, which is copied into the sign-in intent below.
        oauthProvider.b.putStringArrayList("com.google.firebase.auth.KEY_PROVIDER_SCOPES", ArrayList(scopes))
        val providerExtras: Bundle = oauthProvider.b

        // Starts the federated sign-in activity and completes the task from the broadcast result
        e.i(activity)
        val task: h<AuthResult>
        if (j0.a <= 0) {
            task = b.e0(l0.a(Status(17063)))
        } else {
            val taskSource = i<AuthResult>()
            val receiverState = firebaseAuth.j_3.b
            var registered = false
            // The receiver is registered only when receiverState.a is false, and the flag is set
            // right after, so a second overlapping call never registers twice.
            if (!receiverState.a) {
                l3.t.a.a.a(activity)
                    .b(
                        n(receiverState, activity, taskSource, firebaseAuth, null),
                        IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT")
                    )
                receiverState.a = true
                registered = true
            }
            // If the receiver was already registered, this call fails at once without starting an
            // activity.
            if (!registered) {
                task = b.e0(l0.a(Status(17057)))
            } else {
                s.b(activity.applicationContext, firebaseAuth)
                val intent = Intent("com.google.firebase.auth.internal.SIGN_IN")
                // The explicit package and class keep the intent inside this app.
                intent.setPackage(activity.packageName)
                intent.setClass(activity, FederatedSignInActivity::class.java)
                intent.putExtras(providerExtras)
                activity.startActivity(intent)
                // This task completes only when the registered receiver handles the broadcast.
                task = taskSource.a
            }
        }
        return TaskResults.toSingle(task)
    }

    companion object {
        const val PROVIDER_ID = "apple.com"
    }
}
