/*
 * Holds six required strings for a lost rank reward item. The TYPE constant repeats the class name
 * and is separate from the type property.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankRewardItemLostEvent(
    val messageId: String,
    val type: String,
    val title: String,
    val body: String,
    val deepLink: String,
    val iconUrl: String
) : Serializable {
    companion object {
        const val TYPE = "RankRewardItemLostEvent"
    }
}
