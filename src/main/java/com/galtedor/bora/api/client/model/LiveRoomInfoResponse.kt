/*
 * Response holding a live room's details together with a participant id.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomInfoResponse(
    val liveRoom: LiveRoomInfo,
    val participantId: String
): Serializable
