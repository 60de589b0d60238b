/*
 * Retrofit interface that fetches default beauty effect values and a library key, each parsed from
 * JSON into a Single.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.BeautyEffectKey
import com.galtedor.bora.api.client.model.BeautyEffectValue

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers

interface FaceBeautyApi {

    @GET("face-beauty/effect-values")
    @Headers("Content-Type:application/json")
    fun getDefaultBeautyEffectValues(): Single<BeautyEffectValue>

    /**
     * Fixed path with no parameters. The key arrives wrapped in BeautyEffectKey.
     */
    @GET("face-beauty/Ulsee/libraries/keys")
    @Headers("Content-Type:application/json")
    fun getUlSeeLibraryKey(): Single<BeautyEffectKey>
}
