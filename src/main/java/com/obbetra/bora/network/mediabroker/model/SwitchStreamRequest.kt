/*
 * Request that passes switchStream to its base; requestOffer is sent as a flag.
 */
package com.obbetra.bora.network.mediabroker.model

data class SwitchStreamRequest(
    val viewId: String,
    val streamId: String,
    val requestOffer: Boolean
) : MediaBrokerRequest("switchStream")
