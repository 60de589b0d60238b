/*
 * Immutable, serializable pairing of a numeric level with its SimpleTierInfo.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class SimpleUserLevelInfo(
        val level: Int,
        val tier: SimpleTierInfo) : Serializable
