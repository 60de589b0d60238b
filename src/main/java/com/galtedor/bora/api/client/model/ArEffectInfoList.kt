/*
 * Wraps a list of AR effects as one serializable value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ArEffectInfoList(
    val effects: List<ArEffectInfo>
) : Serializable
