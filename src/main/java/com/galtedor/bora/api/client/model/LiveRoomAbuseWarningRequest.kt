/*
 * Serializable warning request that names the warned user by abuserUserId and the reason by a
 * warnType string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomAbuseWarningRequest(val warnType: String, val abuserUserId: Long) : Serializable {
    /**
     * Named warnType values, but the constructor accepts any string, including ones not listed
     * here.
     */
    companion object {
        const val WARN_TYPE_UNSPECIFIED = "UNSPECIFIED"
        const val WARN_TYPE_IMPROPER_CHAT = "IMPROPER_CHAT"
        const val WARN_TYPE_SEXUAL = "SEXUAL"
        const val WARN_TYPE_VIOLENCE = "VIOLENCE"
        const val WARN_TYPE_INSULT = "INSULT"
        const val WARN_TYPE_PRIVACY = "PRIVACY"
        const val WARN_TYPE_AWAY_FROM_KEYBOARD = "AWAY_FROM_KEYBOARD"
        const val WARN_TYPE_UNDER_AGE = "UNDER_AGE"
    }
}
