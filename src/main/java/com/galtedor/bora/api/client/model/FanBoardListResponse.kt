/*
 * Serializable page of fan board posts with an end flag and an optional cursor.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FanBoardListResponse(
    val posts: List<FanBoardPostInfo>,
    val last: Boolean,
    val cursor: Long? = null
) : Serializable
