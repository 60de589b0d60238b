/*
 * Reads leaderboards for users, split into diamond and star, and for teams. Each comes in several
 * forms: a current list via GET, one entry by hakunaId or teamId, the caller's own rank, and a
 * custom window via POST with a RankingSearchInterval body. The GET and the POST on
 * rankings/diamond, rankings/star and rankings/team share a path but return different types, so
 * the HTTP method decides the shape of the result. Every size and period query parameter is
 * nullable with a null default, which Retrofit omits from the URL.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.IntegratedRankingResponse
import com.galtedor.bora.api.client.model.RankingRewardInfo
import com.galtedor.bora.api.client.model.RankingSearchInterval
import com.galtedor.bora.api.client.model.RankingTeamListInfo
import com.galtedor.bora.api.client.model.RankingTeamListResponse
import com.galtedor.bora.api.client.model.RankingTeamResponse
import com.galtedor.bora.api.client.model.RankingUserListInfo
import com.galtedor.bora.api.client.model.RankingUserListResponse
import com.galtedor.bora.api.client.model.RankingUserResponse
import com.galtedor.bora.api.client.model.UserRankAndAmount

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RankingApi {

    /**
     * The method names say consume and reward while the paths say diamond and star.
     * getConsumeRanking hits rankings/diamond, and getRewardRanking hits rankings/star.
     */
    @GET("rankings/diamond/{hakunaId}")
    @Headers("Content-Type:application/json")
    fun getConsumeRanking(@Path("hakunaId") hakunaId: String): Single<RankingUserResponse>

    @GET("rankings/diamond")
    @Headers("Content-Type:application/json")
    fun getConsumeRankings(): Single<RankingUserListResponse>

    /**
     * Carries the interval in the body and the optional size as a query. For example, size = 10
     * gives rankings/diamond?size=10, and size = null gives plain rankings/diamond.
     */
    @Headers("Content-Type:application/json")
    @POST("rankings/diamond")
    fun getDiamondRankingOfInterval(@Body interval: RankingSearchInterval, @Query("size") size: Int? = null): Single<RankingUserListInfo>

    @GET("rankings/diamond/self")
    @Headers("Content-Type:application/json")
    fun getMyDiamondRankAndAmount(@Query("period") period: String? = null): Single<UserRankAndAmount>

    @GET("rankings/star/self")
    @Headers("Content-Type:application/json")
    fun getMyStarRankAndAmount(@Query("period") period: String? = null): Single<UserRankAndAmount>

    @GET("rankings/reward")
    @Headers("Content-Type:application/json")
    fun getRankingsRewardInfo(): Single<List<RankingRewardInfo>>

    @GET("rankings/star/{hakunaId}")
    @Headers("Content-Type:application/json")
    fun getRewardRanking(@Path("hakunaId") hakunaId: String): Single<RankingUserResponse>

    /**
     * Unlike the self methods, period here is a required, non-null path segment rather than an
     * optional query, and it is URL-encoded into the path.
     */
    @GET("rankings/star/periods/{period}")
    @Headers("Content-Type:application/json")
    fun getRewardRankingByPeriod(@Path("period") period: String, @Query("size") size: Int? = null): Single<RankingUserListInfo>

    @GET("rankings/star")
    @Headers("Content-Type:application/json")
    fun getRewardRankings(): Single<RankingUserListResponse>

    @Headers("Content-Type:application/json")
    @POST("rankings/star")
    fun getStarRankingOfInterval(@Body interval: RankingSearchInterval, @Query("size") size: Int? = null): Single<RankingUserListInfo>

    /**
     * Team interval rankings exist for diamond, for star and for plain points at rankings/team,
     * and all three return RankingTeamListInfo.
     */
    @Headers("Content-Type:application/json")
    @POST("rankings/team/diamond")
    fun getTeamDiamondRankingOfInterval(@Body interval: RankingSearchInterval, @Query("size") size: Int? = null): Single<RankingTeamListInfo>

    @Headers("Content-Type:application/json")
    @POST("rankings/team")
    fun getTeamPointRankingOfInterval(@Body interval: RankingSearchInterval, @Query("size") size: Int? = null): Single<RankingTeamListInfo>

    @GET("rankings/team/{teamId}")
    @Headers("Content-Type:application/json")
    fun getTeamRanking(@Path("teamId") teamId: Long): Single<RankingTeamResponse>

    @GET("rankings/team")
    @Headers("Content-Type:application/json")
    fun getTeamRankings(): Single<RankingTeamListResponse>

    @Headers("Content-Type:application/json")
    @POST("rankings/team/star")
    fun getTeamStarRankingOfInterval(@Body interval: RankingSearchInterval, @Query("size") size: Int? = null): Single<RankingTeamListInfo>

    /**
     * Returns users and teams together in a single IntegratedRankingResponse.
     */
    @GET("rankings/top")
    @Headers("Content-Type:application/json")
    fun getTopRankingUsersAndTeam(): Single<IntegratedRankingResponse>

}
