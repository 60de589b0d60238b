package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * TeamInvitationCandidateInfo 팀 초대 후보 정보
 *
 */
data class TeamInvitationCandidateInfo(
    /* 후보 사용자 정보 */
    val user: FriendInfo,
    /* 초대 가능 여부
        AVAILABLE(\"AVAILABLE\"),ALREADY_MEMBER(\"ALREADY_MEMBER\"),SENT(\"SENT\"),UNAVAILABLE(\"UNAVAILABLE\")
     */
    val status: String,

    /* 초대 식별자 */
    val invitationId: Long? = null
) : Serializable {
  /**
   * Possible values of status, kept as plain strings; an unlisted value matches none of them, so
   * callers need a fallback.
   */
  companion object {
      const val TEAM_INVITATION_AVAILABLE = "AVAILABLE"
      const val TEAM_INVITATION_UNAVAILABLE = "UNAVAILABLE"
      const val TEAM_INVITATION_SENT = "SENT"
      const val TEAM_INVITATION_ALREADY_MEMBER = "ALREADY_MEMBER"
  }
}
