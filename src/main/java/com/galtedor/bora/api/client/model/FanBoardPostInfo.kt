/*
 * Serializable value holding one fan board post, with its writer as SimpleUserInfo and a comment
 * count.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FanBoardPostInfo(
    val postId: Long,
    val writer: SimpleUserInfo,
    val hostHakunaId: String,
    val contents: String,
    val postedAt: Long,
    val commentCount: Long
) : Serializable
