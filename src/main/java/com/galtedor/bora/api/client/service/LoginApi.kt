/*
 * Declares the authentication endpoints as a Retrofit interface, and each call runs only when its
 * returned RxJava type is subscribed. Every login and signup emits one LoginResponse or an error
 * through a Single, while logout is a Completable that reports only success or failure. Password,
 * Apple, Facebook, Google and Twitter each have a login route and a signup route. Every signup
 * flow also has a twin under the web/ prefix that takes the same request type.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.AppleLoginRequest
import com.galtedor.bora.api.client.model.AppleSignUpRequest
import com.galtedor.bora.api.client.model.FacebookLoginRequest
import com.galtedor.bora.api.client.model.FacebookSignupRequest
import com.galtedor.bora.api.client.model.GoogleLoginRequest
import com.galtedor.bora.api.client.model.GoogleSignupRequest
import com.galtedor.bora.api.client.model.LoginRequest
import com.galtedor.bora.api.client.model.LoginResponse
import com.galtedor.bora.api.client.model.SignupRequest
import com.galtedor.bora.api.client.model.TwitterLoginRequest
import com.galtedor.bora.api.client.model.TwitterSignupRequest
import com.galtedor.bora.api.client.model.VisitorLoginRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface LoginApi {

    /**
     * Every body-carrying method in this interface declares the same explicit JSON content type
     * alongside the serialized request object.
     */
    @Headers("Content-Type:application/json")
    @POST("login")
    fun login(@Body request: LoginRequest): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("login/apple")
    fun loginByApple(@Body request: AppleLoginRequest): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("login/facebook")
    fun loginByFacebook(@Body request: FacebookLoginRequest): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("login/google")
    fun loginByGoogle(@Body request: GoogleLoginRequest): Single<LoginResponse>

    /**
     * Unlike the other logins, this is a GET under the web/ prefix with no body, path or query
     * value, yet it still yields a LoginResponse.
     */
    @GET("web/login")
    fun loginByToken(): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("login/twitter")
    fun loginByTwitter(@Body request: TwitterLoginRequest): Single<LoginResponse>

    /**
     * A POST with no body and no header. Completable discards any response body, and a non-2xx
     * status arrives as an error.
     */
    @POST("logout")
    fun logout(): Completable

    @Headers("Content-Type:application/json")
    @POST("signup/apple")
    fun signUpByApple(@Body request: AppleSignUpRequest): Single<LoginResponse>

    /**
     * Takes the same AppleSignUpRequest as signUpByApple, and only the path differs, so a change
     * to that model affects both routes.
     */
    @Headers("Content-Type:application/json")
    @POST("web/signup/apple")
    fun signUpOnWebByApple(@Body request: AppleSignUpRequest): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("signup")
    fun signup(@Body request: SignupRequest): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("signup/facebook")
    fun signupByFacebook(@Body request: FacebookSignupRequest): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("signup/google")
    fun signupByGoogle(@Body request: GoogleSignupRequest): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("signup/twitter")
    fun signupByTwitter(@Body request: TwitterSignupRequest): Single<LoginResponse>

    /**
     * The web/ signup methods mirror the app ones one-for-one and reuse each request type, so keep
     * both sets aligned when a request model changes.
     */
    @Headers("Content-Type:application/json")
    @POST("web/signup")
    fun signupOnWeb(@Body request: SignupRequest): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("web/signup/facebook")
    fun signupOnWebByFacebook(@Body request: FacebookSignupRequest): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("web/signup/google")
    fun signupOnWebByGoogle(@Body request: GoogleSignupRequest): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("web/signup/twitter")
    fun signupOnWebByTwitter(@Body request: TwitterSignupRequest): Single<LoginResponse>

    @Headers("Content-Type:application/json")
    @POST("visitor-login")
    fun visitorLogin(@Body visitLoginRequest: VisitorLoginRequest): Single<LoginResponse>

}
