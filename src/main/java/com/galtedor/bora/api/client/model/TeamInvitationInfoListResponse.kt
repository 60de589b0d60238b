package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 *  목장 초대장 리스트
 *
 *  - @param invitations: 팀 초대장 리스트
 *  - @param last: 마지막 페이지 여부
 *  - @param cursor: 다음 페이지가 있을 경우, 요청해야 하는 커서값
 */

data class TeamInvitationInfoListResponse(
        val invitations: List<TeamInvitationInfo>,
        val last: Boolean,
        val cursor: Long? = null
): Serializable
