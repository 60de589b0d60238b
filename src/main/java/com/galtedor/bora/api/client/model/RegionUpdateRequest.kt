/*
 * Serializable wrapper carrying a single region value as a plain string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RegionUpdateRequest(
        val region: String): Serializable
