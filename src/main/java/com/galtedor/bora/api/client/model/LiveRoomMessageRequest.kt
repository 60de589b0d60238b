/*
 * Serializable request body that holds a single live room message string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomMessageRequest(
    val message: String
): Serializable
