/*
 * Serializable value with required appleId and accessToken; the other four fields default to null
 * and may be omitted.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AppleLoginRequest(
    val appleId: String,
    val accessToken: String,
    val countryCode: String? = null,
    val timeZoneId: String? = null,
    val region: String? = null,
    val reactivate: Boolean? = null
): Serializable
