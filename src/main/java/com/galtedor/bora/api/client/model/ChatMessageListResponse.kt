/*
 * Wraps a fetched list of chat messages; messages may be null when absent.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatMessageListResponse(
    val messages: List<ChatMessage>? = null
) : Serializable
