package com.obbetra.bora.network.mediabroker.model

data class PublishStreamResponse(
    val answer: String,
    val streamId: String,
    val token: String
) {
    /**
     * Removes each \r\n pair from answer so it prints compactly; the ignoreCase flag changes
     * nothing for these characters.
     */
    override fun toString(): String {
        return "PublishStreamResponse(streamId:$streamId token:$token answer:${answer.replace("\r\n", "", true)})"
    }
}
