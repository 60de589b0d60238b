/*
 * Serializable request whose prefix, cursor and maximum list length are all optional and default
 * to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ListPrefixSearchRequest(
    val prefix: String? = null,
    val cursor: String? = null,
    val maxListLen: Int? = null
) : Serializable
