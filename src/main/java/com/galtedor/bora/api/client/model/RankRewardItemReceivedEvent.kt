/*
 * Holds six required strings for a received rank reward item. The TYPE constant repeats the class
 * name and is independent of the type property.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankRewardItemReceivedEvent(
    val messageId: String,
    val type: String,
    val title: String,
    val body: String,
    val deepLink: String,
    val iconUrl: String
) : Serializable  {
    companion object {
        const val TYPE = "RankRewardItemReceivedEvent"
    }
}
