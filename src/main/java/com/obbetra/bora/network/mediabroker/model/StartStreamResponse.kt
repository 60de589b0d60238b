/*
 * Plain holder pairing a view id with a stream id.
 */
package com.obbetra.bora.network.mediabroker.model

data class StartStreamResponse(
    val viewId: String,
    val streamId: String
)
