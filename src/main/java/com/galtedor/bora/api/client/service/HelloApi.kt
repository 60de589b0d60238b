/*
 * Two small calls: a JSON GET, and a form-encoded POST whose response is decoded directly as a
 * Long.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.HelloResponse

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface HelloApi {

    @GET("hello")
    @Headers("Content-Type:application/json")
    fun hello(): Single<HelloResponse>

    /**
     * FormUrlEncoded sends n as an n=value form field, not as JSON.
     */
    @POST("nplusone")
    @FormUrlEncoded
    fun nPlusOne(@Field("n") n: Long): Single<Long>
}
