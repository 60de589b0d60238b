/*
 * Holds five required strings and has no iconUrl. The TYPE constant repeats the class name and is
 * separate from the type property.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankingRewardFcmEvent(
    val type: String,
    val messageId: String,
    val title: String,
    val body: String,
    val deepLink: String
) : Serializable {
    companion object {
        const val TYPE = "RankingRewardFcmEvent"
    }
}
