/*
 * One team activity entry: the acting user, a leader flag, formatted content, a type string and a
 * creation timestamp, all Serializable.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamActivityInfo(
        val activityId: Long,
        val user: SimpleUserInfo,
        val leader: Boolean,
        val content: FormatString,
        val type: String,
        val createdAt: Long
) : Serializable {
    /**
     * Known values for type; since type is a plain String, nothing here rejects values outside
     * this list.
     */
    companion object {
        const val TEAM_ACTIVITY_JOINED = "JOINED"   //가입
        const val TEAM_ACTIVITY_LEAVED = "LEAVED"   //탈퇴
        const val TEAM_ACTIVITY_EXPELLED = "EXPELLED"  //추방
        const val TEAM_ACTIVITY_LEADER_CHANGED = "LEADER_CHANGED"   //팀장 변경
        const val TEAM_ACTIVITY_INVITATION_SENT = "INVITATION_SENT" //팀원 초대
        const val TEAM_ACTIVITY_INVITATION_REJECTED = "INVITATION_REJECTED" //팀원 초대 거절

    }
}
