/*
 * Serializable request body that carries a single regId string for FCM registration.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FcmRegistrationRequest(
    val regId: String
) : Serializable
