/*
 * Serializable page of FriendInfo entries with a last flag and an optional cursor defaulting to
 * null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FriendList(
    val friends: List<FriendInfo>,
    val last: Boolean,
    val cursor: String? = null
) : Serializable
