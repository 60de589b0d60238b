/*
 * Serializable response pairing a list of live-room records with a cursor object.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomInfoListResponse(
    val rooms: List<LiveRoomInfo>,
    val cursor: CursorInfo
) : Serializable
