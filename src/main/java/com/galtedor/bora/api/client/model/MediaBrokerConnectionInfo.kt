/*
 * Bundles server, id, pass and an sdesEnabled flag that stays null when omitted.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class MediaBrokerConnectionInfo(
    val server: String,
    val id: String,
    val pass: String,
    val sdesEnabled: Boolean? = null
) : Serializable
