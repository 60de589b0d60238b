package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * [PubSub]
 * 라이브방 보석 전송 시 라이브방 내에서 수신되는 이벤트 입니다. <br>
 * 매너 보석을 전송 받은 경우에는 receiver 필드가 포함되지 않습니다.
 */
data class LiveRoomStarSentBrokerEvent(
		/** 이벤트구분 "LiveRoomStarSentBrokerEvent" */
		val type: String,
		/** 별 전송자 참가자 아이디 Long만 사용 */
		val senderParticipantId: String,
		/** 별 전송자 정보 */
		val sender: SimpleUserInfo,
		/** 별 전송 시각 (EpochMilli) */
		val sentAt: Long,
		/** 별 수신자 정보 */
		val receiver: SimpleUserInfo? = null
) : Serializable {
	companion object {
		/**
		 * Value of the type field. receiver stays null when a manner gem is sent, since that field
		 * is then omitted.
		 */
		const val TYPE = "LiveRoomStarSentBrokerEvent"
	}
}
