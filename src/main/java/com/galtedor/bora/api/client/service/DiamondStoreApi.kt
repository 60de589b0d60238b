/*
 * Retrofit interface with one GET that fetches the diamond store's user info as a lazy Single.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.DiamondStoreUserInfo

import io.reactivex.Single

import retrofit2.http.GET

interface DiamondStoreApi {

    @GET("diamond-store/user")
    fun getDiamondStoreUserInfo(): Single<DiamondStoreUserInfo>
}
