package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Every field defaults to null, so LiveRoomSearchCondition() is valid. Boolean fields have three
 * states: null differs from false.
 */
data class LiveRoomSearchCondition(
    /** 지역 코드 */
    val region: String? = null,
    /** 국가 코드 */
    val countryCode: String? = null,
    /** 키워드 ID */
    val keywordId: String? = null,
    /** 실시간 라이브 방 종류 (true=영상방, false=음성방) */
    val video: Boolean? = null,
    /** private room 제외여부 (true=제외, false=포함) */
    val ignorePrivate: Boolean? = null,
    /** 신입 방송자 여부 */
    val newHost: Boolean? = null
) : Serializable
