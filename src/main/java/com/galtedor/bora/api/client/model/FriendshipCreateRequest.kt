/*
 * Serializable request naming one user by hakunaId, with an optional roomId that defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FriendshipCreateRequest(
    val hakunaId: String,
    val roomId: Long? = null
) : Serializable
