/*
 * Page of live rooms with a last flag and an optional cursor defaulting to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomList(
    val rooms: List<LiveRoomInfo>,
    val last: Boolean,
    val cursor: String? = null
): Serializable
