/*
 * Pairs minBps and maxBps Int values into one serializable bitrate range.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class BitrateInfo(
    val minBps: Int,
    val maxBps: Int
) : Serializable
