/*
 * Wraps the list of restricted actions in one serializable value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AuthorizationInfo(
    val restrictedActions: List<RestrictedActionInfo>
) : Serializable
