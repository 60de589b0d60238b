/*
 * Serializable result holding success and failed user ID lists, each nullable and null by default.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FriendshipListCreateResponse(
    val successUserIds: List<Long>? = null,
    val failedUserIds: List<Long>? = null
) : Serializable
