/*
 * Holds a view and stream's video and audio flags plus an offer string.
 */
package com.obbetra.bora.network.mediabroker.model

data class SwitchStreamResponse(
    val viewId: String,
    val streamId: String,
    val videoEnabled: Boolean,
    val audioEnabled: Boolean,
    val offer: String
)
