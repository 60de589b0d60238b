package com.bora.app.ui.live

/**
 * The parent (activity or fragment) of a live room, found through getParentInterface; it gives
 * the handler registered for an event key.
 */
interface LiveRoomParent {
    fun findByKey(key: String): LiveEventHandler
}
