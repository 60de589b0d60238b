package com.obbetra.bora.common.api

import q3.a.v
import v3.l0.f

/**
 * Fetches ServerUrlInfo host sets from a fixed absolute address in the annotation.
 */
interface DevApi {

    @f("https://api.service.example/feature-server/hosts")
    fun getServerUrlInfos(): v<List<ServerUrlInfo>>
}
