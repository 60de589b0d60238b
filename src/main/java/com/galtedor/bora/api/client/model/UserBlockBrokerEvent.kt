/*
 * Event payload saying that one user blocked another.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class UserBlockBrokerEvent(
        val type: String,
        val userHakunaId: String,
        val blockedUserHakunaId: String,
        val userParticipantId: String? = null
) : Serializable {
    companion object {
        /**
         * Expected value for type; callers must pass it explicitly, because type has no default.
         */
        const val TYPE = "UserBlockBrokerEvent"
    }
}
