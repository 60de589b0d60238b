/*
 * Every partner host display field is nullable and defaults to null, so any subset may be given.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PartnerHostInfo(
    val grade: String? = null,
    val gradeOrder: Int? = null,
    val borderColor: String? = null,
    val badgeImageUrl: String? = null,
    val namedBadgeImageUrl: String? = null
) : Serializable
