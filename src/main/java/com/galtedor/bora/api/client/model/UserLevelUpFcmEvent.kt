/*
 * Carries a level-up message's title, body and deep link; TYPE gives the type string naming this
 * event kind.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class UserLevelUpFcmEvent(val type: String, val messageId: String, val title: String, val body: String, val deepLink: String) : Serializable {
    companion object {
        const val TYPE = "UserLevelUpFcmEvent"
    }
}
