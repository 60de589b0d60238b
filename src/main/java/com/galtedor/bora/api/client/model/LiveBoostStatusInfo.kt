/*
 * Serializable snapshot of a room's boost count and timing; endAt stays null unless supplied.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveBoostStatusInfo(val roomId: Long, val activeBoostCount: Int, val createdAt: Long, val endAt: Long? = null) : Serializable
