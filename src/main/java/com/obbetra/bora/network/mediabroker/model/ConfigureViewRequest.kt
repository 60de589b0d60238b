/*
 * Request for configureView, setting audio, video, playout mode and preferred substream for an
 * existing view.
 */
package com.obbetra.bora.network.mediabroker.model

data class ConfigureViewRequest(
    val viewId: String,
    val playAudio: Boolean,
    val playVideo: Boolean,
    val playoutMode: String,
    val preferredSubstream: Long
) : MediaBrokerRequest("configureView")
