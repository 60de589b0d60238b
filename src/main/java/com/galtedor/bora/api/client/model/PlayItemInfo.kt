/*
 * Describes one play item by its id, name and two icon image URLs, all required.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PlayItemInfo(
    val id: String,
    val name: String,
    val iconImageUrl: String,
    val smallIconImageUrl: String
) : Serializable {
    /**
     * String constants for dice, roulette and poll; this class never checks id against them.
     */
    companion object {
        const val PLAY_ITEM_DICE = "DICE"
        const val PLAY_ITEM_ROULETTE = "ROULETTE"
        const val PLAY_ITEM_POLL = "POLL"
    }
}
