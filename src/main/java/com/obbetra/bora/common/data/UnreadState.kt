package com.obbetra.bora.common.data

import app.cache.ValueCache
import app.feature.streams.NotificationStreams
import io.reactivex.Observable

/** The unread flags behind the room list's notification and direct message buttons. */
object UnreadState {
    val notificationUnread = Flag(NotificationStreams.newNotificationFlag)
    val directMessageUnread = Flag(NotificationStreams.newChatMessageFlag)

    class Flag(private val cache: ValueCache<Boolean, Boolean>) {
        /** The flag's current value, then every change (reloaded with the login state). */
        val changes: Observable<Boolean>
            get() = cache.replayed
    }
}
