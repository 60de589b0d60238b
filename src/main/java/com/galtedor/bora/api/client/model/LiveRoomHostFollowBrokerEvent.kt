package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * broker event 중에서도 호스트 팔로우 이벤트
 */
data class LiveRoomHostFollowBrokerEvent(
        val type: String,
        val roomId: Long,
        val host: SimpleUserInfo,
        val follower: SimpleUserInfo,
        val showMessage: Boolean,
        /**
         * 호스트 본인의 참가자 ID
         */
        val hostParticipantId: String,
        /**
         * 팔로워 본인의 참가자 ID
         */
        val followerParticipantId: String? = null
) : Serializable {
    companion object {
        /**
         * Unlike the invitation event's type constant, this string has no version suffix, so
         * compare [type] exactly.
         */
        const val TYPE = "LiveRoomHostFollowBrokerEvent"
    }
}
