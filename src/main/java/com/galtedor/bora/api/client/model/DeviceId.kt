/*
 * Serializable pair of a type string and an id string that describes one device.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DeviceId(
    val type: String,
    val id: String
) : Serializable
