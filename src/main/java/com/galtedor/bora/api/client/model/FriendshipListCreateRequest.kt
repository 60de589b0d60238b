/*
 * Serializable request carrying numeric user IDs; the list itself is non-null but may be empty.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FriendshipListCreateRequest(
    val userIds: List<Long>
) : Serializable
