/*
 * Serializable limits on option count and option name length, plus a minimum and maximum play fee
 * as Longs.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RouletteCreationConstraintsInfo(
        val maxOptionCount: Int,
        val maxOptionNameLength: Int,
        val minPlayFee: Long,
        val maxPlayFee: Long): Serializable
