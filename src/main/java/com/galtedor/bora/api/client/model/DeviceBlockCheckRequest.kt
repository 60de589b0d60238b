/*
 * Serializable request body that wraps a list of DeviceId entries, each a type string and an id
 * string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DeviceBlockCheckRequest(
    val idList: List<DeviceId>
) : Serializable
