/*
 * Serializable record of a poll deletion, holding the play item id and send time.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomPollDeleted(
        val type: String,
        val playItemId: String,
        val sentAt: Long
) : Serializable {
    companion object {
        const val TYPE = "LiveRoomPollDeleted"
    }
}
