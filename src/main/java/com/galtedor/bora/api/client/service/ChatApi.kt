/*
 * Retrofit interface for v1 chat rooms and DM rooms: availability, creation and lookup,
 * preferences, leaving, message listing, reading and sending. Calls that only need a success
 * signal return Completable, so failure appears only through onError. The rest emit the parsed
 * body as a Single. Rooms are addressed by a string chatRoomId in the path.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.ChatMessageListResponse
import com.galtedor.bora.api.client.model.ChatRoomListResponse
import com.galtedor.bora.api.client.model.ChatRoomPreference
import com.galtedor.bora.api.client.model.ChatRoomResponse
import com.galtedor.bora.api.client.model.CreateChatRoomResponse
import com.galtedor.bora.api.client.model.CreateDMChatRoomRequest
import com.galtedor.bora.api.client.model.DMChatRoomProductInfo
import com.galtedor.bora.api.client.model.SendMessageRequest
import com.galtedor.bora.api.client.model.UpdateChatRoomPreferenceRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {
    /**
     * No body comes back, so completion versus error is the whole answer.
     */
    @GET("v1/chat-rooms/available")
    fun checkIfUserCanUseChatService(): Completable

    @POST("v1/chat-rooms/dm")
    @Headers("Content-Type:application/json")
    fun createDMChatRoom(
            @Body request: CreateDMChatRoomRequest
    ): Single<CreateChatRoomResponse>

    /**
     * The peer is a Long sent as the "with" query value, unlike the String hakunaId used in paths
     * elsewhere.
     */
    @GET("v1/chat-rooms/dm/available")
    fun getAvailableDMChatRoom(@Query("with") hakunaId: Long): Single<ChatRoomResponse>

    @GET("v1/chat-rooms/{chatRoomId}")
    fun getChatRoom(@Path("chatRoomId") chatRoomId: String): Single<ChatRoomResponse>

    @GET("v1/chat-rooms/{chatRoomId}/preference")
    fun getChatRoomPreference(
            @Path("chatRoomId") chatRoomId: String
    ): Single<ChatRoomPreference>

    @GET("v1/chat-products/dm")
    @Headers("Content-Type:application/json")
    fun getDMChatRoomProductInfo(): Single<DMChatRoomProductInfo>

    @POST("v1/chat-rooms/{chatRoomId}/leave")
    fun leaveChatRoom(@Path("chatRoomId") chatRoomId: String): Completable

    @GET("v1/chat-rooms")
    fun listChatRooms(): Single<ChatRoomListResponse>

    /**
     * A null lastPos or size is dropped from the query. listMessages(id) sends neither, while
     * lastPos = 120 adds ?lastPos=120.
     */
    @GET("v1/chat-rooms/{chatRoomId}/messages")
    fun listMessages(
            @Path("chatRoomId") chatRoomId: String,
            @Query("lastPos") lastPos: Long? = null,
            @Query("size") size: Long? = null
    ): Single<ChatMessageListResponse>

    /**
     * Takes no body, so the room id in the path is the only input.
     */
    @POST("v1/chat-rooms/{chatRoomId}/read")
    @Headers("Content-Type:application/json")
    fun readMessages(@Path("chatRoomId") chatRoomId: String): Completable

    @POST("v1/chat-rooms/{chatRoomId}/messages")
    @Headers("Content-Type:application/json")
    fun sendMessage(
            @Path("chatRoomId") chatRoomId: String,
            @Body request: SendMessageRequest
    ): Completable

    /**
     * Shares its path with getChatRoomPreference, and the HTTP method decides whether the
     * preference is read or updated.
     */
    @POST("v1/chat-rooms/{chatRoomId}/preference")
    @Headers("Content-Type:application/json")
    fun updateChatRoomPreference(
            @Path("chatRoomId") chatRoomId: String,
            @Body request: UpdateChatRoomPreferenceRequest
    ): Completable
}
