package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Represents the text message send request
 */
data class SendMessageRequest(
    /**
     * The message content
     */
    val content: String
) : Serializable
