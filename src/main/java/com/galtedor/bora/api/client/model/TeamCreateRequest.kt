package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 팀생성을 위한 Request Object
 */

data class TeamCreateRequest(
        val name: String,
        val symbolId: Long,
        val applyOn: Boolean,
        val introduction: String? = null
) : Serializable
