/*
 * Serializable pairing of a team symbol's numeric id with its URL string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamSymbolInfo(
    val symbolId: Long,
    val symbolUrl : String
) : Serializable
