/*
 * Carries the URL given back after an image upload.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ImageUploadResponse(

        val url: String

) : Serializable
