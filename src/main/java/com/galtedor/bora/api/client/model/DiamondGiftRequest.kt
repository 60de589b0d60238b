package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Message defaults to null, so a gift can be sent with just the item ID.
 */
data class DiamondGiftRequest(
    // 선물할 Item ID
    val itemId: String,
    // 전송 메시지
    val message: String? = null,
) : Serializable
