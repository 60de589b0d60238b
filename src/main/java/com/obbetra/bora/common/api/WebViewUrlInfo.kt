/*
 * Pairs a base URL with a new base URL and a description; @Keep stops shrinking from renaming it.
 */
package com.obbetra.bora.common.api

import androidx.annotation.Keep

@Keep
data class WebViewUrlInfo(
    val baseUrl: String,
    val newBaseUrl: String,
    val description: String
)
