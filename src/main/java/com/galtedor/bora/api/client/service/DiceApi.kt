/*
 * Retrofit interface for a live room's dice, with every call addressed by a numeric roomId. The
 * base dice path serves GET to read, POST to update and DELETE to remove. Separate sub-paths cover
 * creation constraints and playing.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.DiceCreationConstraintsInfo
import com.galtedor.bora.api.client.model.DiceInfo
import com.galtedor.bora.api.client.model.DicePlayRequest
import com.galtedor.bora.api.client.model.DiceUpdateRequest
import com.galtedor.bora.api.client.model.LiveRoomDicePlayed

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DiceApi {

    @DELETE("v1/live-room/{roomId}/dice")
    fun deleteDice(@Path("roomId") roomId: Long): Completable

    @GET("v1/live-room/{roomId}/dice")
    fun getDice(@Path("roomId") roomId: Long): Single<DiceInfo>

    @GET("v1/live-room/{roomId}/dice/constraints")
    fun getDiceCreationConstraints(@Path("roomId") roomId: Long): Single<DiceCreationConstraintsInfo>

    /**
     * The DicePlayRequest goes in the body, and the Single emits the LiveRoomDicePlayed result.
     */
    @POST("v1/live-room/{roomId}/dice/play")
    fun playDice(@Path("roomId") roomId: Long, @Body request: DicePlayRequest): Single<LiveRoomDicePlayed>

    /**
     * Same path as getDice. POST sends a DiceUpdateRequest and emits the resulting DiceInfo.
     */
    @POST("v1/live-room/{roomId}/dice")
    fun updateDice(@Path("roomId") roomId: Long, @Body request: DiceUpdateRequest): Single<DiceInfo>
}
