/*
 * Poll creation data; playFee may be left out, in which case it is null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PollCreateRequest(
    val question: String,
    val pollOptionModels: List<PollOptionModel>,
    val playFee: Long? = null
) : Serializable
