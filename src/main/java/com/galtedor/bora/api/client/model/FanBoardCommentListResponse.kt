/*
 * Holds a page of comments with a last flag and an optional cursor.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FanBoardCommentListResponse(
    val comments: List<FanBoardCommentInfo>,
    val last: Boolean,
    val cursor: Long? = null
) : Serializable
