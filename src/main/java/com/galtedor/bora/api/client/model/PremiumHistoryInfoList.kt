/*
 * Wraps a list of PremiumHistoryInfo records in one Serializable value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PremiumHistoryInfoList(
    val history: List<PremiumHistoryInfo>
) : Serializable
