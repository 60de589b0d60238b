/*
 * Describes one fan-board comment: its id, text, timestamp and an optional writer.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FanBoardCommentInfo(
    val commentId: Long,
    val contents: String,
    val commentedAt: Long,
    val writer: SimpleUserInfo? = null
) : Serializable
