/*
 * Serializable broker event carrying a type string and a live boost status.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveBoostStatusChangedBrokerEvent(
    val type: String,
    val liveBoostStatus: LiveBoostStatusInfo
) : Serializable {
    companion object {
        /**
         * Holds the same text as the class name.
         */
        const val TYPE = "LiveBoostStatusChangedBrokerEvent"
    }
}
