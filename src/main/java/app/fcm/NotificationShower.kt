/*
 * Takes a Bitmap as the large icon and has the FCMService build a notification from it and the
 * payload. It posts the notification under the payload's notificationId, so a later post with the
 * same id replaces it. The badge is updated only when badgeCount is not null.
 */
package app.fcm

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import com.obbetra.bora.common.notification.FCMService
import io.reactivex.functions.Consumer

class NotificationShower(private val payload: RankingCategory, private val service: FCMService, private val context: Context) : Consumer<Bitmap> {

    override fun accept(largeIcon: Bitmap) {
        val notification = service.buildNotification(context, largeIcon, payload)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(payload.notificationId, notification)
        payload.badgeCount?.let {
            NotificationHelper.updateBadgeCount(context, it)
        }
    }
}
