/*
 * Wraps a list of DiamondTransaction items with a required last flag and an optional offset
 * string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DiamondTransactionList(
    val transactions: List<DiamondTransaction>,
    val last: Boolean,
    val offset: String? = null
) : Serializable
