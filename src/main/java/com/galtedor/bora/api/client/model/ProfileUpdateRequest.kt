/*
 * Carries profile fields for an update. Every property defaults to null, so a caller can pass only
 * the fields it changes.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ProfileUpdateRequest(
    val displayName: String? = null,
    val birthDate: String? = null,
    val gender: String? = null,
    val status: String? = null,
    val profileImage: ProfileImageDetail? = null,
    val profileImageUrl: String? = null,
    val deleteProfieImage: Boolean? = null
) : Serializable {
}
