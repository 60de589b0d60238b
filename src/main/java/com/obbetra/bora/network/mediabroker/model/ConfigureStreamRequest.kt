/*
 * Request for configureStream, carrying the stream's token and its audio and video flags.
 */
package com.obbetra.bora.network.mediabroker.model

data class ConfigureStreamRequest(
    val streamId: String,
    val token: String,
    val audioEnabled: Boolean,
    val videoEnabled: Boolean
) : MediaBrokerRequest("configureStream")
