/*
 * Serializable message record holding an id, a type, a title, a body and a deep link, all as
 * strings.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ReferralCodeRewardFcmEvent(
        val messageId: String,
        val type: String,
        val title: String,
        val body: String,
        val deepLink: String
): Serializable {
    companion object {
        /**
         * Constant string naming this event's type.
         */
        const val TYPE = "ReferralCodeRewardFcmEvent"
    }
}
