/*
 * Roulette change event naming a play item and whether its roulette was created, updated or
 * deleted.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomRouletteChanged(
    val type: String,
    val playItemId: String,
    val status: String,
    val roulette: RouletteInfo? = null
) : Serializable {
    companion object {
        const val TYPE = "LiveRoomRouletteChanged"

        /**
         * Values expected in status; roulette defaults to null when omitted.
         */
        const val STATUS_CREATED = "CREATED"
        const val STATUS_UPDATED = "UPDATED"
        const val STATUS_DELETED = "DELETED"
    }
}
