/*
 * Wraps a list of ICE servers returned in one response.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class IceServerInfoListResponse(

        val iceServers: List<IceServerInfo>

) : Serializable
