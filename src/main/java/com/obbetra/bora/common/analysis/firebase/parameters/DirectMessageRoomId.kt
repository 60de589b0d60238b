/*
 * Wraps a String as the event parameter keyed "dm_room_id".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class DirectMessageRoomId(override val value: String) : EventParameter<String> {
    override val key: String
        get() = "dm_room_id"
}
