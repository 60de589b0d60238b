/*
 * Serializable login result that bundles the session token and user identity with connection
 * details for the brokers and the video stream; only region is optional and defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LoginResponse(
        val username: String,
        val token: String,
        val userChannel: String,
        val stompBrokerConnectionInfo: BrokerConnectionInfo,
        val hakunaId: String,
        val gender: String,
        val mediaBrokerConnectionInfo: MediaBrokerConnectionInfo,
        val videoStreamInfo: VideoStreamInfo,
        val userId: Long,
        val region: String? = null
): Serializable
