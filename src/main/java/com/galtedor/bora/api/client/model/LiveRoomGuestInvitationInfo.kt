/*
 * Guest invitation record: its id, the invited participant and a slot number.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGuestInvitationInfo(
    val invitationId: Long,
    val participant: LiveRoomParticipantInfo,
    val slot: Int
) : Serializable
