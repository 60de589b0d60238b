/*
 * Body of a publishStream request: an offer, media flags and user data, with optional fields
 * defaulting to null and useSdes to false.
 */
package com.obbetra.bora.network.mediabroker.model

data class PublishStreamRequest(
    val offer: String,
    val audioEnabled: Boolean,
    val videoEnabled: Boolean,
    val streamId: String? = null,
    val token: String? = null,
    val tag: String? = null,
    val userData: MediaBrokerUserData,
    val useSdes: Boolean? = false,
): MediaBrokerRequest("publishStream")
