/*
 * Serializable request that needs a non-null keyword, with cursor and maximum list length
 * defaulting to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ListSearchRequest(
    val keyword: String,
    val cursor: String? = null,
    val maxListLen: Int? = null
) : Serializable
