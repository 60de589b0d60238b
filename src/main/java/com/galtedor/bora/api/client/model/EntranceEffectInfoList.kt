/*
 * Serializable wrapper holding a list of entrance effect entries.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class EntranceEffectInfoList(
        val items: List<EntranceEffectInfo>
) : Serializable
