/*
 * Serializable request whose cursor and maximum list length are optional and default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ListRequest(
        val cursor: String? = null,
        val maxListLen: Int? = null
) : Serializable
