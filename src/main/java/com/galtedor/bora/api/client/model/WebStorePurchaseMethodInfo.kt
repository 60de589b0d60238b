/*
 * Pairs an optional purchase method code with an optional name, and both default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class WebStorePurchaseMethodInfo(
    val code: String? = null,
    val name: String? = null
) : Serializable
