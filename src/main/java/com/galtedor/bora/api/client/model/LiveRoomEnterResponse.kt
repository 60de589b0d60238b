/*
 * Serializable reply to entering a live room; the last two fields are optional and default to
 * null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomEnterResponse(
    val liveRoom: LiveRoomInfo,
    val participantId: String,
    val liveBoostConsumableCount: Int,
    val activePlayItems: List<PlayItemInfo>,
    val freeStarAvailable: Boolean? = null,
    val entranceEffectId: Long? = null
) : Serializable
