package com.obbetra.bora.common.analysis.braze

/**
 * Custom events logged to Braze; eventName is the name Braze records.
 */
enum class BrazeEvent(val eventName: String) {
    LAUNCH_LIVE_ROOM_LIST("launch_live_room_list")
}
