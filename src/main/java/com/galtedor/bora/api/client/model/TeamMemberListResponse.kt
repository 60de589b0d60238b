package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 만남 팀 멤버 리스트 정보
 */
data class TeamMemberListResponse(
        val members: List<TeamMemberInfo>
): Serializable
