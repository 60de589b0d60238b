/*
 * Reply to createView, giving the new view id, its stream, media flags and offer.
 */
package com.obbetra.bora.network.mediabroker.model

data class CreateViewResponse(
    val viewId: String,
    val streamId: String,
    val videoEnabled: Boolean,
    val audioEnabled: Boolean,
    val offer: String
)
