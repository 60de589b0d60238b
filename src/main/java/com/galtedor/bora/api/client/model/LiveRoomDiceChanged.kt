/*
 * Serializable event for a change to a dice play item, with optional dice details that default to
 * null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomDiceChanged(
    val type: String,
    val playItemId: String,
    val status: String,
    val dice: DiceInfo? = null
) : Serializable {
    companion object {
        /**
         * Not applied automatically; callers must supply type themselves.
         */
        const val TYPE = "LiveRoomDiceChanged"
        const val STATUS_CREATED = "CREATED"
        const val STATUS_DELETED = "DELETED"
        const val STATUS_UPDATED = "UPDATED"
    }
}
