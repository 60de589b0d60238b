/*
 * Fetches the play-center data with one GET, emitted once as a PlayCenterInfo or as an error.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.PlayCenterInfo

import io.reactivex.Single

import retrofit2.http.GET

interface PlayCenterApi {

    @GET("v1/play-center")
    fun getPlayCenter(): Single<PlayCenterInfo>

}
