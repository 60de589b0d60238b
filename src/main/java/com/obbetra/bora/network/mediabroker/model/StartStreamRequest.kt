/*
 * Request that passes startStream to its base and carries an answer and user data for one view's
 * stream.
 */
package com.obbetra.bora.network.mediabroker.model

data class StartStreamRequest(
    val viewId: String,
    val streamId: String,
    val answer: String,
    val userData: MediaBrokerUserData
) : MediaBrokerRequest("startStream")
