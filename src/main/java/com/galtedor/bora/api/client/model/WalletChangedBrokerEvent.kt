package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 유저 지갑 정보가 변경되었을 때 발생되는 이벤트.
 */
data class WalletChangedBrokerEvent(
        val type: String,
        /** 사용자 식별자 (hakunaId) */
        val hakunaId: String,
        /** 보유 중인 스타 수량 */
        val stars: Long,
        /** 받은 스타 수량 */
        val receivedStars: Long,
        /** 보유 중인 다이아 수량 */
        val diamonds: Long,
        /** 누적 다이아 수량 */
        val accumulatedDiamonds: Long
): Serializable {
    companion object {
        /**
         * Matches the class's simple name as a literal, so renaming the class leaves this value
         * unchanged.
         */
        const val TYPE = "WalletChangedBrokerEvent"
    }
}
