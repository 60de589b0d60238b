/*
 * Serializable chat room member with display name and optional profile image URL.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ListedChatRoomUser(
    val id: Long,
    val displayName: String,
    val profileImageUrl: String? = null
) : Serializable
