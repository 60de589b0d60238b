/*
 * Serializable holder that carries only an Int price for a DM chat room product.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DMChatRoomProductInfo(
    val price: Int
) : Serializable
