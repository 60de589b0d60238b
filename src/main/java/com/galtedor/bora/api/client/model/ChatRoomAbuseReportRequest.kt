/*
 * Abuse report for a chat room; only userId is required, and every other field defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatRoomAbuseReportRequest(
    val userId: Long,
    val chatRoomId: String? = null,
    val contents: String? = null,
    val chatMessageList: List<String>? = null
) : Serializable
