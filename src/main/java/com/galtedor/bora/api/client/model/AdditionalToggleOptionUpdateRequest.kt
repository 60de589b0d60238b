/*
 * Pairs one option code with the enabled state to apply for it.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AdditionalToggleOptionUpdateRequest(
    val optionType: Int,
    val enabled: Boolean
) : Serializable
