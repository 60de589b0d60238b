/*
 * Serializable message payload holding a type tag, message ID, display text, deep link and icon
 * URL.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamPlusExpirationWarningFcmEvent(
        val type: String,
        val messageId: String,
        val title: String,
        val body: String,
        val deepLink: String,
        val iconUrl: String
): Serializable {
        companion object {
                /**
                 * Equals the class's simple name, available for comparison with the type field.
                 */
                const val TYPE = "TeamPlusExpirationWarningFcmEvent"
        }
}
