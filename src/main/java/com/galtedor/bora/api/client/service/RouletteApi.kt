/*
 * Manages the roulette of a live room, keyed only by roomId. It can read the roulette or its
 * creation constraints, create or change it with a POST, delete it, and play it.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.LiveRoomRoulettePlayed
import com.galtedor.bora.api.client.model.RouletteCreationConstraintsInfo
import com.galtedor.bora.api.client.model.RouletteInfo
import com.galtedor.bora.api.client.model.RoulettePlayRequest
import com.galtedor.bora.api.client.model.RouletteUpdateRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RouletteApi {

    @DELETE("v1/live-room/{roomId}/roulette")
    fun deleteRoulette(@Path("roomId") roomId: Long): Completable

    @GET("v1/live-room/{roomId}/roulette")
    fun getRoulette(@Path("roomId") roomId: Long): Single<RouletteInfo>

    @GET("v1/live-room/{roomId}/roulette/constraints")
    fun getRouletteCreationConstraints(@Path("roomId") roomId: Long): Single<RouletteCreationConstraintsInfo>

    /**
     * Playing goes to the /play subpath and returns a LiveRoomRoulettePlayed result rather than
     * RouletteInfo.
     */
    @POST("v1/live-room/{roomId}/roulette/play")
    fun playRoulette(@Path("roomId") roomId: Long, @Body request: RoulettePlayRequest): Single<LiveRoomRoulettePlayed>

    /**
     * A POST on the same path that getRoulette reads and deleteRoulette removes. The reply is the
     * resulting RouletteInfo.
     */
    @POST("v1/live-room/{roomId}/roulette")
    fun updateRoulette(@Path("roomId") roomId: Long, @Body request: RouletteUpdateRequest): Single<RouletteInfo>

}
