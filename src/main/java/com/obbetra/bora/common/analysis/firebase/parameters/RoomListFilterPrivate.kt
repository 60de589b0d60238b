/*
 * Carries whether the room list's private filter is set, under the key "private".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 비공개 방송 필터
class RoomListFilterPrivate(override val value: Boolean) : EventParameter<Boolean> {
    override val key = "private"
}
