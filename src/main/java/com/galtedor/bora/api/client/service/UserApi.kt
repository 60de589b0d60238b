/*
 * Declares the user account endpoints as a Retrofit service that returns RxJava Single or
 * Completable values. Calls on the caller's own profile use the unversioned user path, where GET
 * reads, POST updates and DELETE removes the account. Other users are looked up either by a String
 * id or by a numeric id under v1. Referral codes are read from an unversioned path but created
 * under v1, and redeeming a code only reports completion.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.ProfileResponse
import com.galtedor.bora.api.client.model.ProfileUpdateRequest
import com.galtedor.bora.api.client.model.ReferralCodeCreateRequest
import com.galtedor.bora.api.client.model.ReferralCodeRedeemRequest
import com.galtedor.bora.api.client.model.RegionUpdateRequest
import com.galtedor.bora.api.client.model.RegionUpdateResponse
import com.galtedor.bora.api.client.model.UserInfo
import com.galtedor.bora.api.client.model.UserReferralCodeInfo

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {
    @GET("user")
    @Headers("Content-Type:application/json")
    fun getMyProfile(): Single<ProfileResponse>

    @POST("user")
    @Headers("Content-Type:application/json")
    fun updateMyProfile(
        @Body profileRequestBody: ProfileUpdateRequest
    ): Single<ProfileResponse>

    @POST("users/change-region-after-registration")
    @Headers("Content-Type:application/json")
    fun changeRegionAfterRegistration(
        @Body regionUpdateRequestBody: RegionUpdateRequest
    ): Single<RegionUpdateResponse>

    /**
     * deleteAccount and deactivateAccount are separate calls, a DELETE on user versus a POST to
     * users/deactivate, and neither sends a body.
     */
    @DELETE("user")
    fun deleteAccount(): Completable

    @POST("users/deactivate")
    fun deactivateAccount(): Completable

    @GET("users/{hakunaId}")
    @Headers("Content-Type:application/json")
    fun getUserInfo(
        @Path("hakunaId") hakunaId: String
    ): Single<UserInfo>

    /**
     * Gives the same UserInfo result as getUserInfo, but keyed by a Long under v1.
     */
    @GET("v1/users/{userId}")
    @Headers("Content-Type:application/json")
    fun getUserInfoById(
        @Path("userId") userId: Long
    ): Single<UserInfo>

    @GET("users/referral-code")
    @Headers("Content-Type:application/json")
    fun getUserReferralCode(): Single<UserReferralCodeInfo>

    /**
     * Creating sends a JSON request and emits the resulting UserReferralCodeInfo, the same type
     * that getUserReferralCode reads.
     */
    @POST("v1/users/referral-code")
    @Headers("Content-Type:application/json")
    fun createUserReferralCode(
        @Body request: ReferralCodeCreateRequest
    ): Single<UserReferralCodeInfo>

    @POST("users/referral-code/redeem")
    @Headers("Content-Type:application/json")
    fun redeemUserReferralCode(
        @Body request: ReferralCodeRedeemRequest
    ): Completable
}
