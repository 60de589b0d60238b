/*
 * Fetches follow recommendations and live-room recommendations, and the live-room call pages with
 * a cursor and a size.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.FollowUserRecommendationResponse
import com.galtedor.bora.api.client.model.LiveRoomInfoListResponse
import com.galtedor.bora.api.client.model.LiveRoomSimpleSearchCondition

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RecommendApi {

    @GET("v1/recommendation/follow")
    @Headers("Content-Type:application/json")
    fun getFollowUserRecommendation(): Single<FollowUserRecommendationResponse>

    /**
     * Every argument has a default, so getLiveRoomRecommendation() posts a freshly built
     * LiveRoomSimpleSearchCondition and sends no cursor or size, because null query values are
     * omitted from the URL.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/recommendation/live-room")
    fun getLiveRoomRecommendation(@Body condition: LiveRoomSimpleSearchCondition = LiveRoomSimpleSearchCondition(),
                                  @Query("cursor") cursor: String? = null,
                                  @Query("size") size: Int? = null): Single<LiveRoomInfoListResponse>

}
