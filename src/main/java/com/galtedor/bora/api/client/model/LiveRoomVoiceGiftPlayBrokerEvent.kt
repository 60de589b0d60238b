package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * [PubSub]
 * 음성 선물 전송시 라이브방 내에서 수신되는 이벤트 입니다.
 */
data class LiveRoomVoiceGiftPlayBrokerEvent(
		val giftId: Long,
		/** 이벤트구분 "LiveRoomVoiceGiftPlayBrokerEvent" */
		val type: String,
		/** 메시지 전송자의 참가자 아이디 Long만 사용 */
		val senderParticipantId: String,
		/** 메시지 수신자의 참가자 아이디 Long만 사용 */
		val receiverParticipantId: String,
		/** 메시지 전송자 정보 */
		val sender: SimpleUserInfo,
		/** 메시지 수신자 정보 */
		val receiver: SimpleUserInfo,
		/** 음성 선물 아이템 코드 */
		val itemId: String,
		/** [DEPRECATED] "" (빈문자열을 전송) */
		val message: String,
		/** 재생 길이 */
		val durationInMillis: Long
) : Serializable {
	companion object {
		/**
		 * Value of the type field. Participant ids are strings holding only Long values, and
		 * message is deprecated and arrives empty.
		 */
		const val TYPE = "LiveRoomVoiceGiftPlayBrokerEvent"
	}
}
