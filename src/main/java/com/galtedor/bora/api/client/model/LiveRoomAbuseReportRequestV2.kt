/*
 * Serializable abuse report payload that names the reported user by numeric userId and the room by
 * liveRoomId, and attaches an image only by URL; optional fields default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomAbuseReportRequestV2(
    val userId: Long,
    val reportType: String,

    val liveRoomId: Long? = null,
    val imageUrl: String? = null,
    val contents: String? = null,

    val chatMessageList: List<String>? = null
) : Serializable {
    /**
     * Same reportType strings as LiveRoomAbuseReportRequest, declared separately, so a change to
     * one set leaves the other as it is.
     */
    companion object {
        const val REPORT_TYPE_UNSPECIFIED_ABUSE = "UNSPECIFIED_ABUSE"
        const val REPORT_TYPE_VIOLENCE_ABUSE = "VIOLENCE_ABUSE"
        const val REPORT_TYPE_SEXUAL_ABUSE = "SEXUAL_ABUSE"
        const val REPORT_TYPE_INSULT_ABUSE = "INSULT_ABUSE"
        const val REPORT_TYPE_IMPROPER_CHAT_ABUSE = "IMPROPER_CHAT_ABUSE"
    }
}
