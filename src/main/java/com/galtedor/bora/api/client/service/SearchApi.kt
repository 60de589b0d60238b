/*
 * Searches users by display name or by hakuna id. Each is a JSON POST with the same
 * ListSearchRequest body and SimpleUserInfoList reply, so the two differ only in path.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.ListSearchRequest
import com.galtedor.bora.api.client.model.SimpleUserInfoList

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SearchApi {

    @Headers("Content-Type:application/json")
    @POST("search/user/display-name")
    fun searchUserByDisplayName(@Body listSearchRequest: ListSearchRequest): Single<SimpleUserInfoList>

    @Headers("Content-Type:application/json")
    @POST("search/user/hakuna-id")
    fun searchUserByHakunaId(@Body listSearchRequest: ListSearchRequest): Single<SimpleUserInfoList>

}
