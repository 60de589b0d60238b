/*
 * Serializable paging state with a hasNext flag, count, Long total, and optional current and next
 * position strings.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class Cursor(
    val hasNext: Boolean,
    val count: Int,
    val total: Long,
    val current: String? = null,
    val next: String? = null,
) : Serializable
