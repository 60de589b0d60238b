/*
 * Serializable record of one poll participation: the poll and option chosen, that option's
 * participation count, the host and send time.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomPollParticipated(
        val type: String,
        val playItemId: String,
        val pollId: Long,
        val optionId: Int,
        val optionParticipatedCount: Int,
        val host: SimpleUserInfo,
        val sentAt: Long
) : Serializable {

    companion object {
        const val TYPE = "LiveRoomPollParticipated"
    }
}
