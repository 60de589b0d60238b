/*
 * Serializable record of a newly created poll, carrying its play item id, poll and host.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomPollCreated(
        val type: String,
        val playItemId: String,
        val poll: PollInfo,
        val host: SimpleUserInfo
) : Serializable {

    companion object {
        const val TYPE = "LiveRoomPollCreated"
    }
}
