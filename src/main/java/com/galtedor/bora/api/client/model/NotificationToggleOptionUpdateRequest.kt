/*
 * Pairs one Int option code with whether it should be enabled.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class NotificationToggleOptionUpdateRequest(val optionType: Int, val enabled: Boolean) : Serializable
