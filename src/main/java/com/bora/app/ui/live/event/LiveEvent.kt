package com.bora.app.ui.live.event

/**
 * A live-room event that a handler is looked up for by its key (LiveRoomFragment.findEventHandler).
 */
interface LiveEvent {
    val key: String
}
