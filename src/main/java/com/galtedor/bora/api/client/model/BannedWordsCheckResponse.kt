/*
 * Serializable response carrying one Boolean, banned, from a banned-words check.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class BannedWordsCheckResponse (
        val banned: Boolean
) : Serializable
