/*
 * Serializable event pairing a type string with a warnType; TYPE equals the class name.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomAbuseWarningBrokerEvent(val type: String, val warnType: String) : Serializable {
    companion object {
        const val TYPE = "LiveRoomAbuseWarningBrokerEvent"
    }
}
