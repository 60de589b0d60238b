package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Carries only keywordId, video and ignorePrivate, and all default to null.
 */
data class LiveRoomSimpleSearchCondition(
    /** Keyword ID */
    val keywordId: String? = null,
    /** 실시간 라이브 방 종류 (true=영상방, false=음성방) */
    val video: Boolean? = null,
    /** private room 제외여부 (true=제외, false=포함) */
    val ignorePrivate: Boolean? = null
) : Serializable
