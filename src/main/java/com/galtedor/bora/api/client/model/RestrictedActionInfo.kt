/*
 * Serializable record of a type string and a message, with companion constants for known types.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RestrictedActionInfo(
        val type: String,
        val message: String): Serializable {
    companion object {
        /**
         * The type field is a plain String, so it also accepts values other than these constants.
         */
        const val ACTION_CREATE_TEAM = "ACTION_CREATE_TEAM"
        const val ACTION_CREATE_PRIVATE_ROOM = "ACTION_CREATE_PRIVATE_ROOM"
    }
}
