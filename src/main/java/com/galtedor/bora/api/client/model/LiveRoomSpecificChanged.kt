package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * [PubSub]
 * 라이브방 특이사항이 변경된 경우에 수신 되는 이벤트 입니다.
 */
data class LiveRoomSpecificChanged(
		/** 이벤트구분 (fixed: LiveRoomSpecificChanged) */
		val type: String,
		/** 라이브방 특이사항(매너, 금지) */
		val liveRoomSpecific: LiveRoomSpecific
) : Serializable {
	companion object {
		/**
		 * Fixed value of the type field for this event, per its doc.
		 */
		const val TYPE = "LiveRoomSpecificChanged"
	}
}
