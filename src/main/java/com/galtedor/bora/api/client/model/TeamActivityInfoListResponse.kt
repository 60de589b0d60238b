/*
 * One page of team activities with a last-page flag and a nullable cursor.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamActivityInfoListResponse(
        val activities: List<TeamActivityInfo>,
        val last: Boolean, // 마지막 페이지 여부
        val cursor: Long? = null
) : Serializable
