/*
 * Wraps a list of gift products in one Serializable object.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class GiftProductInfoList(
    val items: List<GiftProductInfo>
) : Serializable
