/*
 * Serializable holder for a single optional clock value, null when not given.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ClockInfo(
    val clock: Long? = null
) : Serializable
