package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 *  목장 초대장 요청
 *
 *  - @param inviteeHakunaId: 초대 받는 사람의 하쿠나 ID
 */

data class TeamInvitationRequest(
        val inviteeHakunaId: String
): Serializable
