/*
 * Shows a foreground notification whose tap fires the PendingIntent passed under KEY_LIVE_INTENT,
 * then calls ServiceStopper.onDestroy on itself.
 */
package com.obbetra.bora.common.notification

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.data.ServiceStopper
import com.obbetra.bora.R

class LiveOngoingNotificationService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val liveIntent = intent?.getParcelableExtra<PendingIntent>(KEY_LIVE_INTENT)
        // Without a PendingIntent no notification is shown, but serviceStarter.onDestroy is still
        // called.
        if (liveIntent == null) {
            serviceStarter.onDestroy(this)
            return super.onStartCommand(intent, flags, startId)
        }

        val notification = NotificationCompat.Builder(this, "general")
            .setSmallIcon(R.mipmap.ic_status)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.noti_contents_tap_to_return))
            .setAutoCancel(true)
            .setContentIntent(liveIntent)
            .build()

        // The fixed id means repeated starts replace one notification instead of stacking new
        // ones.
        startForeground(LIVE_ONGOING_NOTIFICATION_ID, notification)

        serviceStarter.onDestroy(this)

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Swiping the app's task away removes the notification and stops the service.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        stopForeground(true)
        stopSelf()
    }

    companion object {
        const val KEY_LIVE_INTENT = "liveIntent"
        private const val LIVE_ONGOING_NOTIFICATION_ID = 54698
        val serviceStarter =
            ServiceStopper(LiveOngoingNotificationService::class.java)
    }
}
