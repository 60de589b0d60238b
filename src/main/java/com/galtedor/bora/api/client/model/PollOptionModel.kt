/*
 * Wraps only an option's text, with no id or count attached.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PollOptionModel(
        val option: String
) : Serializable
