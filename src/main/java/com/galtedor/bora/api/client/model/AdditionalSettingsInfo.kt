/*
 * Holds the list of enabled additional setting codes; the companion constants name two such codes.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AdditionalSettingsInfo(
    val enabledOptions: List<Int>
) : Serializable {
    companion object {
        const val SETTINGS_STAR_TO_DIA_AUTO_EXCHANGE = 10001
        const val SETTINGS_ALLOW_VISITOR_TO_ENTER_LIVE_ROOM = 20001
    }
}
