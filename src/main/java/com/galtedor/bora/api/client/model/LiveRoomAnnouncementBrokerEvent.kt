/*
 * Serializable, immutable record of a room announcement event; the target room and deep link are
 * optional and default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomAnnouncementBrokerEvent(
    val type: String,
    val announcementType: String,
    val arguments: List<String>,
    val announcementVersion: Long,
    val sentAt: Long,
    val targetRoomId: Long? = null,
    val deepLink: String? = null
) : Serializable {
    companion object {
        /**
         * Nothing assigns this to type automatically, so callers pass it themselves.
         */
        const val TYPE = "LiveRoomAnnouncementBrokerEvent"
    }
}
