package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Represents a new user sign up
 */
data class SignupRequest(
    /**
     * The user name, required
     */
    val username: String,
    /**
     * The password. required
     */
    val password: String,
    /**
     * User display name
     */
    val displayName: String,
    /**
     * The country code of the user
     */
    val countryCode: String? = null,
    /**
     * The time zone ID for the user's default time zone
     */
    val timeZoneId: String? = null,
    val gender: String? = null,
    val profileImageUrl: String? = null,
    val region: String? = null,
    /**
     * The user birth date
     */
    val birthDate: String? = null
) : Serializable
