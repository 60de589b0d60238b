package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.FanUserListResponse

import q3.a.Single

import v3.l0.GET
import v3.l0.Headers
import v3.l0.Query

interface TopFanApi {
    /**
     * The period is a free-form String and defaults to null.
     */
    @GET("topfans/self")
    @Headers("Content-Type:application/json")
    fun getMyTopFans(
        @Query("period") period: String? = null
    ): Single<FanUserListResponse>
}
