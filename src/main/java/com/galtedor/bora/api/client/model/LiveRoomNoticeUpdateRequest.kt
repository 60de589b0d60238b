/*
 * Serializable request for updating a live room notice, where the notice defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomNoticeUpdateRequest(
    val notice: String? = null
): Serializable
