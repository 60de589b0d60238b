/*
 * Serializable abuse report payload in which only reportType and hakunaId are required, and every
 * other field defaults to null when omitted, so a report can carry a room, an inline image, an
 * image URL, text or chat lines in any mix.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomAbuseReportRequest(
    val reportType: String,
    val hakunaId: String,

    val roomId: Long? = null,
    val image: String? = null,
    val imageContentType: String? = null,

    val imageUrl: String? = null,
    val contents: String? = null,

    val chatMessageList: List<String>? = null
) : Serializable {
    /**
     * Named reportType values, but the constructor accepts any string and checks nothing against
     * these.
     */
    companion object {
        const val REPORT_TYPE_UNSPECIFIED_ABUSE = "UNSPECIFIED_ABUSE"
        const val REPORT_TYPE_VIOLENCE_ABUSE = "VIOLENCE_ABUSE"
        const val REPORT_TYPE_SEXUAL_ABUSE = "SEXUAL_ABUSE"
        const val REPORT_TYPE_INSULT_ABUSE = "INSULT_ABUSE"
        const val REPORT_TYPE_IMPROPER_CHAT_ABUSE = "IMPROPER_CHAT_ABUSE"
    }
}
