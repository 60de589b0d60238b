package com.obbetra.bora.common.badge

import android.content.Context
import android.content.Intent

/** The launcher icon's unread badge. */
object BadgeCounter {
    /**
     * Sends the launcher badge broadcast with the given count for the app's launcher activity
     * (0 clears the badge). Nothing is sent when the app has no launcher activity.
     */
    fun setCount(context: Context, count: Int) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        context.sendBroadcast(Intent("android.intent.action.BADGE_COUNT_UPDATE")
                .putExtra("badge_count", count)
                .putExtra("badge_count_package_name", launcher.packageName)
                .putExtra("badge_count_class_name", launcher.className))
    }
}
