package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * type: 메시지 타입
 * messageId: 왕관 받은 메시지 id
 * title: Push Title
 * body: Push Body
 * deepLink: DeepLink 스킴
 * iconUrl: Push Icon Image
 */
data class CrownReceivedFcmEvent(
    val messageId: String,
    val type: String,
    val title: String,
    val body: String,
    val deepLink: String,
    val iconUrl: String
) : Serializable {
    /**
     * Holds the class's own simple name as a fixed string, so renaming the class will not change
     * it.
     */
    companion object {
        const val TYPE = "CrownReceivedFcmEvent"
    }
}
