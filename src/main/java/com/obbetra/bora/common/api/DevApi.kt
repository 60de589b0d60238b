/*
 * Retrofit endpoint that fetches server host entries from an absolute URL, ignoring the base URL.
 */
package com.obbetra.bora.common.api

import io.reactivex.Single
import retrofit2.http.GET

interface DevApi {

    @GET("https://api.service.example/feature-server/hosts")
    fun getServerUrlInfos(): Single<List<ServerUrlInfo>>
}
