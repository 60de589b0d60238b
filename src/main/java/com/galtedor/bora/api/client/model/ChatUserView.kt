/*
 * Serializable snapshot of one chat user: id, display name, whether in the room, read position,
 * and optional image URL.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatUserView (
    val id: Long,
    val displayName: String,
    val inRoom: Boolean,
    val lastReadPos: Long,
    val profileImageUrl: String? = null
) : Serializable
