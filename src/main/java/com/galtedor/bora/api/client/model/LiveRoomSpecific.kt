package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Only the last four fields may be omitted and default to null; the rest are required. Data-class
 * equality also compares version.
 */
data class LiveRoomSpecific(
    /** 라이브 방 ID */
    val liveRoomId: Long,
    /** 라이브 방 시작시간 */
    val startedOn: Long,
    /** 채널명 */
    val channelName: String,
    /** 라이브 방 제목 */
    val name: String,
    /** 비공개방 여부 */
    val privateRoom: Boolean,
    /** 지역 */
    val region: String,
    /** 국가 */
    val country: String,
    /** 방문자 진입 허용 여부 */
    val allowVisitor: Boolean,
    /** 버전 */
    val version: Long,
    /** 라이브 방 설명 */
    val desc: String? = null,
    /** 키워드 ID */
    val keywordId: String? = null,
    /** 방송자 인사말 */
    val welcomeMessage: String? = null,
    /** 공지사항 */
    val notice: String? = null
) : Serializable
