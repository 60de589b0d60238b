/*
 * Carries a Facebook id and access token for a login request.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Locale fields and the reactivate flag are optional and default to null.
 */
data class FacebookLoginRequest(
    val facebookId: String,
    val accessToken: String,
    val countryCode: String? = null,
    val timeZoneId: String? = null,
    val region: String? = null,
    val reactivate: Boolean? = null
) : Serializable
