/*
 * Pairs each of the sixteen host tips with a string resource for its message and an optional Long
 * value, exposed under the TipType key "type". LIVE_BOOST is the only constant given a value (1),
 * so it is the only one whose hasAction is true.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

import com.obbetra.bora.R

// 이벤트에 대한 동작값
enum class HostTipType(override val message: Int, override val value: Long? = null) : TipType {
    HI_TO_NEW_VIEWER(R.string.system_message_creed_of_host_1),
    THANK_BECOME_FAN(R.string.system_message_creed_of_host_2),
    READ_CHATS(R.string.system_message_creed_of_host_3),
    GET_STAR_WITH_GIFT(R.string.system_message_creed_of_host_4),
    USE_BACK_CAMERA(R.string.system_message_creed_of_host_5),
    TURN_OFF_MIC(R.string.system_message_creed_of_host_6),
    USE_FILTER(R.string.system_message_creed_of_host_7),
    GET_EXPERIENCE(R.string.system_message_creed_of_host_8),
    KICK_OUT_VIEWER(R.string.system_message_creed_of_host_9),
    CHANGE_INVITATION_MODE(R.string.system_message_creed_of_host_10),
    POPULARITY(R.string.system_message_creed_of_host_11),
    LIVE_BOOST(R.string.system_message_creed_of_host_12, 1),
    COMMUNITY_OPS_1(R.string.system_message_creed_of_host_13),
    COMMUNITY_OPS_2(R.string.system_message_creed_of_host_14),
    COMMUNITY_OPS_3(R.string.system_message_creed_of_host_15),
    MANAGER_APPOINTED(R.string.system_message_creed_of_host_16);

    /**
     * True only when value is non-null, so giving any other constant a value makes it count as
     * having an action too.
     */
    val hasAction: Boolean
        get() = value != null
}
