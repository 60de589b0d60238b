/*
 * Serializable request body that carries only the text contents of a fan board post.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FanBoardPostRequest(
    val contents: String
) : Serializable
