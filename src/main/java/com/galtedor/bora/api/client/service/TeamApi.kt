/*
 * Declares the team endpoints as a Retrofit service. Every call returns an RxJava Single that
 * emits the decoded body, or a Completable that only reports success or failure, and no request is
 * sent until the result is subscribed. Several paths are shared, and the HTTP method alone picks
 * the action: v2/teams creates on POST, edits on PUT, reads on GET and deletes on DELETE. Nullable
 * paging parameters that are passed as null are left out of the query string.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.ApplicantSummaryInfo
import com.galtedor.bora.api.client.model.TeamActivityInfoListResponse
import com.galtedor.bora.api.client.model.TeamApplicantInfoListResponse
import com.galtedor.bora.api.client.model.TeamCreateRequest
import com.galtedor.bora.api.client.model.TeamEditRequest
import com.galtedor.bora.api.client.model.TeamInfo
import com.galtedor.bora.api.client.model.TeamInvitationCandidateInfo
import com.galtedor.bora.api.client.model.TeamInvitationCandidateInfoListResponse
import com.galtedor.bora.api.client.model.TeamInvitationInfo
import com.galtedor.bora.api.client.model.TeamInvitationInfoListResponse
import com.galtedor.bora.api.client.model.TeamInvitationRequest
import com.galtedor.bora.api.client.model.TeamMemberListResponse
import com.galtedor.bora.api.client.model.TeamPlusProductInfoList
import com.galtedor.bora.api.client.model.TeamSymbolInfoListResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TeamApi {
    @POST("v2/teams")
    @Headers("Content-Type:application/json")
    fun createTeam(
        @Body teamCreateRequestBody: TeamCreateRequest
    ): Single<TeamInfo>

    /**
     * Same path as createTeam and getTeamInfo; only PUT marks this as an edit, and none of these
     * three puts a team id in the path.
     */
    @PUT("v2/teams")
    fun editTeam(
        @Body teamEditRequestBody: TeamEditRequest
    ): Single<TeamInfo>

    @GET("v2/teams")
    fun getTeamInfo(): Single<TeamInfo>

    /**
     * This path is shared by decline (DELETE), accept (POST), cancel (PUT) and getTeamInvitation
     * (GET), so changing one method annotation turns one action into another with no compile
     * error.
     */
    @DELETE("v2/teams/invitations/{invitationId}")
    fun declineTeamInvitation(
        @Path("invitationId") invitationId: Long
    ): Single<TeamInvitationInfo>

    @POST("v2/teams/invitations/{invitationId}")
    fun acceptTeamInvitation(
        @Path("invitationId") invitationId: Long
    ): Single<TeamInvitationInfo>

    @PUT("v2/teams/invitations/{invitationId}")
    fun cancelTeamInvitation(
        @Path("invitationId") invitationId: Long
    ): Single<TeamInvitationInfo>

    /**
     * Unlike getTeamInfo, which takes no id, this reads a team by id; DELETE on this same path is
     * leaveTeam.
     */
    @GET("v2/teams/{teamId}")
    fun fetchTeamInfo(
        @Path("teamId") teamId: Long
    ): Single<TeamInfo>

    /**
     * deleteTeam and leaveTeam differ only by the teamId segment; the Completable drops any body
     * and errors on a non-2xx reply.
     */
    @DELETE("v2/teams")
    fun deleteTeam(): Completable

    @DELETE("v2/teams/{teamId}")
    fun leaveTeam(
        @Path("teamId") teamId: Long
    ): Completable

    /**
     * Unlike leaveTeam, this emits a TeamMemberListResponse body instead of only completing.
     */
    @DELETE("v2/teams/members/{memberId}")
    fun expelTeamMember(
        @Path("memberId") memberId: Long
    ): Single<TeamMemberListResponse>

    @PUT("v2/teams/{teamId}/applications/{teamApplicationId}/accept")
    fun acceptTeamApplication(
        @Path("teamId") teamId: Long,
        @Path("teamApplicationId") teamApplicationId: Long
    ): Completable

    @PUT("v2/teams/{teamId}/applications/{teamApplicationId}/reject")
    fun rejectTeamApplication(
        @Path("teamId") teamId: Long,
        @Path("teamApplicationId") teamApplicationId: Long
    ): Completable

    @POST("v2/teams/{teamId}/applications")
    fun fillOutTeamApplication(
        @Path("teamId") teamId: Long
    ): Completable

    /**
     * The cursor is a String token, unlike the Long offset used by getTeamInvitations and
     * getTeamActivities; with both left null, the URL is just the path.
     */
    @GET("v2/teams/{teamId}/applications")
    fun getApplications(
        @Path("teamId") teamId: Long,
        @Query("cursor") cursor: String? = null,
        @Query("size") size: Int? = null
    ): Single<TeamApplicantInfoListResponse>

    @GET("v2/teams/{teamId}/applications/summary")
    fun summaryWaitingApplications(
        @Path("teamId") teamId: Long
    ): Single<ApplicantSummaryInfo>

    @PUT("v2/teams/{teamId}/applications/reject-all")
    fun rejectAllApplications(
        @Path("teamId") teamId: Long
    ): Completable

    @GET("v2/teams/symbols")
    fun getTeamSymbols(): Single<TeamSymbolInfoListResponse>

    @GET("v2/teams/invitations")
    fun getTeamInvitations(
        @Query("offset") offset: Long? = null,
        @Query("size") size: Int? = null
    ): Single<TeamInvitationInfoListResponse>

    /**
     * Uses the singular invitation in the path, unlike the invitations endpoints; prefix is
     * required, and offset here is a String.
     */
    @GET("v2/teams/invitation/candidates")
    fun searchTeamInvitationCandidates(
        @Query("prefix") prefix: String,
        @Query("offset") offset: String? = null,
        @Query("size") size: Int? = null
    ): Single<TeamInvitationCandidateInfoListResponse>

    @GET("v2/teams/invitations/{invitationId}")
    fun getTeamInvitation(
        @Path("invitationId") invitationId: Long
    ): Single<TeamInvitationInfo>

    @POST("v2/teams/invitations")
    @Headers("Content-Type:application/json")
    fun sendTeamInvitation(
        @Body requestBody: TeamInvitationRequest
    ): Single<TeamInvitationInfo>

    /**
     * Looks up one candidate by a String id, the same kind of id that UserApi.getUserInfo takes.
     */
    @GET("v2/teams/invitation/candidates/{hakunaId}")
    fun getTeamInvitationCandidate(
        @Path("hakunaId") hakunaId: String
    ): Single<TeamInvitationCandidateInfo>

    @GET("v2/teams/activities")
    fun getTeamActivities(
        @Query("offset") offset: Long? = null,
        @Query("size") size: Int? = null
    ): Single<TeamActivityInfoListResponse>

    /**
     * The answer comes only from whether the Completable completes or errors; there is no body to
     * read.
     */
    @GET("v2/teams/{teamId}/joinable")
    fun isJoinAvailable(
        @Path("teamId") teamId: Long
    ): Completable

    /**
     * These two paths have no v2 prefix and resolve directly under the base URL.
     */
    @GET("team-plus-products")
    fun getTeamPlusProducts(): Single<TeamPlusProductInfoList>

    /**
     * The product is chosen by the path id alone, no request body is sent, and the reply is a
     * TeamInfo.
     */
    @POST("team-plus-products/{teamPlusProductId}/purchase")
    @Headers("Content-Type:application/json")
    fun purchaseTeamPlusProduct(
        @Path("teamPlusProductId") teamPlusProductId: Long
    ): Single<TeamInfo>
}
