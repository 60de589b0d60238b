/*
 * Declares Retrofit endpoints for lookups that are not tied to a room: a banned-word check,
 * banners, app version, server clock, ICE servers and two device block checks. Every call but
 * checkDeviceBlockWithError returns an RxJava Single that emits one decoded body. Paths have no
 * leading slash, so Retrofit resolves them against the configured base URL.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.AppVersionInfo
import com.galtedor.bora.api.client.model.BannedWordsCheckResponse
import com.galtedor.bora.api.client.model.BannerInfoListResponse
import com.galtedor.bora.api.client.model.ClockInfo
import com.galtedor.bora.api.client.model.DeviceBlockCheckRequest
import com.galtedor.bora.api.client.model.DeviceBlockCheckResponse
import com.galtedor.bora.api.client.model.IceServerInfoListResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface HakunaApi {

    @GET("banned")
    @Headers("Content-Type:application/json")
    fun checkBannedWords(@Query("words") words: String): Single<BannedWordsCheckResponse>

    @GET("banners")
    fun getBanners(): Single<BannerInfoListResponse>

    @Headers("Content-Type:application/json")
    @GET("version")
    fun getVersion(): Single<AppVersionInfo>

    @Headers("Content-Type:application/json")
    @GET("clock")
    fun getServerClock(): Single<ClockInfo>

    @GET("iceserver")
    fun getIceServerInfo(): Single<IceServerInfoListResponse>

    /**
     * This path has the v1 prefix, and its response body is decoded, unlike
     * checkDeviceBlockWithError.
     */
    @POST("v1/device-block")
    @Headers("Content-Type:application/json")
    fun checkDeviceBlock(@Body request: DeviceBlockCheckRequest): Single<DeviceBlockCheckResponse>

    @Headers("Content-Type:application/json")
    @POST("device-block")
    fun checkDeviceBlockWithError(@Body request: DeviceBlockCheckRequest): Completable
}
