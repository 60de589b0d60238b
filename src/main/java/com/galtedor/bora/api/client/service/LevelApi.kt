/*
 * Reads the tier definitions as a bare JSON list and the caller's level; neither call takes
 * parameters.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.TierInfo
import com.galtedor.bora.api.client.model.UserLevelInfo

import io.reactivex.Single

import retrofit2.http.GET

interface LevelApi {

    @GET("tiers")
    fun getTiers(): Single<List<TierInfo>>

    @GET("level")
    fun getUserLevel(): Single<UserLevelInfo>
}
