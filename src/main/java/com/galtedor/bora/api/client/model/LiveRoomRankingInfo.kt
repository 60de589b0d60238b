/*
 * Ranking snapshot: the room's position among totalRoomCount rooms, stamped with createdAt.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomRankingInfo(
    val totalRoomCount: Int,
    val roomRanking: Int,
    val createdAt: Long
) : Serializable
