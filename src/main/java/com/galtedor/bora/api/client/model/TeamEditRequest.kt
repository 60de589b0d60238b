/*
 * Request carrying a team id, an applyOn flag and an optional introduction.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamEditRequest(
        val teamId: Long,
        val applyOn: Boolean,
        val introduction: String? = null
) : Serializable
