/*
 * Bundles the fields for signing up with a Google account; id, token, name, birth year and gender
 * are required, while every other field defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class GoogleSignupRequest(

        val googleId: String,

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
