package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * [PubSub]
 * 라이브방 상위 보석사용자순위 변경 시 수신되는 이벤트 입니다. <br>
 * 이벤트 수신 시 기존에 보고있던 목록을 새로 수신된 목록으로 갱신해야 합니다. <br>
 * 사용자가 방에 입장했을 때 순위가 있는경우도 이벤트가 전송됩니다. <br>
 * 조회 API가 아닌 이벤트로만 수신되므로 클라이언트는 이벤트를 수신하기 전에는 아무런 내용이 없습니다. <br>

 */
data class LiveRoomTopParticipantsChangedBrokerEvent(
		// LiveRoomTopParticipantsChangedBrokerEvent
		val type: String,
		// 0 size 가능
		// 최초 입장시는 별순위 갯수 만큼(10개)<br>
		// 따라서 목록은 1 ~ 10위 까지만 존재합니다. 그 이후의 순위는 clinet 에서 별도로 관리 필요<br>
		// 다른 사용자의 별 전송에 의해 변경 시 순위권에 해당이 되면 그 수량만큼 리턴됩니다.
		val topParticipants: List<LiveRoomParticipantInfo>
) : Serializable {
	companion object {
		/**
		 * Value of the type field. Each received list replaces the shown ranking outright, may be
		 * empty, and holds at most ranks one to ten.
		 */
		const val TYPE = "LiveRoomTopParticipantsChangedBrokerEvent"
	}
}
