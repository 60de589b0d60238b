/*
 * Request for createView on a stream, where useSdes defaults to false and may be null.
 */
package com.obbetra.bora.network.mediabroker.model

data class CreateViewRequest(
    val streamId: String,
    val playAudio: Boolean,
    val playVideo: Boolean,
    val playoutMode: String,
    val useSdes: Boolean? = false
) : MediaBrokerRequest("createView")
