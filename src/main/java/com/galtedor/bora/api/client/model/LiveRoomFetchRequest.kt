/*
 * Serializable request asking for live rooms by a list of ids.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomFetchRequest(
    val roomIds: List<Long>
) : Serializable
