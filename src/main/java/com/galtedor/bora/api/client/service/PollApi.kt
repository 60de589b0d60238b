/*
 * Manages the poll of a live room, and every path is keyed by roomId under
 * v1/live-room/{roomId}/poll. No call takes a poll id, so the room id is the only key. Create,
 * read and delete share the base path and differ only in HTTP method, while close, constraints and
 * participation use subpaths.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.PollConstraintsInfo
import com.galtedor.bora.api.client.model.PollCreateRequest
import com.galtedor.bora.api.client.model.PollInfo
import com.galtedor.bora.api.client.model.PollParticipantInfo
import com.galtedor.bora.api.client.model.PollParticipateRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PollApi {

    /**
     * Closing returns the updated PollInfo, whereas deletePoll returns nothing.
     */
    @POST("v1/live-room/{roomId}/poll/close")
    fun closePoll(@Path("roomId") roomId: Long): Single<PollInfo>

    @POST("v1/live-room/{roomId}/poll")
    fun createPoll(@Path("roomId") roomId: Long, @Body request: PollCreateRequest): Single<PollInfo>

    @DELETE("v1/live-room/{roomId}/poll")
    fun deletePoll(@Path("roomId") roomId: Long): Completable

    @GET("v1/live-room/{roomId}/poll/constraints")
    fun getPollConstraints(@Path("roomId") roomId: Long): Single<PollConstraintsInfo>

    /**
     * Uses the same path as createPoll and deletePoll, and the GET method alone selects reading.
     */
    @GET("v1/live-room/{roomId}/poll")
    fun getPollParticipant(@Path("roomId") roomId: Long): Single<PollParticipantInfo>

    @POST("v1/live-room/{roomId}/poll/participation")
    fun participatePoll(@Path("roomId") roomId: Long, @Body request: PollParticipateRequest): Completable

}
