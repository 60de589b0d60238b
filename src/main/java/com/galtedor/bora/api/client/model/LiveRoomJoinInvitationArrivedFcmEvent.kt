/*
 * Serializable payload for a live room join invitation delivered through FCM, carrying a message
 * id, display title and body, a deep link and an icon URL.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomJoinInvitationArrivedFcmEvent(
    val messageId: String,
    val type: String,
    val title: String,
    val body: String,
    val deepLink: String,
    val iconUrl: String
) : Serializable {
    companion object {
        /**
         * String constant equal to the class name, available for comparison with the type field.
         */
        const val TYPE = "LiveRoomJoinInvitationArrivedFcmEvent"
    }
}
