/*
 * Retrofit endpoint that fetches user metadata as a loose string-keyed map, relative to the base
 * URL.
 */
package com.obbetra.bora.common.api

import io.reactivex.Single
import retrofit2.http.GET

interface MetadataApi {

    @GET("user/metadata")
    fun getUserMetadata(): Single<Map<String, Any>>
}
