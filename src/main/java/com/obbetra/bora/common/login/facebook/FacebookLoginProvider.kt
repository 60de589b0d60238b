/*
 * Implements Facebook sign-in for the login provider contract. A headless fragment runs the SDK
 * login and yields a token Parcelable. That token is exchanged for a backend LoginResponse through
 * LoginApi, either as a login or as a signup. Signup first uploads an optional profile image and
 * builds its request from AdditionalSignUpInfo, which a Graph API "me" request can prefill.
 * Refresh and logout only read or clear the SDK's current access token. The token-taking methods
 * cast their argument to FacebookLoginToken, so they expect the token produced here.
 */
package com.obbetra.bora.common.login.facebook

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import app.api.ApiClient
import app.shared.base.reactive.android.lifecycle.LifecycleEvent2
import app.shared.base.reactive.android.schedulers.SchedulerProvider
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.galtedor.bora.api.client.model.FacebookLoginRequest
import com.galtedor.bora.api.client.model.FacebookSignupRequest
import com.galtedor.bora.api.client.model.LoginResponse
import com.galtedor.bora.api.client.service.LoginApi
import com.obbetra.bora.common.analysis.firebase.parameters.Platform
import com.obbetra.bora.common.login.AdditionalSignUpInfo
import com.obbetra.bora.common.login.LoginProvider
import com.obbetra.bora.common.login.LoginType
import com.obbetra.bora.common.login.TokenRefreshFailedException
import io.reactivex.Completable
import io.reactivex.Single
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import shared.helper.android.data.format.common.util.FormatUtils

class FacebookLoginProvider : LoginProvider() {

  companion object {
    /**
     * Formats that parseBirthday tries in this order: full date, year only, then month and day.
     */
    private val DATE_FORMAT_FULL: SimpleDateFormat =
        SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    private val DATE_FORMAT_YEAR: SimpleDateFormat = SimpleDateFormat(
        "yyyy",
        Locale.getDefault()
    )
    private val DATE_FORMAT_MONTH_DAY: SimpleDateFormat =
        SimpleDateFormat("MM/dd", Locale.getDefault())

  }

  override val loginType: LoginType = LoginType.Facebook

  override val platform: Platform
    get() = Platform.FACEBOOK

  override fun observeExternalLogin(
      activity: Activity,
      fragmentManager: FragmentManager
  ): Single<Parcelable> {
    // defer builds a new fragment for each subscription, so every subscriber gets its own login
    // flow, and subscribeOn(main) keeps the fragment transactions on the main thread.
    return Single.defer<Parcelable> {
      // A headless fragment drives the Facebook login flow and is removed once it finishes.
      val f = FacebookLoginFragment()
      // commitAllowingStateLoss lets the add go through even after the host has saved its state.
      fragmentManager.beginTransaction()
          .add(f, "com.obbetra.bora:facebookLogin")
          .commitAllowingStateLoss()
      // doFinally removes the fragment once the token stream succeeds, fails or is disposed.
      FormatUtils.bindWithEvent(f.observeExternalLoginToken().doFinally {
        fragmentManager.beginTransaction()
            .remove(f)
            .commitAllowingStateLoss()
      }, f.getLifecycleSignal(LifecycleEvent2.DESTROY))
    }
        .subscribeOn(SchedulerProvider.main())
  }

  override fun observeExternalLoginTokenRefresh(context: Context): Single<Parcelable> {
    // Nothing is fetched here: the SDK's cached current token is wrapped as is, and a missing
    // token becomes a TokenRefreshFailedException.
    return (AccessToken.getCurrentAccessToken()?.let<AccessToken, Single<Parcelable>> {
      Single.just(FacebookLoginToken(it))
    } ?: Single.error(TokenRefreshFailedException("facebook access token null")))
  }

  override fun observeExternalLogout(
      context: Context,
      revokeAccess: Boolean
  ): Completable {
    // revokeAccess is not used; clearing the current token logs out locally and completes at once.
    return Completable.create { emitter ->
      AccessToken.setCurrentAccessToken(null)
      emitter.onComplete()
    }
  }

  override fun observeInternalLogin(
      externalLoginToken: Parcelable,
      isSignup: Boolean
  ): Single<LoginResponse> {
    // Inside run, countryCode, region and timeZoneId resolve to the provider's own inherited
    // properties, because the token exposes only accessToken.
    return (externalLoginToken as FacebookLoginToken).run {
      val request = FacebookLoginRequest(
          facebookId = accessToken.userId,
          accessToken = accessToken.token,
          reactivate = isSignup,
          countryCode = countryCode,
          region = region,
          timeZoneId = timeZoneId
      )
      ApiClient.createApi(LoginApi::class.java).loginByFacebook(request)
    }
  }

  override fun observeSignUp(
      externalLoginToken: Parcelable,
      additionalSignUpInfo: AdditionalSignUpInfo
  ): Single<LoginResponse> =
      (externalLoginToken as FacebookLoginToken).run {
        // Each requireNotNull throws inside map, so missing signup fields surface as an error of
        // the returned Single. birthMonth and birthDay are not sent; only birthYear and birthDate
        // are.
        observeUploadProfileImage(additionalSignUpInfo)
            .map { optUrl ->
              FacebookSignupRequest(
                  facebookId = accessToken.userId,
                  accessToken = accessToken.token,
                  displayName = requireNotNull(additionalSignUpInfo.displayName?.trim()),
                  birthYear = requireNotNull(additionalSignUpInfo.birthYear),
                  gender = requireNotNull(additionalSignUpInfo.gender),
                  profileImageUrl = optUrl.value,
                  countryCode = countryCode,
                  region = region,
                  timeZoneId = timeZoneId,
                  birthDate = requireNotNull(additionalSignUpInfo.birthDate))
            }
            .flatMap { request ->
              ApiClient.createApi(LoginApi::class.java).signupByFacebook(
                  request
              )
            }
      }

  override fun observeTryFillInSignUpInfo(externalLoginToken: Parcelable): Single<AdditionalSignUpInfo> {
    val token = (externalLoginToken as FacebookLoginToken).accessToken
    // Single.create wraps the callback-based Graph request; executeAsync starts it and the
    // callback emits exactly one result.
    return Single.create<AdditionalSignUpInfo> { emitter ->
      GraphRequest.newMeRequest(
          token
      ) { profile, response ->
        if (response.error != null) {
          // An error is not delivered to a subscriber that has already disposed.
          if (!emitter.isDisposed) {
            emitter.onError(response.error.exception)
          }
          return@newMeRequest
        }

        // Calendar.MONTH is zero-based, hence the +1. For example, "03/15/1990" gives (1990, 3,
        // 15), and "1990" parses as January 1 and gives (1990, 1, 1). An absent or unparseable
        // birthday yields three nulls.
        val birth = parseBirthday(profile?.let { FormatUtils.getStringOrNull(it, "birthday") })
            ?.let { date ->
              val calendar = Calendar.getInstance()
              calendar.time = date
              Triple<Int?, Int?, Int?>(
                  calendar[Calendar.YEAR],
                  calendar[Calendar.MONTH] + 1,
                  calendar[Calendar.DAY_OF_MONTH]
              )
            } ?: Triple<Int?, Int?, Int?>(null, null, null)

        val name = profile?.let { FormatUtils.getStringOrNull(it, "name") }
        // Locale.US makes "female" become "FEMALE" whatever the device locale is; a missing gender
        // defaults to "OTHER".
        val gender = profile?.let { FormatUtils.getStringOrNull(it, "gender") }?.uppercase(Locale.US) ?: "OTHER"

        // This follows picture.data.url, the shape returned for the picture field requested below.
        val imageData = profile?.getJSONObject("picture")?.getJSONObject("data")
        val profilePictureUrl = imageData?.let { FormatUtils.getStringOrNull(it, "url") }

        emitter.onSuccess(
            AdditionalSignUpInfo(
                displayName = name,
                birthYear = birth.first,
                birthMonth = birth.second,
                birthDay = birth.third,
                gender = gender,
                profileImageUrl = profilePictureUrl
            )
        )
      }.also {
        val parameters = Bundle()
        // These fields decide which keys the callback can read. picture.width(4000) asks for a
        // large profile image.
        parameters.putString("fields", "name,birthday,gender,picture.width(4000)")
        it.parameters = parameters
      }.executeAsync()
    }
  }

  /**
   * The sequence is lazy, so formats after the first successful parse are never tried. The result
   * is null when the input is null or no format parses it.
   */
  private fun parseBirthday(birthday: String?): Date? {
    return birthday?.let { b ->
      sequenceOf(DATE_FORMAT_FULL, DATE_FORMAT_YEAR, DATE_FORMAT_MONTH_DAY)
          .map { df ->
            try {
              df.parse(b)
            } catch (e: ParseException) {
              null
            }
          }
          .firstOrNull { it != null }
    }
  }
}
