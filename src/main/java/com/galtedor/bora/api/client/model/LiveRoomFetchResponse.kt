/*
 * Serializable response returning the fetched live rooms as a list.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomFetchResponse(
    val liveRooms: List<LiveRoomInfo>
) : Serializable
