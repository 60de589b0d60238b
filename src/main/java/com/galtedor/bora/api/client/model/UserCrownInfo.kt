/*
 * Pairs a user's experience total with a current and next crown, either of which may be null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class UserCrownInfo(
        val exp: Long,
        val crown: CrownInfo? = null,
        val nextCrown: CrownInfo? = null
) : Serializable
