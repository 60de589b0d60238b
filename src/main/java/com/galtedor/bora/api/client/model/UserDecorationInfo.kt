/*
 * Groups a user's chat and profile styling; only the badge URL list is required, and it may be
 * empty.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class UserDecorationInfo(
        val chatBadgeUrls: List<String>,
        val profileDecorationUrl: String? = null,
        val compactProfileDecorationUrl: String? = null,
        val chatTextColor: String? = null,
        val chatBackgroundColor: String? = null
) : Serializable
