/*
 * Wraps the comment text sent in a fan-board comment request.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FanBoardCommentRequest(
    val contents: String
) : Serializable
