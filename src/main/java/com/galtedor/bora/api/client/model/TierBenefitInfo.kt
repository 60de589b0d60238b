/*
 * Holds the on/off perks a tier grants, one flag each; only entranceEffect may be absent, and it
 * defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TierBenefitInfo(
    val diamondReward: Boolean,
    val teamCreation: Boolean,
    val privateRoomCreation: Boolean,
    val profileDecoration: Boolean,
    val chatBadge: Boolean,
    val topParticipantAdvantage: Boolean,
    val chatHighlight: Boolean,
    val entranceEffect: Boolean? = null
) : Serializable
