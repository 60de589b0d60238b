/*
 * Serializable request for creating a live room, with four required settings and six optional
 * fields that default to null when omitted.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomCreateRequest(
    val name: String,
    val cameraOn: Boolean,
    val guestSlotOpen: Boolean,
    val slotLayout: String,
    val roomDesc: String? = null,
    val keywordId: String? = null,
    val welcomeMessage: String? = null,
    val notice: String? = null,
    val privateRoom: Boolean? = null,
    val invitedUserHakunaIds: List<String>? = null
) : Serializable
