/*
 * Retrofit endpoint that fetches a list of web view URL entries from an absolute URL.
 */
package com.obbetra.bora.common.api

import io.reactivex.Single
import retrofit2.http.GET

interface AdminApi {

    @GET("https://refrigerator.service.example/webview-urls")
    fun getWebViewUrls(): Single<List<WebViewUrlInfo>>
}
