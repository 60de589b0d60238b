/*
 * Serializable keyword with an id and a name; localizedName is optional and defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LocalizedKeyword(
        val keywordId: String,
        val keywordName: String,
        val localizedName: String? = null
): Serializable
