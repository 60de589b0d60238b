/*
 * Serializable visitor login data whose only field, a country code, defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class VisitorLoginRequest(
        val countryCode: String? = null
): Serializable
