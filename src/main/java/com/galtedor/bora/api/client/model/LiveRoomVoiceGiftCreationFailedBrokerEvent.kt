package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * [PubSub]
 * 라이브방내 음성 선물을 보내는 시점에 캐쉬 부족등의 이유로 음성 선물 생성에 실패한 경우 전송자에게 알림을 위한 이벤트 입니다. <br>
 * (음성 선물을 구매했는데 보내는 시점에 실패할 경우 거의 발생하지 않음.)
 */
data class LiveRoomVoiceGiftCreationFailedBrokerEvent(
		/** 음성 선물 아이템을 선물할때 이용했던 거래 ID */
		val diamondTransactionId: Long,
		/** 이벤트구분 "LiveRoomVoiceGiftCreationFailedBrokerEvent" */
		val type: String
) : Serializable {
	companion object {
		/**
		 * Value of the type field. diamondTransactionId links this failure to the transaction used
		 * to send the gift.
		 */
		const val TYPE = "LiveRoomVoiceGiftCreationFailedBrokerEvent"
	}
}
