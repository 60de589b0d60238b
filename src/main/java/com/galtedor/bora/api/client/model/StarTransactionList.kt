/*
 * Holds one page of star transactions, a last flag and an optional offset.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StarTransactionList(
    val transactions: List<StarTransaction>,
    val last: Boolean,
    val offset: String? = null,
) : Serializable
