/*
 * Serializable record of a Team+ type, its added member count and an expiry value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamPlusInfo(
    val type: String,
    val addedMaxMemberCount: Int,
    val expireAt: Long
): Serializable
