/*
 * Logs in as a visitor with no external account. The token refresh always succeeds with an empty
 * Bundle, internal login sends only the device country code, and external logout completes at
 * once. Sign-up, external login and the platform and loginType properties fail with
 * UnsupportedOperationException.
 */
package com.obbetra.bora.common.login

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import app.api.ApiClient
import com.galtedor.bora.api.client.model.LoginResponse
import com.galtedor.bora.api.client.model.VisitorLoginRequest
import com.galtedor.bora.api.client.service.LoginApi
import com.obbetra.bora.common.analysis.firebase.parameters.Platform
import io.reactivex.Completable
import io.reactivex.Single

class VisitorLoginProvider : LoginProvider() {

    /**
     * Because loginType throws, toJson on this provider throws too, and LoginType has no visitor
     * subtype for fromJson to rebuild.
     */
    override val platform: Platform
        get() = throw UnsupportedOperationException()

    override val loginType: LoginType
        get() = throw UnsupportedOperationException()

    override fun observeExternalLogin(activity: Activity, fragmentManager: FragmentManager): Single<Parcelable> {
        return Single.error(UnsupportedOperationException())
    }

    override fun observeExternalLoginTokenRefresh(context: Context): Single<Parcelable> {
        return Single.just(Bundle())
    }

    override fun observeInternalLogin(externalLoginToken: Parcelable, retry: Boolean): Single<LoginResponse> {
        // The token and the retry flag are ignored. For example, with no SIM or network code and a
        // default locale of fr_FR, the request carries FR.
        return ApiClient.createApi(LoginApi::class.java)
            .visitorLogin(VisitorLoginRequest(countryCode))
    }

    override fun observeTryFillInSignUpInfo(externalLoginToken: Parcelable): Single<AdditionalSignUpInfo> {
        return Single.error(UnsupportedOperationException())
    }

    override fun observeSignUp(
        externalLoginToken: Parcelable,
        additionalSignUpInfo: AdditionalSignUpInfo
    ): Single<LoginResponse> {
        return Single.error(UnsupportedOperationException())
    }

    override fun observeExternalLogout(context: Context, isForced: Boolean): Completable {
        return Completable.complete()
    }
}
