/*
 * Serializable result bundling diamond, accumulated-diamond and star counts with one
 * StarTransaction.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StarExchangeResponse(
        val diamonds: Long,
        val accumulatedDiamonds: Long,
        val stars: Long,
        val transaction: StarTransaction
) : Serializable
