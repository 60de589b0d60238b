/*
 * Pairs image data held as a String with its content type in one Serializable value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ProfileImageDetail(
    val imageData: String,
    val contentType: String
) : Serializable
