/*
 * Turns a numeric notification setting code into a "type" event parameter that holds a readable
 * name.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 알람 설정
class NotificationSettingType(override val value: String) : EventParameter<String> {
    override val key = "type"

    companion object {
        /**
         * Looks the code up in the fixed table below and wraps the matching name. An unknown code
         * yields null instead of a parameter, so callers must handle the absence. For example,
         * 14001 yields "level_up", and 99 yields null.
         */
        fun from(type: Int): NotificationSettingType? = when (type) {
            13001 -> "new_team_invitation"
            13002 -> "new_team_activity"
            14001 -> "level_up"
            15001 -> "premium_reward"
            16001 -> "ranking_reward"
            17001 -> "event"
            18001 -> "store_item_gift"
            1001001 -> "dm"
            11001 -> "new_post"
            11002 -> "new_comment_on_post"
            11003 -> "new_comment_on_comment"
            12001 -> "host_room_start"
            12002 -> "private_room_start"
            12003 -> "following_host_new_post"
            12004 -> "room_join_invitation"
            else -> null
        }?.let { NotificationSettingType(it) }
    }
}
