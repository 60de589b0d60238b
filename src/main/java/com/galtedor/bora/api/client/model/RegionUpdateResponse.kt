/*
 * Serializable pair joining a ProfileResponse and a LoginResponse in one object.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RegionUpdateResponse(
        val profile: ProfileResponse,
        val login: LoginResponse): Serializable
