/*
 * Paging parameters for a participant list, both optional and defaulting to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomParticipantListRequest(
        val cursor: String? = null,
        val maxListLen: Int? = null
) : Serializable
