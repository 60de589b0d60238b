/*
 * Retrofit interface whose one GET returns the user's own crown info as a Single.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.UserCrownInfo

import io.reactivex.Single

import retrofit2.http.GET

interface CrownApi {
    @GET("crown")
    fun getMyCrown(): Single<UserCrownInfo>
}
