/*
 * Serializable list of SimpleUserInfo entries with a last flag and an optional cursor string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class BlockedUserList(
    val blockedUsers: List<SimpleUserInfo>,
    val last: Boolean,
    val cursor: String? = null) : Serializable
