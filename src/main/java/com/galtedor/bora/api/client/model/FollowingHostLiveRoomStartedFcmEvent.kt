/*
 * Serializable payload with message id, type, title, body, deep link and icon URL, all non-null
 * strings.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FollowingHostLiveRoomStartedFcmEvent(
    val messageId: String,
    val type: String,
    val title: String,
    val body: String,
    val deepLink: String,
    val iconUrl: String
) : Serializable {
    companion object {
        /**
         * Same text as the class's simple name, so a received type value can be compared with it.
         */
        const val TYPE = "FollowingHostLiveRoomStartedFcmEvent"
    }
}
