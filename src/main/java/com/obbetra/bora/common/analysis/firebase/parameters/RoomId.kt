/*
 * Carries a room's unique ID under the "room_id" event key.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 방의 고유 ID
class RoomId(override val value: Long) : EventParameter<Long> {
    override val key = "room_id"
}
