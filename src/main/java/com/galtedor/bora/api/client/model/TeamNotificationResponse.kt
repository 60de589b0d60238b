/*
 * Serializable response carrying one flag: whether unconfirmed team notifications exist.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamNotificationResponse(
        val hasUnconfirmedNotifications: Boolean
): Serializable
