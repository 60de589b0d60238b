/*
 * Carries a chat room preference change: an optional notification flag that defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class UpdateChatRoomPreferenceRequest(
        val enableNotification: Boolean? = null
) : Serializable
