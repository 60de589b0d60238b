/*
 * Serializable wrapper holding a list of Team+ product entries; the list may be empty.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamPlusProductInfoList(
    val teamPlusProducts: List<TeamPlusProductInfo>
) : Serializable
