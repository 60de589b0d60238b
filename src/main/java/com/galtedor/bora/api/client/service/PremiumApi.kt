/*
 * Reads the caller's premium status and its history through two parameterless GETs, and neither
 * call takes a user id.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.PremiumHistoryInfoList
import com.galtedor.bora.api.client.model.PremiumInfo

import io.reactivex.Single

import retrofit2.http.GET

interface PremiumApi {

    @GET("premium")
    fun getMyPremium(): Single<PremiumInfo>

    @GET("premium/history")
    fun getPremiumHistory(): Single<PremiumHistoryInfoList>

}
