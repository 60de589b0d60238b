/*
 * Serializable event with type, message id, title, body and deep link; the companion TYPE constant
 * equals the class name.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamDeletedFcmEvent(
        val type: String,
        val messageId: String,
        val title: String,
        val body: String,
        val deepLink: String
) : Serializable {
    companion object {
        const val TYPE = "TeamDeletedFcmEvent"
    }
}
