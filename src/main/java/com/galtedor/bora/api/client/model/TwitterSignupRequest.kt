/*
 * Holds the data sent to create an account from an external sign-in.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * The first five fields are required; the other five default to null.
 */
data class TwitterSignupRequest(
        val twitterId: String,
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
