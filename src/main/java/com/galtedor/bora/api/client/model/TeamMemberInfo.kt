package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 만남 팀 멤버 정보
 */
data class TeamMemberInfo(
        val memberId: Long,
        val user: SimpleUserInfo,
        val leader: Boolean,
        val expireAt: Long? = null
): Serializable
