package app.fcm

import android.app.PendingIntent

/**
 * One push notification to show: FCMService builds it from the message, NotificationShower posts
 * it under notificationId (equal ids replace each other) and updates the launcher badge when
 * badgeCount is given. channelId is the channel App creates.
 */
data class RankingCategory(
    val notificationId: Int,
    val priority: Int,
    val iconUrl: String?,
    val title: String,
    val body: String,
    val contentIntent: PendingIntent,
    val badgeCount: Int?,
    val channelId: String = "general"
)
