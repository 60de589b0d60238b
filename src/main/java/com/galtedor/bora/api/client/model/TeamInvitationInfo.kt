package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 *  목장 초대장 정보
 *
 *  - @param invitationId: 팀 초대장 ID.
 *  - @param invitee: 팀 초대장 수신자
 *  - @param leader: 팀 초대장 발송자
 *  - @param team: 팀 정보
 *  - @param content: 초대장 메시지
 *  - @param status: 팀 초대장 상태 (ACCEPTED, DECLINED, EXPIRED, PENDING)
 *  - @param createdAt: 초대장 생성 시간
 */

data class TeamInvitationInfo(
        val invitationId: Long,
        val invitee: SimpleUserInfo,
        val leader: SimpleUserInfo,
        val team: SimpleTeamInfo,
        val content: FormatString,
        val status: String,
        val createdAt: Long
): Serializable {
        /**
         * The status field is a plain String rather than an enum, so compare it against these
         * constants; a value outside these four is kept as received.
         */
        companion object {
                const val TEAM_INVITATION_ACCEPTED = "ACCEPTED"
                const val TEAM_INVITATION_DECLINED = "DECLINED"
                const val TEAM_INVITATION_EXPIRED = "EXPIRED"
                const val TEAM_INVITATION_PENDING = "PENDING"
        }
}
