/*
 * Retrofit interface that lists AR effects by category and purchases one by id, each returning a
 * lazy Single.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.ArEffectInfo
import com.galtedor.bora.api.client.model.ArEffectInfoList

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ArEffectApi {

    /**
     * Retrofit leaves a null query parameter out of the URL, so getArEffects("x") requests the
     * bare category path without base.
     */
    @GET("ar-effects/category/{category}")
    @Headers("Content-Type:application/json")
    fun getArEffects(@Path("category") category: String, @Query("base") base: String? = null): Single<ArEffectInfoList>

    /**
     * The Single emits the ArEffectInfo that the purchase response returns.
     */
    @POST("ar-effects/{arEffectId}/purchase")
    @Headers("Content-Type:application/json")
    fun purchaseArEffect(@Path("arEffectId") arEffectId: String): Single<ArEffectInfo>
}
