/*
 * Declares one Retrofit GET for the caller's top fans; a null period is left out of the query
 * string, and the list arrives as one Single emission.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.FanUserListResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface TopFanApi {
    @GET("topfans/self")
    @Headers("Content-Type:application/json")
    fun getMyTopFans(
        @Query("period") period: String? = null
    ): Single<FanUserListResponse>
}
