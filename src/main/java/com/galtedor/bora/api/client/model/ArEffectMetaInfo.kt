/*
 * Holds optional AR effect meta info, a nullable gender string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ArEffectMetaInfo(
    val gender: String? = null
) : Serializable
