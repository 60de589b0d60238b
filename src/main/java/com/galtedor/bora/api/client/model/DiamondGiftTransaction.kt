/*
 * Holds three required Long values (consume, transaction and createdAt) and is Java-serializable.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DiamondGiftTransaction(
    val consume: Long,
    val transaction: Long,
    val createdAt: Long
) : Serializable
