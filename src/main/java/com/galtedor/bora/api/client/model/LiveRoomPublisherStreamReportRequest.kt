/*
 * Serializable request carrying only the id of a publisher's stream.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomPublisherStreamReportRequest (
    val streamId: String
) : Serializable
