/*
 * Serializable holder of a list of guest invitations together with a Long version.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGuestInvitationStatusInfo(
        val invitations: List<LiveRoomGuestInvitationInfo>,
        val version: Long
) : Serializable
