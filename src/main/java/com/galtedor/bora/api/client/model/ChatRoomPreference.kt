/*
 * Per-room setting that says whether notifications are enabled for that room.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatRoomPreference(
    val enabledNotification: Boolean
) : Serializable
