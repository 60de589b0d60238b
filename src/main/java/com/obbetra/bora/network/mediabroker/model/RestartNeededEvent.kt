/*
 * Holds a restartNeeded event's offer for one view and stream; the companion builds an RxJava
 * filter over parsed Jackson JSON messages.
 */
package com.obbetra.bora.network.mediabroker.model

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.functions.Predicate

data class RestartNeededEvent(
    val viewId: String,
    val streamId: String,
    val offer: String
) {
    companion object {
        /**
         * Compared with the JSON "event" field; a missing or non-text field yields null and never
         * matches.
         */
        const val EVENT = "restartNeeded"

        // Matches restartNeeded events addressed to the given view and stream.
        fun predicate(viewId: String, streamId: String) = Predicate<JsonNode> { tree ->
            tree["event"]?.textValue() == EVENT
                    && tree["streamId"]?.textValue() == streamId
                    && tree["viewId"]?.textValue() == viewId
        }
    }
}
