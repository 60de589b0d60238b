package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 유저 정보 (rank, amount)
 *
 * @property rank 순위, 없을 수 있음
 */
data class UserRankAndAmount(
        val amount: Long,
        val rank: Int? = null
): Serializable
