/*
 * Lists the receiverHakunaIds that a store item gift goes to.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StoreItemGiftRequest(
    val receiverHakunaIds: List<String>,
) : Serializable
