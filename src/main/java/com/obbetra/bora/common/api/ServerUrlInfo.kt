/*
 * Holds API, web app and static image host strings; @Keep stops shrinking from renaming or
 * stripping it.
 */
package com.obbetra.bora.common.api

import androidx.annotation.Keep

@Keep
data class ServerUrlInfo(
    val API_HOST: String,
    val WEB_APP_HOST: String,
    val STATIC_IMAGE_HOST: String
)
