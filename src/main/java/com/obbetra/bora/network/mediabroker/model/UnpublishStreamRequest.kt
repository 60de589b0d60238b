/*
 * Request that passes unpublishStream to its base, with a stream id and token.
 */
package com.obbetra.bora.network.mediabroker.model

data class UnpublishStreamRequest(
    val streamId: String,
    val token: String
) : MediaBrokerRequest("unpublishStream")
