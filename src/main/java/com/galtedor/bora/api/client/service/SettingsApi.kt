/*
 * Reads the additional settings with a GET and changes one toggle with a JSON PUT to
 * settings/toggle. The PUT returns a Completable with no body, so the new state must be fetched
 * again with getAdditionalSettings.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.AdditionalSettingsInfo
import com.galtedor.bora.api.client.model.AdditionalToggleOptionUpdateRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

interface SettingsApi {

    @GET("settings")
    fun getAdditionalSettings(): Single<AdditionalSettingsInfo>

    @Headers("Content-Type:application/json")
    @PUT("settings/toggle")
    fun updateAdditionalToggleOption(@Body request: AdditionalToggleOptionUpdateRequest): Completable

}
