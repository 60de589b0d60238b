package com.bora.app.ui.live

import com.bora.app.ui.live.event.LiveEvent

/**
 * Handles one kind of live-room event; the parent of the live room keeps one per event key.
 */
interface LiveEventHandler {
    fun handle(event: LiveEvent)
}
