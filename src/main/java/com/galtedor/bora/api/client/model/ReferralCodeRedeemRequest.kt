/*
 * Wraps the single referral code string sent to redeem one.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ReferralCodeRedeemRequest(
    val referralCode: String
) : Serializable
