package app.fcm

import android.app.PendingIntent

/**
 * One push notification to show: its id (equal ids replace each other), priority, large-icon URL,
 * texts, the intent a tap opens, the badge count it carries and the channel it goes to.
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
