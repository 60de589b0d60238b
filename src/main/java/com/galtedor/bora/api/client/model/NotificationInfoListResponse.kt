/*
 * Holds one batch of notifications together with a last flag and an optional cursor.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class NotificationInfoListResponse(
    val notifications: List<NotificationInfo>,
    val last: Boolean,
    val cursor: String? = null
) : Serializable
