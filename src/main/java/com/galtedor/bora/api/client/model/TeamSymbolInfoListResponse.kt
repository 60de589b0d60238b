/*
 * Serializable wrapper holding a list of team symbol id and URL pairs.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamSymbolInfoListResponse (
    val symbols : List<TeamSymbolInfo>
) : Serializable
