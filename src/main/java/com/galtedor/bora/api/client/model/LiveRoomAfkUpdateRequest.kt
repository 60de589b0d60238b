/*
 * Serializable request body carrying one afk flag, with no default value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomAfkUpdateRequest(val afk: Boolean) : Serializable
