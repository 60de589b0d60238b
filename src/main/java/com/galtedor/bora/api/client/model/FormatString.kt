/*
 * Serializable pair of a base string and optional arguments that default to null when omitted.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FormatString(
    val base: String,
    val arguments: List<String>? = null
) : Serializable
