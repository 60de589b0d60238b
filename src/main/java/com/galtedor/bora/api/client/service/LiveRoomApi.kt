/*
 * Declares the Retrofit calls for live rooms: creating, editing and deleting a room, search feeds,
 * entering and leaving, chat, gifts and stars, participant and manager roles, guest invitations
 * and requests, follower invites, live boosts and announcements. Most room-scoped calls put the
 * numeric roomId in the path. Participants are addressed by a String id, while followers and
 * invitations use Long ids. The search feeds share one shape: a condition body plus optional
 * cursor and size query parameters. Retrofit leaves those parameters out when they are null.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.AnnouncementInfoList
import com.galtedor.bora.api.client.model.DiamondGiftRequest
import com.galtedor.bora.api.client.model.DiamondGiftResponse
import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfo
import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfoList
import com.galtedor.bora.api.client.model.GiftProductInfoList
import com.galtedor.bora.api.client.model.LiveRoomAfkUpdateRequest
import com.galtedor.bora.api.client.model.LiveRoomCameraStateChangeRequest
import com.galtedor.bora.api.client.model.LiveRoomCreateRequest
import com.galtedor.bora.api.client.model.LiveRoomEnterResponse
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationUpdateRequest
import com.galtedor.bora.api.client.model.LiveRoomGuestPromotionRequest
import com.galtedor.bora.api.client.model.LiveRoomGuestSettingsChangeRequest
import com.galtedor.bora.api.client.model.LiveRoomGuestSettingsChangeResponse
import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.galtedor.bora.api.client.model.LiveRoomInfoListResponse
import com.galtedor.bora.api.client.model.LiveRoomInfoResponse
import com.galtedor.bora.api.client.model.LiveRoomMessageRequest
import com.galtedor.bora.api.client.model.LiveRoomNoticeUpdateRequest
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.LiveRoomParticipantList
import com.galtedor.bora.api.client.model.LiveRoomParticipantListRequest
import com.galtedor.bora.api.client.model.LiveRoomPlayCenterInfo
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo
import com.galtedor.bora.api.client.model.LiveRoomPublisherStreamReportRequest
import com.galtedor.bora.api.client.model.LiveRoomSearchCondition
import com.galtedor.bora.api.client.model.LiveRoomSimpleSearchCondition
import com.galtedor.bora.api.client.model.LiveRoomUpdateRequest
import com.galtedor.bora.api.client.model.LocalizedKeyword
import com.galtedor.bora.api.client.model.UserLiveBoostInfo

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveRoomApi {

    @Headers("Content-Type:application/json")
    @POST("v1/live-room/make")
    fun makeLiveRoom(@Body request: LiveRoomCreateRequest): Single<LiveRoomEnterResponse>

    @Headers("Content-Type:application/json")
    @PUT("v1/live-room/{roomId}")
    fun updateLiveRoom(@Path("roomId") roomId: Long, @Body request: LiveRoomUpdateRequest): Single<LiveRoomInfo>

    @DELETE("v1/live-room/{roomId}")
    fun deleteRoom(@Path("roomId") roomId: Long): Completable

    /**
     * Kotlin fills the defaults on the calling side. So searchLiveRoomsByCountry() posts a
     * condition from the no-argument constructor with no query string at all, while cursor =
     * "abc", size = 20 appends ?cursor=abc&size=20.
     */
    @POST("v1/live-room/list/search/country")
    fun searchLiveRoomsByCountry(@Body condition: LiveRoomSimpleSearchCondition = LiveRoomSimpleSearchCondition(),
                                 @Query("cursor") cursor: String? = null,
                                 @Query("size") size: Int? = null): Single<LiveRoomInfoListResponse>

    /**
     * v1/live-room/list/search/new-host
     *
     * 신인호스트 전용 라이브룸 검색
     */
    @POST("v1/live-room/list/search/new-host")
    fun searchLiveRoomsByNewHost(@Body condition: LiveRoomSimpleSearchCondition = LiveRoomSimpleSearchCondition(),
                                 @Query("cursor") cursor: String? = null,
                                 @Query("size") size: Int? = null): Single<LiveRoomInfoListResponse>

    /**
     * v1/live-room/list/search/region
     *
     * 타겟 지역 사람들의 라이브 목록 검색
     */
    @POST("v1/live-room/list/search/region")
    fun searchLiveRoomsByRegion(@Body condition: LiveRoomSimpleSearchCondition = LiveRoomSimpleSearchCondition(),
                                @Query("cursor") cursor: String? = null,
                                @Query("size") size: Int? = null): Single<LiveRoomInfoListResponse>
    /**
     * v1/live-room/list/search/featured
     *
     * 추천 라이브 목록 검색
     */
    @Headers("Content-Type:application/json")
    @POST("v1/live-room/list/search/featured")
    fun searchFeaturedLiveRooms(@Body condition: LiveRoomSearchCondition = LiveRoomSearchCondition(),
                                @Query("cursor") cursor: String? = null,
                                @Query("size") size: Int? = null): Single<LiveRoomInfoListResponse>

    /**
     * v1/live-room/list/search
     *
     * 라이브 목록의 필터 조건에 맞춰 목록을 조회하는 API.
     * 동일한 조건의 결과를 페이징하여 가져올 수 있다.
     */
    @POST("v1/live-room/list/search")
    fun searchLiveRooms(@Body condition: LiveRoomSearchCondition = LiveRoomSearchCondition(),
                        @Query("cursor") cursor: String? = null,
                        @Query("size") size: Int? = null): Single<LiveRoomInfoListResponse>

    /**
     * v1/live-room/list/search/following
     *
     * 사용자가 따라가는 크리에이터 목록 제약이 추가된 라이브 검색 API.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/live-room/list/search/following")
    fun searchFollowingHostLiveRooms(@Body condition: LiveRoomSearchCondition = LiveRoomSearchCondition(),
                                     @Query("cursor") cursor: String? = null,
                                     @Query("size") size: Int? = null): Single<LiveRoomInfoListResponse>

    @GET("v1/live-room/{roomId}/play-center")
    fun getLiveRoomPlayCenter(@Path("roomId") roomId: Long): Single<LiveRoomPlayCenterInfo>

    @Headers("Content-Type:application/json")
    @GET("v1/live-room/{roomId}")
    fun getLiveRoomInfo(@Path("roomId") roomId: Long): Single<LiveRoomInfoResponse>

    /**
     * The body is decoded as a bare JSON boolean, so the caller gets a yes or no without loading
     * the LiveRoomInfoResponse that getLiveRoomInfo returns.
     */
    @Headers("Content-Type:application/json")
    @GET("v1/live-room/{roomId}/existence")
    fun getLiveRoomExistence(@Path("roomId") roomId: Long): Single<Boolean>

    /**
     * Looks a room up by the host's String hakunaId instead of a roomId. It returns a plain
     * LiveRoomInfo rather than the LiveRoomInfoResponse wrapper.
     */
    @GET("v1/live-room/hosts/{hakunaId}")
    fun getLiveRoomInfoByHost(@Path("hakunaId") hakunaId: String): Single<LiveRoomInfo>

    /**
     * Calling with only roomId sends a LiveRoomNoticeUpdateRequest built from its no-argument
     * constructor.
     */
    @PATCH("v1/live-room/{roomId}/notice")
    fun updateNotice(@Path("roomId") roomId: Long,
                     @Body request: LiveRoomNoticeUpdateRequest = LiveRoomNoticeUpdateRequest()): Completable

    /**
     * The result is a Completable, so only success or failure reaches the caller.
     */
    @POST("v1/live-room/{roomId}/camera")
    fun changeCameraState(@Path("roomId") roomId: Long, @Body request: LiveRoomCameraStateChangeRequest): Completable

    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/messages")
    fun sendMessage(@Path("roomId") roomId: Long, @Body request: LiveRoomMessageRequest): Completable

    /**
     * There is no body; the room and the receiving participant come only from the path.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/participants/{participantId}/free-star")
    fun sendFreeStar(@Path("roomId") roomId: Long, @Path("participantId") participantId: String): Completable

    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/enter")
    fun enterLiveRoom(@Path("roomId") roomId: Long): Single<LiveRoomEnterResponse>

    /**
     * Leaving returns LiveRoomInfo, not the LiveRoomEnterResponse that entering returns.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/leave")
    fun leaveLiveRoom(@Path("roomId") roomId: Long): Single<LiveRoomInfo>

    /**
     * The recipient is named by its String participant id in the path. The gift details travel in
     * the DiamondGiftRequest body, and the reply is decoded to DiamondGiftResponse.
     */
    @POST("v1/live-room/{roomId}/participants/{participantId}/gift")
    @Headers("Content-Type:application/json")
    fun sendGift(@Path("roomId") roomId: Long,
                 @Path("participantId") participantId: String,
                 @Body request: DiamondGiftRequest): Single<DiamondGiftResponse>

    /**
     * A POST is used for a listing, so any listing options travel in the JSON body rather than in
     * the query string.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/participants")
    fun listLiveRoomParticipants(@Path("roomId") roomId: Long,
                                 @Body request: LiveRoomParticipantListRequest): Single<LiveRoomParticipantList>

    /**
     * A GET with no body that yields the same LiveRoomParticipantList type as
     * listLiveRoomParticipants.
     */
    @GET("v1/live-room/{roomId}/participants/top")
    @Headers("Content-Type:application/json")
    fun listLiveRoomTopParticipants(@Path("roomId") roomId: Long): Single<LiveRoomParticipantList>

    /**
     * A DELETE on the participant path that still decodes a LiveRoomParticipantInfo from the
     * response.
     */
    @DELETE("v1/live-room/{roomId}/participants/{participantId}")
    fun dismissParticipant(@Path("roomId") roomId: Long, @Path("participantId") participantId: String): Single<LiveRoomParticipantInfo>

    /**
     * appointManager and dismissManager share one path and differ only in method: POST here,
     * DELETE below.
     */
    @POST("v1/live-room/{roomId}/participants/{participantId}/manager")
    fun appointManager(@Path("roomId") roomId: Long, @Path("participantId") participantId: String): Completable

    @DELETE("v1/live-room/{roomId}/participants/{participantId}/manager")
    fun dismissManager(@Path("roomId") roomId: Long, @Path("participantId") participantId: String): Completable

    /**
     * Not room-scoped: the path sits directly under the base URL, outside v1/live-room.
     */
    @Headers("Content-Type:application/json")
    @GET("gifts/diamond")
    fun listDiamondGiftItems(): Single<GiftProductInfoList>

    /**
     * A PUT with both ids in the path and no body.
     */
    @Headers("Content-Type:application/json")
    @PUT("v1/live-room/{roomId}/gifts/{giftId}")
    fun playGift(@Path("roomId") roomId: Long, @Path("giftId") giftId: Long): Completable

    /**
     * Both keyword calls decode a bare JSON array of LocalizedKeyword; the top variant differs
     * only by its /top path.
     */
    @GET("v1/live-room/keyword")
    fun getLiveRoomKeywords(): Single<List<LocalizedKeyword>>

    @GET("v1/live-room/keyword/top")
    fun getTopLiveRoomKeywords(): Single<List<LocalizedKeyword>>

    /**
     * Returns LiveRoomPublisherSlotStatusInfo, the same type returned by acceptGuestInvitation,
     * dismissLiveRoomGuest, leaveLiveRoomGuest, updateAfk and requestLiveRoomGuest.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/stream")
    fun reportLiveStream(
        @Path("roomId") roomId: Long,
        @Body request: LiveRoomPublisherStreamReportRequest
    ): Single<LiveRoomPublisherSlotStatusInfo>

    /**
     * A paged GET. When cursor and size are both null, the request is just the bare path.
     */
    @GET("v1/live-room/{roomId}/invitable-followers")
    fun listFollowerInviteAvailability(
        @Path("roomId") roomId: Long,
        @Query("cursor") cursor: String? = null,
        @Query("size") size: Int? = null
    ): Single<FollowerInviteAvailabilityInfoList>

    /**
     * followerId is a Long, unlike participant ids, which are Strings; the reply covers that
     * single follower.
     */
    @POST("v1/live-room/{roomId}/follower/{followerId}/invite")
    fun inviteFollower(
        @Path("roomId") roomId: Long,
        @Path("followerId") followerId: Long
    ): Single<FollowerInviteAvailabilityInfo>

    /**
     * The invitation targets a participant by String id. The later reject, accept and cancel calls
     * address an invitation by its Long invitationId instead.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/participants/{participantId}/guest/invite")
    fun inviteLiveRoomGuest(
        @Path("roomId") roomId: Long,
        @Path("participantId") participantId: String
    ): Single<LiveRoomGuestInvitationStatusInfo>

    /**
     * Rejecting returns a Completable with no status.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/guest/invitations/{invitationId}/reject")
    fun rejectGuestInvitation(
        @Path("roomId") roomId: Long,
        @Path("invitationId") invitationId: Long
    ): Completable

    /**
     * Accepting returns the slot status, not the invitation status that inviting and cancelling
     * return.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/guest/invitations/{invitationId}/accept")
    fun acceptGuestInvitation(
        @Path("roomId") roomId: Long,
        @Path("invitationId") invitationId: Long
    ): Single<LiveRoomPublisherSlotStatusInfo>

    /**
     * A DELETE whose path ends in /cancel and which still decodes an invitation status body.
     */
    @DELETE("v1/live-room/{roomId}/guest/invitations/{invitationId}/cancel")
    @Headers("Content-Type:application/json")
    fun cancelGuestInvitation(
        @Path("roomId") roomId: Long,
        @Path("invitationId") invitationId: Long
    ): Single<LiveRoomGuestInvitationStatusInfo>

    /**
     * Posts to the singular guest/invitation path, with the change carried in the request body.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/guest/invitation")
    fun updateGuestInvitation(
        @Path("roomId") roomId: Long,
        @Body request: LiveRoomGuestInvitationUpdateRequest
    ): Single<LiveRoomGuestInvitationStatusInfo>

    /**
     * A PUT that replaces the guest settings and decodes its own response type.
     */
    @PUT("v1/live-room/{roomId}/guest/settings")
    fun changeGuestSettings(
        @Path("roomId") roomId: Long,
        @Body request: LiveRoomGuestSettingsChangeRequest
    ): Single<LiveRoomGuestSettingsChangeResponse>

    /**
     * Uses POST under participants/{participantId}/guest/dismiss, unlike the DELETE used by
     * dismissParticipant, and returns the slot status.
     */
    @POST("v1/live-room/{roomId}/participants/{participantId}/guest/dismiss")
    @Headers("Content-Type:application/json")
    fun dismissLiveRoomGuest(
        @Path("roomId") roomId: Long,
        @Path("participantId") participantId: String
    ): Single<LiveRoomPublisherSlotStatusInfo>

    /**
     * 게스트 본인이 게스트 자리에서 나가는 API.
     */
    @POST("v1/live-room/{roomId}/guest/leave")
    fun leaveLiveRoomGuest(
        @Path("roomId") roomId: Long
    ): Single<LiveRoomPublisherSlotStatusInfo>

    /**
     * A PUT carrying the AFK change in its body; the reply is the slot status.
     */
    @PUT("v1/live-room/{roomId}/afk")
    fun updateAfk(
        @Path("roomId") roomId: Long,
        @Body request: LiveRoomAfkUpdateRequest
    ): Single<LiveRoomPublisherSlotStatusInfo>

    /**
     * slot is optional: confirmGuest(7, "p1") posts without a query, while slot = 2 appends
     * ?slot=2. The Completable reports only success or failure.
     */
    @POST("v1/live-room/{roomId}/participants/{participantId}/guest/confirm")
    fun confirmGuest(
        @Path("roomId") roomId: Long,
        @Path("participantId") participantId: String,
        @Query("slot") slot: Int? = null
    ): Completable

    /**
     * The guest request travels in a LiveRoomGuestPromotionRequest body, and the reply is the slot
     * status.
     */
    @POST("v1/live-room/{roomId}/guest/request")
    fun requestLiveRoomGuest(
        @Path("roomId") roomId: Long,
        @Body request: LiveRoomGuestPromotionRequest
    ): Single<LiveRoomPublisherSlotStatusInfo>

    /**
     * GET reads the boost, POST on the same path uses it, and POST to /purchase hits a separate
     * path. All three decode UserLiveBoostInfo.
     */
    @Headers("Content-Type:application/json")
    @GET("v1/live-room/{roomId}/live-boost")
    fun getLiveBoostByRoom(@Path("roomId") roomId: Long): Single<UserLiveBoostInfo>

    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/live-boost")
    fun useLiveBoost(@Path("roomId") roomId: Long): Single<UserLiveBoostInfo>

    @Headers("Content-Type:application/json")
    @POST("v1/live-room/{roomId}/live-boost/purchase")
    fun purchaseAndUseLiveBoost(@Path("roomId") roomId: Long): Single<UserLiveBoostInfo>

    /**
     * Not room-scoped: the path sits directly under the base URL.
     */
    @GET("announcements")
    fun listAnnouncements(): Single<AnnouncementInfoList>
}
