/*
 * Serializable wrapper around the list of active play items.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomPlayCenterInfo(
        val activePlayItems: List<PlayItemInfo>
): Serializable
