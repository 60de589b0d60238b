/*
 * Queues re-registration of the push token with both the server and Appboy on each locale-changed
 * broadcast.
 */
package com.obbetra.bora.common.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LocaleChangedBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        FCMRegistrationService.enqueue(context, true, true)
    }
}
