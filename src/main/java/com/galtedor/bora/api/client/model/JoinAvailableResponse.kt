/*
 * Serializable response wrapping a single boolean availability flag.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class JoinAvailableResponse(
    val available: Boolean
) : Serializable
