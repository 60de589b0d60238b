package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 라이브방 정보 업데이트
 * @property name 수정할 방 제목
 * @property roomDesc 수정할 방 소개
 * @property welcomeMessage 수정할 웰컴메세지
 * @property keywordId 수정할 키워드 코드
 */
data class LiveRoomUpdateRequest(
		val name: String,
		val roomDesc: String? = null,
		val welcomeMessage: String? = null,
		val keywordId: String? = null
) : Serializable
