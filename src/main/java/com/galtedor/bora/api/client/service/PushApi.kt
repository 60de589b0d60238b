/*
 * Registers, tests and removes an FCM registration. registerFcm posts the registration as a body.
 * The test and removal calls address it by regId as a path segment, which Retrofit URL-encodes.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.FcmRegistrationRequest

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface PushApi {

    @POST("push/fcm")
    fun registerFcm(@Body request: FcmRegistrationRequest): Completable

    @POST("push/fcm/{regId}/test")
    fun testFcmPush(@Path("regId") regId: String): Completable

    @DELETE("push/fcm/{regId}")
    fun unregisterFcm(@Path("regId") regId: String): Completable

}
