/*
 * Wraps the single code string sent to create a referral code.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ReferralCodeCreateRequest(
    val code: String
) : Serializable
