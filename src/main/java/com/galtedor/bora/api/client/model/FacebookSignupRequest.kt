/*
 * Carries Facebook credentials plus the display name, birth year and gender needed for sign-up.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * profileImage and profileImageUrl are separate optional fields; both default to null, as do
 * locale fields and birthDate.
 */
data class FacebookSignupRequest(
    val facebookId: String,
    val accessToken: String,
    val displayName: String,
    val birthYear: Int,
    val gender: String,
    val profileImage: ProfileImageDetail? = null,
    val profileImageUrl: String? = null,
    val countryCode: String? = null,
    val timeZoneId: String? = null,
    val region: String? = null,
    val birthDate: String? = null
) : Serializable
