/*
 * Serializable broker event for a sent live room message, carrying its id, text, sender id, sender
 * user info and send time as a Long.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomMessageSentBrokerEvent(
    val type: String,
    val id: String,
    val message: String,
    val sender: String,
    val senderSimpleUserInfo: SimpleUserInfo,
    val sentAt: Long
) : Serializable {
    companion object {
        const val TYPE = "LiveRoomMessageSentBrokerEvent"
    }
}
