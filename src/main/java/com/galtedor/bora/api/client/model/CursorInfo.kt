/*
 * Serializable paging data with count, an Int total, and optional current, previous and next
 * position strings; unlike Cursor it has no hasNext flag.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class CursorInfo(
    val count: Int,
    val total: Int,
    val current: String? = null,
    val prev: String? = null,
    val next: String? = null
) : Serializable
