/*
 * Serializable crown description with a name and image URL; requiredExp may be null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class CrownInfo(
    val name: String,
    val imageUrl: String,
    val requiredExp: Long? = null
) : Serializable
