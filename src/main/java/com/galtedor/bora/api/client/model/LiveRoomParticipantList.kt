/*
 * One page of participants, where last flags the final page and cursor is optional.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomParticipantList(
        val participants: List<LiveRoomParticipantInfo>,
        val last: Boolean,
        val cursor: String? = null
) : Serializable
