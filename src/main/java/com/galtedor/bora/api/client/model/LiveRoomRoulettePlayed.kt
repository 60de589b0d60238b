package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Only participantId may be omitted; it defaults to null. RouletteInfo and SimpleUserInfo must
 * also be Serializable.
 */
data class LiveRoomRoulettePlayed(
    /** 이벤트 종류 이름 */
    val type: String,
    /** 플레이 아이템 ID */
    val playItemId: String,
    /** 룰렛 정보 */
    val roulette: RouletteInfo,
    /** 선정된 경품 각도 */
    val degree: Int,
    /** 당첨 경품 순번 */
    val winningOptionOrder: Int,
    /** 방송자 정보 */
    val host: SimpleUserInfo,
    /** 플레이어 정보 */
    val player: SimpleUserInfo,
    /** 이벤트 발송시간 */
    val sentAt: Long,
    /** 플레이 종료 시간 */
    val playEndAt: Long,
    /** 플레이어 참가 ID */
    val participantId: String? = null
) : Serializable {
    companion object {
        /**
         * Same text as the class's simple name.
         */
        const val TYPE = "LiveRoomRoulettePlayed"
    }
}
