package com.bora.app.ui.live

/**
 * Handles one kind of live-room event; the parent of the live room keeps one per event key.
 */
interface LiveEventHandler {
    fun handle(event: LiveEvent)
}
