/*
 * Retrofit interface for blocking users. Blocking and unblocking share one path and differ only by
 * POST and DELETE. The blocked list is fetched by posting a ListRequest, and a separate v1
 * endpoint takes a UserBlockRequest.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.BlockedUserList
import com.galtedor.bora.api.client.model.ListRequest
import com.galtedor.bora.api.client.model.UserBlockRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface BlockApi {

    @POST("block/users/{hakunaId}")
    fun blockUser(@Path("hakunaId") hakunaId: String): Completable

    @DELETE("block/users/{hakunaId}")
    fun cancelBlockedUser(@Path("hakunaId") hakunaId: String): Completable

    @POST("block/users")
    @Headers("Content-Type:application/json")
    fun getBlockedUsers(@Body request: ListRequest): Single<BlockedUserList>

    @POST("user-blocks/v1")
    fun requestUserBlock(@Body request: UserBlockRequest): Completable
}
