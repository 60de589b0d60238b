/*
 * Holds the notification options a user has enabled as a list of Int codes, and the known codes
 * are defined in the companion object.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Nothing here rejects duplicates or codes missing from the companion constants.
 */
data class NotificationSettingsInfo(
    val enabledOptions: List<Int>
) : Serializable {
    /**
     * The code values are grouped by their leading digits: 10001 is opt-in, 11xxx covers fan
     * board, 12xxx covers following, and 13xxx covers team. Single codes run from 14001 to 18001,
     * while 1001001 for chat messages falls outside that pattern.
     */
    companion object {
        const val NOTIFICATION_RECEIVE_OPT_IN = 10001

        const val NOTIFICATION_RECEIVE_FAN_BOARD_NEW_POST = 11001
        const val NOTIFICATION_RECEIVE_FAN_BOARD_NEW_COMMENT_ON_POST = 11002
        const val NOTIFICATION_RECEIVE_FAN_BOARD_NEW_COMMENT_ON_COMMENTED_POST = 11003

        const val NOTIFICATION_RECEIVE_FOLLOWING_LIVE_ROOM_ON_AIR = 12001
        const val NOTIFICATION_RECEIVE_FOLLOWING_LIVE_ROOM_PRIVATE_ON_AIR = 12002
        const val NOTIFICATION_RECEIVE_FOLLOWING_FAN_BOARD_NEW_POST = 12003
        const val NOTIFICATION_RECEIVE_LIVE_ROOM_JOIN_INVITATION = 12004

        const val NOTIFICATION_RECEIVE_TEAM_NEW_INVITATION = 13001
        const val NOTIFICATION_RECEIVE_TEAM_NEW_ACTIVITY = 13002

        const val NOTIFICATION_RECEIVE_LEVEL_UP = 14001
        const val NOTIFICATION_RECEIVE_PREMIUM_REWARD = 15001
        const val NOTIFICATION_RECEIVE_RANKING_REWARD = 16001
        const val NOTIFICATION_RECEIVE_EVENT = 17001
        const val NOTIFICATION_RECEIVE_NEW_STORE_ITEM_GIFT = 18001

        const val NOTIFICATION_RECEIVE_NEW_CHAT_MESSAGE = 1001001
    }
}
