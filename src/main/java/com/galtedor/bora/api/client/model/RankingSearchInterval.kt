/*
 * Holds optional ranking search parameters; each field defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankingSearchInterval(
    val period: String? = null,
    val date: String? = null,
    val prev: Boolean? = null
) : Serializable
