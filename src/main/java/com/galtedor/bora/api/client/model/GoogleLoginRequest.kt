/*
 * Carries a Google account id and access token for login; the four optional fields default to
 * null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class GoogleLoginRequest(
    val googleId: String,
    val accessToken: String,
    val countryCode: String? = null,
    val timeZoneId: String? = null,
    val region: String? = null,
    val reactivate: Boolean? = null
) : Serializable
