/*
 * Holds optional minimum level and tier requirements, each defaulting to null when absent.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class WebstoreAccessibleInfo(
    val minimumLevel: Int? = null,
    val minimumTierName: String? = null,
    val minimumTier: String? = null
) : Serializable
