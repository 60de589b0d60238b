/*
 * Describes one notification entry as a Serializable data class whose type string can be compared
 * against the constants in its companion object. Data class equality covers all eight fields, so
 * two entries with the same notificationId but different new flags are not equal.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * The iconUrl and deepLink fields default to null, so callers may leave them out of the
 * constructor.
 */
data class NotificationInfo(
    val notificationId: String,
    val title: String,
    val body: String,
    val new: Boolean,
    val createdAt: Long,
    val type: String,
    val iconUrl: String? = null,
    val deepLink: String? = null
) : Serializable {
    /**
     * These are the known values of type. Each is a plain String, and the type field is not
     * restricted to them, so an entry with an unlisted type still constructs normally.
     */
    companion object {
        const val NOTIFICATION_TYPE_LIVE_ROOM_JOIN_INVITATION_ARRIVED = "LiveRoomJoinInvitationArrived"
        const val NOTIFICATION_TYPE_CROWN_RECEIVED = "CrownReceived"
        const val NOTIFICATION_TYPE_REFERRAL_CODE_REWARD = "ReferralCodeReward"
        /**
         * Constant names and their string values differ here and elsewhere, such as
         * FAN_BOARD_NEW_COMMENT_ON_POST holding FanBoardNewComment, so match incoming types by
         * value rather than by name.
         */
        const val NOTIFICATION_TYPE_FOLLOWING_LIVE_ROOM_ON_AIR = "FollowingHostLiveRoomStarted"
        const val NOTIFICATION_TYPE_FOLLOWING_LIVE_ROOM_PRIVATE_ON_AIR = "FollowingHostPrivateLiveRoomStarted"
        const val NOTIFICATION_TYPE_CHAT_ROOM_MESSAGE_RECEIVED = "ChatRoomMessageReceived"
        const val NOTIFICATION_TYPE_LEVEL_UP = "UserLevelUp"
        const val NOTIFICATION_TYPE_FAN_BOARD_NEW_COMMENT_ON_COMMENTED_POST = "FanBoardNewCommentOnCommentedPost"
        const val NOTIFICATION_TYPE_FAN_BOARD_NEW_POST = "FanBoardNewPost"
        const val NOTIFICATION_TYPE_FAN_BOARD_NEW_COMMENT_ON_POST = "FanBoardNewComment"
        const val NOTIFICATION_TYPE_FOLLOWING_FAN_BOARD_NEW_POST = "FanBoardFollowingNewPost"
        const val NOTIFICATION_TYPE_WELCOME_FREE_DIAMOND = "WelcomeFreeDiamond"
        const val NOTIFICATION_TYPE_PREMIUM_REWARD = "PremiumRewardDiamondCharged"
        const val NOTIFICATION_TYPE_RANKING_REWARD = "RankingReward"
        const val NOTIFICATION_TYPE_STORE_ITEM_GIFT = "StoreItemGift"
        const val NOTIFICATION_TYPE_RANK_REWARD_ITEM_RECEIVED = "RankRewardItemReceived"
        const val NOTIFICATION_TYPE_RANK_REWARD_ITEM_LOST = "RankRewardItemLost"
        const val NOTIFICATION_TYPE_PREMIUM_TEMPORARILY_INACTIVE = "PremiumTemporarilyInactive"

        const val NOTIFICATION_TYPE_TEAM_ACTIVITY_ADDED = "TeamActivityAdded"
        const val NOTIFICATION_TYPE_TEAM_INVITATION_ARRIVED = "TeamInvitationArrived"
        const val NOTIFICATION_TYPE_TEAM_DELETED = "TeamDeleted"
        const val NOTIFICATION_TYPE_TEAM_PLUS_EXPIRED = "TeamPlusExpired"
        const val NOTIFICATION_TYPE_TEAM_PLUS_EXPIRATION_WARNING = "TeamPlusExpirationWarning"

    }
}
