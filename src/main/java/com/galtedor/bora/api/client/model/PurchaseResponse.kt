/*
 * Wraps a purchase result as one nullable flag, diamondChanged, which defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PurchaseResponse(
    val diamondChanged: Boolean? = null
) : Serializable {
}
