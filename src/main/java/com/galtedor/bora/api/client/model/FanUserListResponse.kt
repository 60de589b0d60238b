/*
 * Serializable response whose fans and followingHakunaIds lists both default to null when not
 * supplied.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FanUserListResponse(
    val fans: List<FanUserInfo>? = null,
    val followingHakunaIds: List<String>? = null
) : Serializable
