/*
 * Serializable login credentials; country code, time zone, region and reactivate are optional and
 * default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LoginRequest(
        val username: String,
        val password: String,
        val countryCode: String? = null,
        val timeZoneId: String? = null,
        val region: String? = null,
        val reactivate: Boolean? = null
): Serializable
