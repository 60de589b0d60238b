/*
 * Holds sign-up data for an Apple account as a serializable value; the first five fields are
 * required and the rest default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AppleSignUpRequest(
    val appleId: String,
    val accessToken: String,
    val displayName: String,
    val birthYear: Int,
    val gender: String,
    val profileImageUrl: String? = null,
    val countryCode: String? = null,
    val timeZoneId: String? = null,
    val region: String? = null,
    val birthDate: String? = null
) : Serializable
