/*
 * Serializable push-notification payload for a new post on a followed fan board, holding display
 * text, deep link and icon URL.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FanBoardFollowingNewPostFcmEvent(
    val messageId: String,
    val type: String,
    val title: String,
    val body: String,
    val deepLink: String,
    val iconUrl: String
) : Serializable {
    companion object {
        const val TYPE = "FanBoardFollowingNewPostFcmEvent"
    }
}
