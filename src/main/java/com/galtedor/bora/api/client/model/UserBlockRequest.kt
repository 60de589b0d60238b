/*
 * Request body naming, by numeric id, the user to block.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class UserBlockRequest(
        val userId: Long
) : Serializable
