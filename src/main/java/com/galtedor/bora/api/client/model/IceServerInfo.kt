/*
 * Describes one ICE server by its URI and login credentials.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class IceServerInfo(

        val uri: String,

        val username: String,

        val password: String

) : Serializable
