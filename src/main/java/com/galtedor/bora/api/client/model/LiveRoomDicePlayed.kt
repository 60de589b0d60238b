/*
 * Serializable record of a live-room dice play, with scores, host, player and timestamps.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomDicePlayed(
    val type: String,
    val playItemId: String,
    val dice: DiceInfo,
    val scoreList: List<Int>,
    val participantId: String,
    val host: SimpleUserInfo,
    val player: SimpleUserInfo, // 플레이어 (플레이 하는 사람)
    val sentAt: Long,
    val playEndAt: Long
) : Serializable {
    companion object {
        /**
         * Event name constant; the type field is not checked against it.
         */
        const val TYPE = "LiveRoomDicePlayed"
    }
}
