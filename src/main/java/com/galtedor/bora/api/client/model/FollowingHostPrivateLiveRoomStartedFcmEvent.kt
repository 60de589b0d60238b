/*
 * Immutable, serializable data holder for a push message carrying an ID, type tag, title, body,
 * deep link and icon URL.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FollowingHostPrivateLiveRoomStartedFcmEvent(
    val messageId: String,
    val type: String,
    val title: String,
    val body: String,
    val deepLink: String,
    val iconUrl: String
) : Serializable {
    companion object {
        /**
         * Equals the class's simple name; the constructor never checks the type field against it.
         */
        const val TYPE = "FollowingHostPrivateLiveRoomStartedFcmEvent"
    }
}
