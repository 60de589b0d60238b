package com.obbetra.bora.common.api

import q3.a.v
import v3.l0.f

/**
 * Metadata arrives as an untyped map, so callers must cast each value.
 */
interface MetadataApi {

    @f("https://api.service.example/user/metadata")
    fun getUserMetadata(): v<Map<String, Any>>
}
