/*
 * Serializable list of simple user entries, with a last flag and an optional cursor.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class SimpleUserInfoList(
        val users: List<SimpleUserInfo>,
        val last: Boolean,
        val cursor: String? = null
) : Serializable
