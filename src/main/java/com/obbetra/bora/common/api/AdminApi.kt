package com.obbetra.bora.common.api

import q3.a.v
import v3.l0.f

/**
 * The address is fixed in the annotation; the response is a list of WebViewUrlInfo.
 */
interface AdminApi {

    @f("https://refrigerator.service.example/webview-urls")
    fun getWebViewUrls(): v<List<WebViewUrlInfo>>
}
