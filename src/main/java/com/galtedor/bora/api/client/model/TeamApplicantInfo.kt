/*
 * One team applicant: application id, user id, display name, creation time and optional image
 * URLs.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamApplicantInfo(
        val teamApplicationId: Long,
        val userId: Long,
        val displayName: String,
        val createdAt: Long,
        val profileImageUrl: String? = null,
        val crownImageUrl: String? = null
) : Serializable
