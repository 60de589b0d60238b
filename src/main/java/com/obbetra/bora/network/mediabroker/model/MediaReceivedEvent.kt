/*
 * Payload of a mediaReceived broker event, plus a filter for such events on one stream.
 */
package com.obbetra.bora.network.mediabroker.model

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.functions.Predicate

data class MediaReceivedEvent(
    val streamId: String,
    val media: String
) {

    companion object {
        const val EVENT = "mediaReceived"

        fun predicate(streamId: String) =  Predicate<JsonNode> {
            val event = it.get("event")
            val streamIdFromEvent = it.get("streamId")

            // A missing field gives null, so nodes without event or streamId never match.
            event?.textValue() == EVENT && streamIdFromEvent?.textValue() == streamId
        }
    }

}
