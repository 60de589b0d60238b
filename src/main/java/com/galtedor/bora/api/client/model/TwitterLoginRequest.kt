/*
 * Carries a Twitter id and access token for login; the locale fields and reactivate are optional
 * and default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TwitterLoginRequest(
    val twitterId: String,
    val accessToken: String,
    val countryCode: String? = null,
    val timeZoneId: String? = null,
    val region: String? = null,
    val reactivate: Boolean? = null
) : Serializable
